/*
 * Carries a large set of working values as public mutable fields: an int state, Ballerina runtime
 * ObjectValue, ArrayValue and MapValue slots, strings, longs, booleans and untyped Object
 * references. The class declares no methods and no explicit constructor, so it holds data only;
 * outside code reads and writes the fields directly. Nothing here checks which fields are set, in
 * what order, or whether they agree with each other. A new instance starts with every reference
 * null, every long and state at zero, and every boolean false.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ObjectGenerator_createSetMethodFrame {
    /**
     * State is a plain int with default 0. No code in this class reads it or limits its values, so
     * its meaning and legal range rest entirely with the callers sharing the instance.
     */
    public int state;
    public Object _0;
    public ObjectValue _1;
    /**
     * _syn0, _syn1 and _syn2 start false. Plain field writes carry no locking, so callers sharing
     * an instance across threads must order their accesses themselves.
     */
    public boolean _syn0;
    public ArrayValue _2;
    public boolean _syn1;
    public String _3;
    public boolean _syn2;
    public ObjectValue _4;
    public ObjectValue _5;
    public long _6;
    public String _7;
    public String _8;
    public ArrayValue _9;
    public long _10;
    public Object _11;
    public String _12;
    public long _13;
    public Object _14;
    public String _15;
    public long _16;
    public String _17;
    public Object _18;
    public Object _19;
    public ObjectValue _20;
    public ObjectValue _21;
    public Object _22;
    /**
     * _23 through _26 are four long slots in a row. Each starts at 0 and stays there until a
     * caller writes it.
     */
    public long _23;
    public long _24;
    public long _25;
    public long _26;
    public ObjectValue _27;
    public ObjectValue _28;
    public ObjectValue _29;
    public ObjectValue _30;
    public Object _31;
    public ObjectValue _32;
    public ObjectValue _33;
    public long _34;
    public long _35;
    public Object _36;
    public ObjectValue _37;
    public long _38;
    public long _39;
    public Object _40;
    public ObjectValue _41;
    public long _42;
    public long _43;
    public Object _44;
    public ObjectValue _45;
    public long _46;
    public String _47;
    public String _48;
    public String _49;
    public ArrayValue _50;
    public long _51;
    public Object _52;
    public String _53;
    public long _54;
    public Object _55;
    public String _56;
    public long _57;
    public String _58;
    public boolean _59;
    public Object _60;
    public ObjectValue _61;
    public ObjectValue _62;
    public ObjectValue _63;
    public ObjectValue _64;
    public Object _65;
    public ObjectValue _66;
    public ArrayValue _67;
    public ArrayValue _68;
    /**
     * An Object slot accepts any reference, and primitives only in boxed form. A reader has to
     * cast or test with instanceof, and a wrong cast surfaces as ClassCastException at run time.
     */
    public Object _69;
    public ArrayValue _70;
    public Object _71;
    public ObjectValue _72;
    public ArrayValue _73;
    public Object _74;
    public ArrayValue _75;
    public ObjectValue _76;
    public long _77;
    public ArrayValue _78;
    public ObjectValue _79;
    public ArrayValue _80;
    public ArrayValue _81;
    public ObjectValue _82;
    public long _83;
    public ArrayValue _84;
    public ArrayValue _85;
    public ObjectValue _86;
    public ArrayValue _87;
    public long _88;
    public long _89;
    public ArrayValue _90;
    public ArrayValue _91;
    public Object _92;
    public Object _93;
    public ArrayValue _94;
    public Object _95;
    public Object _96;
    public Object _97;
    public Object _98;
    public Object _99;
    public Object _100;
    public Object _101;
    public boolean _102;
    public Object _103;
    public Object _104;
    public Object _105;
    public Object _106;
    public boolean _107;
    public Object _108;
    public Object _109;
    public Object _110;
    public Object _111;
    public Object _112;
    public Object _113;
    public Object _114;
    public Object _115;
    public Object _116;
    public Object _117;
    public boolean _118;
    public Object _119;
    /**
     * This MapValue slot starts null. Any use before assignment throws NullPointerException, so it
     * must be written before it is read.
     */
    public MapValue _120;
    public Object _121;
    public String _122;
    public Object _123;
    public Object _124;
    public Object _125;
    public Object _126;
    public Object _127;
    public MapValue _128;
    public Object _129;
    public MapValue _130;
    public ObjectValue _131;
    public ArrayValue _132;
    public long _133;
    public ObjectValue _134;
    public ObjectValue _135;
    public ObjectValue _136;
    public Object _137;
    public ObjectValue _138;
    public long _139;
    public long _140;
    public Object _141;
    public ObjectValue _142;
    public long _143;
    public long _144;
    public Object _145;
    public ObjectValue _146;
    public Object _147;
    public MapValue _148;
    public String _149;
    public Object _150;
    public ObjectValue _151;
    public long _152;
    public String _153;
    public String _154;
    public MapValue _155;
    public MapValue _156;
    public String _157;
    public String _158;
    public Object _159;
    public MapValue _160;
    public String _161;
    public String _162;
    public Object _163;
    public ObjectValue _164;
    public long _165;
    public Object _166;
    public long _167;
    public long _168;
    public long _169;
    public ObjectValue _170;
    public ObjectValue _171;
    public long _172;
    public Object _173;
    public ObjectValue _174;
    public Object _175;
    public ArrayValue _176;
    public long _177;
    public long _178;
    public long _179;
    public Object _180;
    public ArrayValue _181;
    public long _182;
    public long _183;
    public long _184;
    public Object _185;
    public ObjectValue _186;
    public Object _187;
    public Object _188;
}
