/*
 * Holds saved working values as public fields with no methods: an int state that starts at 0, two
 * booleans _syn0 and _syn1, and numbered slots _0 through _96 typed Object, MapValue, ObjectValue,
 * ArrayValue, String, long and boolean. Nothing in the class reads or writes any field, so the
 * meaning of each value and the order of access rest with the code that holds the instance. Unset
 * reference slots read null, longs read 0 and booleans read false.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class InstructionGenerator_generateObjectNewInsFrame {
    /**
     * The explicit 0 equals the int default, so a fresh instance always reads 0 here.
     */
    public int state = 0;

    // Local variables
    public Object _0;
    public MapValue _1;
    /**
     * _syn0 follows _1, and _syn1 follows the long _2; both lie outside the numbered sequence and
     * start false.
     */
    public boolean _syn0;
    /**
     * As a long, _2 reads 0 before any write, never null, so it cannot express "unset" apart from
     * the value 0.
     */
    public long _2;
    public boolean _syn1;
    public Object _3;
    public Object _4;
    public MapValue _5;
    public String _6;
    public MapValue _7;
    public Object _8;
    public MapValue _9;
    public String _10;
    public boolean _11;
    public Object _12;
    public MapValue _13;
    public Object _14;
    public String _15;
    public MapValue _16;
    public MapValue _17;
    public Object _18;
    public String _19;
    public String _20;
    public String _21;
    public String _22;
    public ObjectValue _23;
    public String _24;
    public String _25;
    public MapValue _26;
    public MapValue _27;
    public Object _28;
    public String _29;
    public String _30;
    public String _31;
    public String _32;
    public ObjectValue _33;
    public ObjectValue _34;
    public String _35;
    public long _36;
    public String _37;
    public Object _38;
    public ObjectValue _39;
    public ObjectValue _40;
    public String _41;
    public long _42;
    public Object _43;
    public Object _44;
    public Object _45;
    public MapValue _46;
    public String _47;
    public boolean _48;
    public Object _49;
    public ObjectValue _50;
    public ObjectValue _51;
    public String _52;
    public MapValue _53;
    public MapValue _54;
    public Object _55;
    public String _56;
    public MapValue _57;
    public String _58;
    public ObjectValue _59;
    public String _60;
    public long _61;
    public Object _62;
    public ObjectValue _63;
    public ObjectValue _64;
    public String _65;
    public Object _66;
    public Object _67;
    public ObjectValue _68;
    public ObjectValue _69;
    public String _70;
    public long _71;
    public String _72;
    public Object _73;
    public ObjectValue _74;
    public ObjectValue _75;
    public String _76;
    public long _77;
    public String _78;
    public String _79;
    public String _80;
    /**
     * _81 is the only ArrayValue slot in the class.
     */
    public ArrayValue _81;
    public long _82;
    public Object _83;
    public String _84;
    public long _85;
    public String _86;
    public boolean _87;
    public Object _88;
    public ObjectValue _89;
    /**
     * _90 to _94 form a MapValue, MapValue, MapValue, String, String run that appears nowhere else
     * in this class; _95 and _96 close the slots as plain Object.
     */
    public MapValue _90;
    public MapValue _91;
    public MapValue _92;
    public String _93;
    public String _94;
    public Object _95;
    public Object _96;
}
