/*
 * Plain holder of public fields with no behaviour. It has numbered slots of Object, String,
 * boolean, MapValue and ObjectValue types, two boolean _syn slots placed between them, and an int
 * state. This matches the layout of the other frame classes, which their methods push onto a
 * strand's frames array and pop back when resuming.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Client___initFrame {
    public Object _0;
    public String _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public Object _3;
    public Object _4;
    public MapValue _5;
    public ObjectValue _6;
    public String _7;
    public MapValue _8;
    public Object _9;
    public Object _10;
    public Object _11;
    public Object _12;
    public boolean _13;
    public MapValue _14;
    public boolean _15;
    public Object _16;
    public MapValue _17;
    public MapValue _18;
    public Object _19;
    public MapValue _20;
    public MapValue _21;
    public ObjectValue _22;
    public String _23;
    public String _24;
    public ObjectValue _25;
    public String _26;
    public ObjectValue _27;
    public String _28;
    public ObjectValue _29;
    public String _30;
    public MapValue _31;
    public ObjectValue _32;
    public String _33;
    public MapValue _34;
    public Object _35;
    public Object _36;
    public int state;
}
