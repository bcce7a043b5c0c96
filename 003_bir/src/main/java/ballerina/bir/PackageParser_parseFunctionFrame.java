/*
 * Keeps a flat set of public, mutable slots: an int state, a boolean _syn0, and numbered fields _0
 * to _289. Those fields are typed as Ballerina runtime map, array and object values or as Java
 * String, long, boolean and Object. There is no constructor of its own, no method and no check, so
 * every read and write goes straight to a field, and any order those writes must follow is kept by
 * the code that uses the instance. A fresh instance has every reference null, every long 0, every
 * boolean false and state 0.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The class is public and has only the implicit no-argument constructor, so it can be created and
 * changed from any package. Renaming a field, changing its type or removing it changes that public
 * surface, and each such edit has to be matched wherever the field is named.
 */
public class PackageParser_parseFunctionFrame {

    /**
     * Nothing here limits the range of state or ties its value to which other fields hold data; a
     * new instance reads 0 until something assigns it.
     */
    public int state;
    /**
     * _syn0 starts false, and the class attaches no behaviour to it.
     */
    public boolean _syn0;
    public MapValue _0;
    public ArrayValue _1;
    public MapValue _2;
    public MapValue _3;
    public ObjectValue _4;
    public ObjectValue _5;
    public ObjectValue _6;
    public ObjectValue _7;
    public ObjectValue _8;
    public ObjectValue _9;
    /**
     * String slots such as _10 default to null, which is a different value from any text stored in
     * them.
     */
    public String _10;
    public MapValue _11;
    public ObjectValue _12;
    public String _13;
    public MapValue _14;
    public ArrayValue _15;
    /**
     * _16 is declared as Object, so it accepts any reference, including a boxed number or null; a
     * reader has to test or cast it before treating it as a map, array, object or string.
     */
    public Object _16;
    public ObjectValue _17;
    public MapValue _18;
    public ObjectValue _19;
    public ObjectValue _20;
    public String _21;
    public MapValue _22;
    public String _23;
    public ObjectValue _24;
    public ObjectValue _25;
    public String _26;
    public String _27;
    /**
     * _28 is a primitive long, so it can never be null; an unset slot and a stored 0 read the
     * same, and this field alone cannot show whether it was written.
     */
    public long _28;
    public ObjectValue _29;
    public ObjectValue _30;
    public String _31;
    public long _32;
    public MapValue _33;
    public ObjectValue _34;
    public MapValue _35;
    public ArrayValue _36;
    public ObjectValue _37;
    public ArrayValue _38;
    public ObjectValue _39;
    public Object _40;
    /**
     * _41 is a primitive boolean, so a value that was never written reads as false rather than
     * null.
     */
    public boolean _41;
    public ObjectValue _42;
    public ObjectValue _43;
    public String _44;
    public boolean _45;
    public boolean _46;
    public Object _47;
    public ObjectValue _48;
    public ObjectValue _49;
    public String _50;
    public long _51;
    public Object _52;
    public Object _53;
    public Object _54;
    public boolean _55;
    public ObjectValue _56;
    public ObjectValue _57;
    public String _58;
    public boolean _59;
    public boolean _60;
    public Object _61;
    public ObjectValue _62;
    public ObjectValue _63;
    public String _64;
    public Object _65;
    public long _66;
    public ObjectValue _67;
    public ObjectValue _68;
    public String _69;
    public long _70;
    public ObjectValue _71;
    public ObjectValue _72;
    public String _73;
    public long _74;
    public ArrayValue _75;
    public long _76;
    public ObjectValue _77;
    public ObjectValue _78;
    public String _79;
    public long _80;
    public boolean _81;
    public ObjectValue _82;
    public String _83;
    public ObjectValue _84;
    public ObjectValue _85;
    public String _86;
    public long _87;
    public ArrayValue _88;
    public MapValue _89;
    public MapValue _90;
    public String _91;
    public MapValue _92;
    public String _93;
    public MapValue _94;
    public String _95;
    public String _96;
    public String _97;
    public long _98;
    public String _99;
    public ArrayValue _100;
    public long _101;
    public String _102;
    public ArrayValue _103;
    public long _104;
    public String _105;
    public ArrayValue _106;
    public long _107;
    public String _108;
    public ArrayValue _109;
    public long _110;
    public String _111;
    public ArrayValue _112;
    public long _113;
    public String _114;
    public long _115;
    public String _116;
    public MapValue _117;
    public String _118;
    public ArrayValue _119;
    public long _120;
    public String _121;
    public Object _122;
    public String _123;
    public boolean _124;
    public String _125;
    public ArrayValue _126;
    public long _127;
    public ObjectValue _128;
    public ObjectValue _129;
    public String _130;
    public long _131;
    public ArrayValue _132;
    public ArrayValue _133;
    public long _134;
    public boolean _135;
    public ObjectValue _136;
    public ObjectValue _137;
    public String _138;
    public boolean _139;
    public boolean _140;
    public MapValue _141;
    public ObjectValue _142;
    public MapValue _143;
    public Object _144;
    public MapValue _145;
    public ArrayValue _146;
    public Object _147;
    public ArrayValue _148;
    public long _149;
    public MapValue _150;
    public MapValue _151;
    public String _152;
    public MapValue _153;
    public MapValue _154;
    public String _155;
    public String _156;
    public long _157;
    public ObjectValue _158;
    public ObjectValue _159;
    public String _160;
    public long _161;
    /**
     * _161 through _165 are five consecutive long slots; each starts at 0 and is set on its own,
     * since nothing here ties them together.
     */
    public long _162;
    public long _163;
    public long _164;
    public long _165;
    public ArrayValue _166;
    public ArrayValue _167;
    public long _168;
    public long _169;
    public long _170;
    public boolean _171;
    public MapValue _172;
    public ObjectValue _173;
    public MapValue _174;
    public Object _175;
    public MapValue _176;
    public ArrayValue _177;
    public long _178;
    public boolean _179;
    public MapValue _180;
    public String _181;
    public long _182;
    public long _183;
    public long _184;
    public Object _185;
    public MapValue _186;
    public ArrayValue _187;
    public Object _188;
    public ArrayValue _189;
    public long _190;
    public MapValue _191;
    public MapValue _192;
    public MapValue _193;
    public String _194;
    public MapValue _195;
    public MapValue _196;
    public String _197;
    public String _198;
    public long _199;
    /**
     * _199 to _203 are likewise five adjacent longs, each 0 until assigned.
     */
    public long _200;
    public long _201;
    public long _202;
    public long _203;
    public ObjectValue _204;
    public ObjectValue _205;
    public String _206;
    public long _207;
    public long _208;
    public long _209;
    public boolean _210;
    public MapValue _211;
    public ObjectValue _212;
    public MapValue _213;
    public Object _214;
    public MapValue _215;
    public ArrayValue _216;
    public Object _217;
    public ArrayValue _218;
    public long _219;
    public MapValue _220;
    public MapValue _221;
    public String _222;
    public MapValue _223;
    public MapValue _224;
    public String _225;
    public String _226;
    public long _227;
    public long _228;
    public long _229;
    public long _230;
    public ArrayValue _231;
    public ArrayValue _232;
    public long _233;
    public long _234;
    public long _235;
    public boolean _236;
    public ObjectValue _237;
    public ObjectValue _238;
    /**
     * _239 and _240 are ArrayValue references that start null, so an array has to be assigned
     * before any element is read through them.
     */
    public ArrayValue _239;
    public ArrayValue _240;
    public long _241;
    public long _242;
    public long _243;
    public long _244;
    public ArrayValue _245;
    public ObjectValue _246;
    public ObjectValue _247;
    public ArrayValue _248;
    public ArrayValue _249;
    public ObjectValue _250;
    public ObjectValue _251;
    public ArrayValue _252;
    public ArrayValue _253;
    public ObjectValue _254;
    public ObjectValue _255;
    public String _256;
    public ArrayValue _257;
    public MapValue _258;
    public MapValue _259;
    public String _260;
    public MapValue _261;
    public String _262;
    public MapValue _263;
    public String _264;
    public String _265;
    public String _266;
    public long _267;
    public String _268;
    public ArrayValue _269;
    public String _270;
    public ArrayValue _271;
    public String _272;
    public ArrayValue _273;
    public String _274;
    public ArrayValue _275;
    public String _276;
    public ArrayValue _277;
    public String _278;
    public long _279;
    public String _280;
    public MapValue _281;
    public String _282;
    public ArrayValue _283;
    public String _284;
    public Object _285;
    public String _286;
    public boolean _287;
    public String _288;
    /**
     * Field order in the declaration has no effect on how the fields are read or written.
     */
    public ArrayValue _289;

}
