/*
 * Holds saved working values as public fields with no methods: an int state that starts at 0, a
 * boolean _syn0, and numbered slots _0 through _60 typed Object, MapValue, ObjectValue, String and
 * long. There is no ArrayValue slot, and _syn0 is the only boolean. Unset references read null and
 * unset longs read 0.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class InstructionGenerator_generateNotInsFrame {
    /**
     * A new instance reads 0 here; nothing in this class writes it again, so any other value is
     * set by the holder of the instance.
     */
    public int state = 0;

    // Local variables
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public MapValue _3;
    public MapValue _4;
    public MapValue _5;
    public String _6;
    public String _7;
    public Object _8;
    public ObjectValue _9;
    public ObjectValue _10;
    public ObjectValue _11;
    public ObjectValue _12;
    public Object _13;
    public ObjectValue _14;
    public ObjectValue _15;
    public ObjectValue _16;
    public ObjectValue _17;
    public ObjectValue _18;
    public Object _19;
    public ObjectValue _20;
    public ObjectValue _21;
    public ObjectValue _22;
    public String _23;
    public long _24;
    public ObjectValue _25;
    public Object _26;
    public ObjectValue _27;
    public ObjectValue _28;
    public String _29;
    public long _30;
    public Object _31;
    public ObjectValue _32;
    public ObjectValue _33;
    public String _34;
    public long _35;
    public ObjectValue _36;
    public Object _37;
    public ObjectValue _38;
    public ObjectValue _39;
    public String _40;
    public ObjectValue _41;
    public Object _42;
    public ObjectValue _43;
    public ObjectValue _44;
    public String _45;
    public long _46;
    public Object _47;
    public ObjectValue _48;
    public ObjectValue _49;
    public String _50;
    public ObjectValue _51;
    public Object _52;
    public ObjectValue _53;
    /**
     * _54 to _58 repeat the MapValue, MapValue, MapValue, String, String shape of _3 to _7.
     */
    public MapValue _54;
    public MapValue _55;
    public MapValue _56;
    public String _57;
    public String _58;
    public Object _59;
    public Object _60;
}
