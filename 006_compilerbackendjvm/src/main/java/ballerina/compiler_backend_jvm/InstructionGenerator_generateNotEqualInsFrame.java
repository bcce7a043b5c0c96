/*
 * Holds the saved working values of one computation as plain public fields: an int state counter
 * that begins at 0, one boolean named _syn0, and numbered slots _0 through _191 typed as Object,
 * MapValue, ObjectValue, ArrayValue, String, long and boolean. The class has no methods and no
 * constructor body, so every read and write is done directly by the code holding the instance, and
 * nothing here checks or orders those accesses. Fields without an initializer take Java defaults:
 * null for references, 0 for long and false for boolean.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Every field is an instance field and none is static, so each instance is an independent set of
 * slots and two instances never see each other's values.
 */
public class InstructionGenerator_generateNotEqualInsFrame {
    /**
     * The explicit 0 matches the int default, so a new instance always reads state as 0; no code
     * in this class assigns it again, so any later value comes from whoever holds the instance.
     */
    public int state = 0;

    // Local variables
    public Object _0;
    /**
     * Typed as MapValue, this slot accepts only a MapValue or null at compile time, unlike _0
     * above, which as Object accepts any reference, including boxed primitives.
     */
    public MapValue _1;
    /**
     * _syn0 stands outside the numbered sequence, between _1 and _2, and starts false like every
     * other boolean slot.
     */
    public boolean _syn0;
    public ObjectValue _2;
    public MapValue _3;
    public Object _4;
    public ObjectValue _5;
    public ObjectValue _6;
    public ObjectValue _7;
    public ObjectValue _8;
    /**
     * Object slots such as _9 give up static typing: code reading one back must cast it, and a
     * wrong cast throws ClassCastException at that read, not when the value is stored.
     */
    public Object _9;
    public ObjectValue _10;
    public ObjectValue _11;
    public ObjectValue _12;
    public ObjectValue _13;
    public ObjectValue _14;
    public Object _15;
    public ObjectValue _16;
    public Object _17;
    public Object _18;
    public MapValue _19;
    public MapValue _20;
    public MapValue _21;
    public String _22;
    public String _23;
    public String _24;
    public Object _25;
    public Object _26;
    public MapValue _27;
    public MapValue _28;
    public MapValue _29;
    public String _30;
    public String _31;
    public String _32;
    public boolean _33;
    public boolean _34;
    public Object _35;
    public boolean _36;
    public Object _37;
    public boolean _38;
    public boolean _39;
    /**
     * _40 to _43 open an ObjectValue, ObjectValue, String, long run that recurs at _45 to _48, _60
     * to _63 and _75 to _78; in each run the long slot starts at 0, so reading it before any write
     * yields 0 rather than an error.
     */
    public ObjectValue _40;
    public ObjectValue _41;
    public String _42;
    public long _43;
    public Object _44;
    public ObjectValue _45;
    public ObjectValue _46;
    public String _47;
    public long _48;
    public ObjectValue _49;
    public Object _50;
    public boolean _51;
    public boolean _52;
    public Object _53;
    public Object _54;
    public boolean _55;
    public Object _56;
    public Object _57;
    public boolean _58;
    public boolean _59;
    public ObjectValue _60;
    public ObjectValue _61;
    public String _62;
    public long _63;
    public ObjectValue _64;
    public Object _65;
    public boolean _66;
    public boolean _67;
    public Object _68;
    public Object _69;
    public boolean _70;
    public Object _71;
    public Object _72;
    public boolean _73;
    public boolean _74;
    public ObjectValue _75;
    public ObjectValue _76;
    public String _77;
    public long _78;
    public Object _79;
    public ObjectValue _80;
    public ObjectValue _81;
    public String _82;
    public long _83;
    public ObjectValue _84;
    public Object _85;
    public boolean _86;
    public boolean _87;
    public Object _88;
    public Object _89;
    public boolean _90;
    public Object _91;
    public Object _92;
    public boolean _93;
    public boolean _94;
    public ObjectValue _95;
    public ObjectValue _96;
    public String _97;
    public long _98;
    public ObjectValue _99;
    public Object _100;
    public boolean _101;
    public boolean _102;
    public Object _103;
    public Object _104;
    public boolean _105;
    public Object _106;
    public Object _107;
    public boolean _108;
    public boolean _109;
    public ObjectValue _110;
    public ObjectValue _111;
    public String _112;
    public long _113;
    /**
     * The fourteen slots _114 to _127 (String, String, String, ArrayValue, long, Object, String,
     * long, Object, String, long, String, boolean, Object) repeat with the same types in the same
     * order as _138 to _151.
     */
    public String _114;
    public String _115;
    public String _116;
    /**
     * _117 and _141 are the only ArrayValue slots in the class; both are null until written.
     */
    public ArrayValue _117;
    public long _118;
    public Object _119;
    public String _120;
    public long _121;
    public Object _122;
    public String _123;
    public long _124;
    public String _125;
    public boolean _126;
    public Object _127;
    public ObjectValue _128;
    public ObjectValue _129;
    public String _130;
    public long _131;
    public ObjectValue _132;
    public Object _133;
    public ObjectValue _134;
    public ObjectValue _135;
    public String _136;
    public long _137;
    public String _138;
    public String _139;
    public String _140;
    public ArrayValue _141;
    public long _142;
    public Object _143;
    public String _144;
    public long _145;
    public Object _146;
    public String _147;
    public long _148;
    public String _149;
    public boolean _150;
    public Object _151;
    public ObjectValue _152;
    public ObjectValue _153;
    public String _154;
    public long _155;
    public ObjectValue _156;
    public Object _157;
    public ObjectValue _158;
    public ObjectValue _159;
    public String _160;
    public long _161;
    public Object _162;
    public ObjectValue _163;
    public ObjectValue _164;
    public String _165;
    public long _166;
    public ObjectValue _167;
    public Object _168;
    public ObjectValue _169;
    public ObjectValue _170;
    public String _171;
    public ObjectValue _172;
    public Object _173;
    public ObjectValue _174;
    public ObjectValue _175;
    public String _176;
    public long _177;
    public Object _178;
    public ObjectValue _179;
    public ObjectValue _180;
    public String _181;
    public ObjectValue _182;
    public Object _183;
    public ObjectValue _184;
    /**
     * _185 to _189 have the same MapValue, MapValue, MapValue, String, String shape as _19 to _23
     * and _27 to _31.
     */
    public MapValue _185;
    public MapValue _186;
    public MapValue _187;
    public String _188;
    public String _189;
    public Object _190;
    /**
     * _191 is the last slot. No code in the class refers to any slot by name or position, so
     * renaming or reordering fields changes nothing here, but every outside use of a field name
     * must change with it.
     */
    public Object _191;
}
