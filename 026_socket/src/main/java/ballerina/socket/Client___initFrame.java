/*
 * Holds one suspended run of Client.__init: each numbered field stores one local, _syn0 the
 * configGiven flag and state the case to resume at. Client.__init writes and reads these fields in
 * matching order, so adding or reordering a local there means changing its save line, its restore
 * line and this type together. Neither side touches _0.
 */
package ballerina.socket;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Client___initFrame {

    public Object _0;
    public Object _1;
    public boolean _syn0;
    public long _2;
    public ObjectValue _3;
    public String _4;
    public long _5;
    public ObjectValue _6;
    public String _7;
    public Object _8;
    public Object _9;
    public ObjectValue _10;
    public String _11;
    public Object _12;
    public Object _13;
    public ObjectValue _14;
    public String _15;
    public long _16;
    public ObjectValue _17;
    public String _18;
    public boolean _19;
    public Object _20;
    public MapValue _21;
    public Object _22;
    public ObjectValue _23;
    public String _24;
    public Object _25;
    public ObjectValue _26;
    public MapValue _27;
    public Object _28;
    public Object _29;
    public boolean _30;
    public Object _31;
    public ErrorValue _32;
    public Object _33;
    public Object _34;
    public ObjectValue _35;
    public Object _36;
    public boolean _37;
    public Object _38;
    public ErrorValue _39;
    public Object _40;
    public Object _41;

    public int state;
}
