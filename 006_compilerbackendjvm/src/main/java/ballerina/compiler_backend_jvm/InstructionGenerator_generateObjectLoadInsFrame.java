/*
 * Holds saved working values as public fields with no methods: an int state that starts at 0, a
 * boolean _syn0, and numbered slots _0 through _62 typed Object, MapValue, ObjectValue,
 * ArrayValue, String, long and boolean. Every read and write is made directly by the code holding
 * the instance, and unset slots keep Java defaults.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class InstructionGenerator_generateObjectLoadInsFrame {
    /**
     * Starts at 0 and is never changed by this class itself.
     */
    public int state = 0;

    // Local variables
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    /**
     * The MapValue, MapValue, MapValue, String, String shape of _3 to _7 recurs at _11 to _15, _18
     * to _22, _44 to _48 and _56 to _60.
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
    public ObjectValue _24;
    public ObjectValue _25;
    public String _26;
    public long _27;
    public String _28;
    public String _29;
    public String _30;
    /**
     * _31 is the only ArrayValue slot; like every reference slot, it reads null until written.
     */
    public ArrayValue _31;
    public long _32;
    public Object _33;
    public String _34;
    public long _35;
    public Object _36;
    public String _37;
    public long _38;
    public String _39;
    public boolean _40;
    public Object _41;
    public Object _42;
    public Object _43;
    public MapValue _44;
    public MapValue _45;
    public MapValue _46;
    public String _47;
    public String _48;
    public String _49;
    public ObjectValue _50;
    public ObjectValue _51;
    public String _52;
    public Object _53;
    public Object _54;
    public ObjectValue _55;
    public MapValue _56;
    public MapValue _57;
    public MapValue _58;
    public String _59;
    public String _60;
    public Object _61;
    public Object _62;
}
