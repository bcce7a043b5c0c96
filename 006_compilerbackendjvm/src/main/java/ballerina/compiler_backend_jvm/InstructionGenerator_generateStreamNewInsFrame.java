/*
 * Holds saved working values as public fields with no methods: an int state that starts at 0, a
 * boolean _syn0, and numbered slots _0 through _52 typed Object, MapValue, ObjectValue,
 * ArrayValue, String, long and boolean. Every slot is public and is read or written directly by
 * the code holding the instance.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class InstructionGenerator_generateStreamNewInsFrame {
    /**
     * Set to 0 on creation and never written again by this class.
     */
    public int state = 0;

    // Local variables
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public ObjectValue _3;
    public String _4;
    public long _5;
    public String _6;
    public Object _7;
    public ObjectValue _8;
    public ObjectValue _9;
    public String _10;
    public long _11;
    public Object _12;
    /**
     * The ObjectValue, ObjectValue, String, long run here also appears at _2 to _5, _8 to _11 and
     * _27 to _30.
     */
    public ObjectValue _13;
    public ObjectValue _14;
    public String _15;
    public Object _16;
    public MapValue _17;
    public String _18;
    public Object _19;
    public ObjectValue _20;
    /**
     * _21 to _25 and _46 to _50 share the MapValue, MapValue, MapValue, String, String shape.
     */
    public MapValue _21;
    public MapValue _22;
    public MapValue _23;
    public String _24;
    public String _25;
    public Object _26;
    public ObjectValue _27;
    public ObjectValue _28;
    public String _29;
    public long _30;
    public String _31;
    public String _32;
    public String _33;
    /**
     * _34 is the only ArrayValue slot, and _43 is the only boolean besides _syn0.
     */
    public ArrayValue _34;
    public long _35;
    public Object _36;
    public String _37;
    public long _38;
    public Object _39;
    public String _40;
    public long _41;
    public String _42;
    public boolean _43;
    public Object _44;
    public ObjectValue _45;
    public MapValue _46;
    public MapValue _47;
    public MapValue _48;
    public String _49;
    public String _50;
    public Object _51;
    public Object _52;
}
