/*
 * Holds saved working values as public fields with no methods: an int state that starts at 0, a
 * boolean _syn0, and numbered slots _0 through _158 typed Object, MapValue, ObjectValue,
 * ArrayValue, String, long and boolean. Every access is made directly by the code holding the
 * instance, with no checks or ordering imposed here. Unset reference slots read null, longs 0 and
 * booleans false.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class InstructionGenerator_generateRefNotEqualInsFrame {
    /**
     * Starts at 0, the int default; this class never writes it again.
     */
    public int state = 0;

    // Local variables
    public Object _0;
    public MapValue _1;
    /**
     * _syn0 is outside the numbered sequence, between _1 and _2, and starts false.
     */
    public boolean _syn0;
    public ObjectValue _2;
    public MapValue _3;
    public Object _4;
    public ObjectValue _5;
    public ObjectValue _6;
    public ObjectValue _7;
    public ObjectValue _8;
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
    /**
     * _19 to _23 form a MapValue, MapValue, MapValue, String, String run that recurs at _27 to _31
     * and _152 to _156.
     */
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
     * The ObjectValue, ObjectValue, String, long run starting at _40 recurs at _45 to _48, _119 to
     * _122, _125 to _128 and _130 to _133, among others.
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
    public ObjectValue _101;
    public ObjectValue _102;
    public String _103;
    public long _104;
    public String _105;
    public String _106;
    public String _107;
    /**
     * _108 is the only ArrayValue slot in the class; it reads null until written.
     */
    public ArrayValue _108;
    public long _109;
    public Object _110;
    public String _111;
    public long _112;
    public Object _113;
    public String _114;
    public long _115;
    public String _116;
    public boolean _117;
    public Object _118;
    public ObjectValue _119;
    public ObjectValue _120;
    public String _121;
    public long _122;
    public ObjectValue _123;
    public Object _124;
    public ObjectValue _125;
    public ObjectValue _126;
    public String _127;
    public long _128;
    public Object _129;
    public ObjectValue _130;
    public ObjectValue _131;
    public String _132;
    public long _133;
    public ObjectValue _134;
    public Object _135;
    public ObjectValue _136;
    public ObjectValue _137;
    public String _138;
    public ObjectValue _139;
    public Object _140;
    public ObjectValue _141;
    public ObjectValue _142;
    public String _143;
    public long _144;
    public Object _145;
    public ObjectValue _146;
    public ObjectValue _147;
    public String _148;
    public ObjectValue _149;
    public Object _150;
    public ObjectValue _151;
    public MapValue _152;
    public MapValue _153;
    public MapValue _154;
    public String _155;
    public String _156;
    public Object _157;
    /**
     * _158 is the last slot; since no code here refers to fields, renaming one affects only
     * outside code that uses the name.
     */
    public Object _158;
}
