/*
 * Holds saved working values as public fields with no methods: an int state that starts at 0, a
 * boolean _syn0, and numbered slots _0 through _62 typed Object, MapValue, ObjectValue,
 * ArrayValue, String, long and boolean. Any code with the instance may read or change any slot,
 * and unset slots keep Java defaults.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class InstructionGenerator_generateObjectStoreInsFrame {
    /**
     * Set to 0 on creation and never written again by this class.
     */
    public int state = 0;

    // Local variables
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    /**
     * The MapValue, MapValue, MapValue, String, String shape of _3 to _7 recurs at _11 to _15, _18
     * to _22, _26 to _30 and _33 to _37.
     */
    public MapValue _3;
    public MapValue _4;
    public MapValue _5;
    public String _6;
    public String _7;
    public Object _8;
    public Object _9;
    public Object _10;
    public MapValue _11;
    public MapValue _12;
    public MapValue _13;
    public String _14;
    public String _15;
    public String _16;
    public ObjectValue _17;
    public MapValue _18;
    public MapValue _19;
    public MapValue _20;
    public String _21;
    public String _22;
    public Object _23;
    public Object _24;
    public Object _25;
    public MapValue _26;
    public MapValue _27;
    public MapValue _28;
    public String _29;
    public String _30;
    public String _31;
    public ObjectValue _32;
    public MapValue _33;
    public MapValue _34;
    public MapValue _35;
    public String _36;
    public String _37;
    public Object _38;
    public ObjectValue _39;
    public ObjectValue _40;
    public String _41;
    public Object _42;
    public Object _43;
    public ObjectValue _44;
    public ObjectValue _45;
    public String _46;
    public long _47;
    public String _48;
    public String _49;
    public String _50;
    /**
     * _51 is the only ArrayValue slot; _60 is the only boolean besides _syn0.
     */
    public ArrayValue _51;
    public long _52;
    public Object _53;
    public String _54;
    public long _55;
    public Object _56;
    public String _57;
    public long _58;
    public String _59;
    public boolean _60;
    public Object _61;
    public Object _62;
}
