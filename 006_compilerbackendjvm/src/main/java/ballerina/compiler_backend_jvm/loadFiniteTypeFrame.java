/*
 * Keeps a large set of values in public fields and has no behavior beyond an empty constructor, so
 * other code sets and reads each slot directly. The slots mix ObjectValue, ArrayValue, MapValue
 * and String references with longs, booleans, plain Objects and a closing int state. Nothing
 * initializes them, so a new instance holds null in every reference, 0 in every long and in state,
 * and false in every boolean.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Every field is public and mutable with no accessor, so a rename or type change here must be
 * matched in all code that names the field. The indexes skip some numbers, such as _11 and _35,
 * and no field exists for them.
 */
public class loadFiniteTypeFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public ObjectValue _3;
    public long _4;
    public String _5;
    public Object _6;
    public ObjectValue _7;
    public long _8;
    public Object _9;
    public String _10;
    public MapValue _12;
    public MapValue _13;
    public String _14;
    public String _15;
    public ObjectValue _16;
    public Object _17;
    public String _18;
    public Object _19;
    public ObjectValue _20;
    public long _21;
    public String _22;
    public Object _23;
    public ObjectValue _24;
    public long _25;
    public Object _26;
    public ObjectValue _27;
    public long _28;
    public String _29;
    public String _30;
    public String _31;
    /**
     * Object fields accept any reference, so code that reads one back needs a cast or type check.
     * Typed fields such as _2 and _16 can be used as their declared types directly.
     */
    public boolean _32;
    public Object _33;
    public ArrayValue _34;
    public MapValue _36;
    public String _37;
    public Object _38;
    public Object _39;
    public ArrayValue _40;
    public Object _42;
    public Object _43;
    public Object _44;
    public Object _46;
    public Object _47;
    public boolean _48;
    public Object _49;
    public Object _52;
    public boolean _53;
    public Object _54;
    public Object _55;
    public Object _57;
    public Object _59;
    public Object _60;
    public Object _62;
    public Object _63;
    public boolean _64;
    public ArrayValue _65;
    public MapValue _66;
    public Object _67;
    public String _68;
    public Object _71;
    public Object _72;
    public Object _73;
    public Object _74;
    public ArrayValue _75;
    public long _76;
    public Object _78;
    public ArrayValue _79;
    public long _80;
    public ObjectValue _82;
    public long _83;
    public Object _84;
    public boolean _85;
    public Object _86;
    public ObjectValue _87;
    public long _88;
    public Object _89;
    public boolean _90;
    public Object _91;
    public ObjectValue _92;
    public Object _93;
    public Object _94;
    public Object _95;
    public boolean _96;
    public Object _97;
    /**
     * Four runs share one layout, starting at _98, _114, _130 and _146, each sixteen indexes after
     * the last: ObjectValue, long, three Strings, ArrayValue, long, Object, String, long, String,
     * boolean, Object, boolean, then Objects. The first three runs end with two Objects and the
     * fourth with one, before _161 begins a different sequence.
     */
    public ObjectValue _98;
    public long _99;
    public String _100;
    public String _101;
    public String _102;
    public ArrayValue _103;
    public long _104;
    public Object _105;
    public String _106;
    public long _107;
    public String _108;
    public boolean _109;
    public Object _110;
    public boolean _111;
    public Object _112;
    public Object _113;
    public ObjectValue _114;
    public long _115;
    public String _116;
    public String _117;
    public String _118;
    public ArrayValue _119;
    public long _120;
    public Object _121;
    public String _122;
    public long _123;
    public String _124;
    public boolean _125;
    public Object _126;
    public boolean _127;
    public Object _128;
    public Object _129;
    public ObjectValue _130;
    public long _131;
    public String _132;
    public String _133;
    public String _134;
    public ArrayValue _135;
    public long _136;
    public Object _137;
    public String _138;
    public long _139;
    public String _140;
    public boolean _141;
    public Object _142;
    public boolean _143;
    public Object _144;
    public Object _145;
    public ObjectValue _146;
    public long _147;
    public String _148;
    public String _149;
    public String _150;
    public ArrayValue _151;
    public long _152;
    public Object _153;
    public String _154;
    public long _155;
    public String _156;
    public boolean _157;
    public Object _158;
    public boolean _159;
    public Object _160;
    public ObjectValue _161;
    public long _162;
    public String _163;
    public Object _164;
    public ObjectValue _165;
    public long _166;
    public Object _167;
    public ObjectValue _168;
    public Object _169;
    public String _170;
    public MapValue _171;
    public Object _172;
    public String _173;
    public Object _174;
    public ObjectValue _175;
    public long _176;
    public String _177;
    public String _178;
    public String _179;
    public ArrayValue _180;
    public long _181;
    public Object _182;
    public String _183;
    public long _184;
    public String _185;
    public boolean _186;
    public Object _187;
    public ObjectValue _188;
    public long _189;
    public String _190;
    public String _191;
    public String _192;
    public ArrayValue _193;
    public long _194;
    public Object _195;
    public String _196;
    public long _197;
    public String _198;
    public boolean _199;
    public Object _200;
    public ObjectValue _201;
    public long _202;
    public Object _203;
    public ObjectValue _204;
    public long _205;
    public String _206;
    public String _207;
    public String _208;
    public ArrayValue _209;
    public long _210;
    public Object _211;
    public String _212;
    public long _213;
    public Object _214;
    public String _215;
    public long _216;
    public String _217;
    public boolean _218;
    public Object _219;
    /**
     * state is a plain int starting at 0, and nothing in this class ties it to any other field, so
     * its meaning rests with the code that writes it.
     */
    public int state;

    public loadFiniteTypeFrame() {
    }
}
