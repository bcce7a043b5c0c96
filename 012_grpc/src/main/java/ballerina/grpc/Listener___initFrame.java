/*
 * Holds the state of Listener.__init while its strand is suspended. _1 and _2 keep port and
 * options, _syn0 and _syn1 keep the two flags, and _3 to _37 keep the remaining locals in
 * declaration order. state holds the step to resume, for example 11 for a pending initEndpoint
 * call. __init pushes one instance on strand.frames when it yields and pops it on its next entry.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Listener___initFrame {

    public Object _0;
    //locals
    public long _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public Object _3;
    public Object _4;
    public long _5;
    public ObjectValue _6;
    public String _7;
    public MapValue _8;
    public ObjectValue _9;
    public String _10;
    public MapValue _11;
    public Object _12;
    public Object _13;
    public Object _14;
    public Object _15;
    public boolean _16;
    public MapValue _17;
    public boolean _18;
    public Object _19;
    public MapValue _20;
    public MapValue _21;
    public Object _22;
    public MapValue _23;
    public MapValue _24;
    public ObjectValue _25;
    public String _26;
    public long _27;
    public ObjectValue _28;
    public String _29;
    public Object _30;
    public ObjectValue _31;
    public Object _32;
    public boolean _33;
    public Object _34;
    public ErrorValue _35;
    public Object _36;
    public Object _37;
    //states
    public int state;
}
