/*
 * Holds a fixed set of public, mutable slots of Ballerina runtime value types, Java primitives and
 * strings, plus an int named state, and has no methods of its own, so the code that uses an
 * instance decides what each slot means and when it is written or read. No field has an
 * initializer and no constructor is declared, so a new instance starts with every reference null,
 * every long and the state at 0, and every boolean false.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The fields are neither final nor volatile and the class has no locking, so if one thread writes
 * them and another reads them, whether the reader sees the writes depends on ordering set up
 * outside this class.
 */
public class FuncBodyParser_parseBinaryOpInstructionFrame {
    public MapValue _0;
    public long _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    /**
     * Object slots such as this one accept any reference, including boxed numbers and the
     * runtime's values, so a reader has to check or cast to the type it expects.
     */
    public Object _3;
    public Object _4;
    public Object _5;
    public java.lang.String _6;
    /**
     * From _7 through _138 the fields repeat in groups of six: two longs, a boolean, two Objects
     * and a String. The type of _N follows from (N - 7) mod 6, where 0 or 1 is a long, 2 a
     * boolean, 3 or 4 an Object and 5 a String; for example, _20 gives 13 mod 6 = 1, a long.
     */
    public long _7;
    public long _8;
    public boolean _9;
    public Object _10;
    public Object _11;
    public java.lang.String _12;
    public long _13;
    public long _14;
    public boolean _15;
    public Object _16;
    public Object _17;
    public java.lang.String _18;
    public long _19;
    public long _20;
    public boolean _21;
    public Object _22;
    public Object _23;
    public java.lang.String _24;
    public long _25;
    public long _26;
    public boolean _27;
    public Object _28;
    public Object _29;
    public java.lang.String _30;
    public long _31;
    public long _32;
    public boolean _33;
    public Object _34;
    public Object _35;
    public java.lang.String _36;
    public long _37;
    public long _38;
    public boolean _39;
    public Object _40;
    public Object _41;
    public java.lang.String _42;
    public long _43;
    public long _44;
    public boolean _45;
    public Object _46;
    public Object _47;
    public java.lang.String _48;
    public long _49;
    public long _50;
    public boolean _51;
    public Object _52;
    public Object _53;
    public java.lang.String _54;
    public long _55;
    public long _56;
    public boolean _57;
    public Object _58;
    public Object _59;
    public java.lang.String _60;
    public long _61;
    public long _62;
    public boolean _63;
    public Object _64;
    public Object _65;
    public java.lang.String _66;
    public long _67;
    public long _68;
    public boolean _69;
    public Object _70;
    public Object _71;
    public java.lang.String _72;
    public long _73;
    public long _74;
    public boolean _75;
    public Object _76;
    public Object _77;
    public java.lang.String _78;
    public long _79;
    public long _80;
    public boolean _81;
    public Object _82;
    public Object _83;
    public java.lang.String _84;
    public long _85;
    public long _86;
    public boolean _87;
    public Object _88;
    public Object _89;
    public java.lang.String _90;
    public long _91;
    public long _92;
    public boolean _93;
    public Object _94;
    public Object _95;
    public java.lang.String _96;
    public long _97;
    public long _98;
    public boolean _99;
    public Object _100;
    public Object _101;
    public java.lang.String _102;
    public long _103;
    public long _104;
    public boolean _105;
    public Object _106;
    public Object _107;
    public java.lang.String _108;
    public long _109;
    public long _110;
    public boolean _111;
    public Object _112;
    public Object _113;
    public java.lang.String _114;
    public long _115;
    public long _116;
    public boolean _117;
    public Object _118;
    public Object _119;
    public java.lang.String _120;
    public long _121;
    public long _122;
    public boolean _123;
    public Object _124;
    public Object _125;
    public java.lang.String _126;
    public long _127;
    public long _128;
    public boolean _129;
    public Object _130;
    public Object _131;
    public java.lang.String _132;
    public long _133;
    public long _134;
    public boolean _135;
    public Object _136;
    public Object _137;
    public java.lang.String _138;
    /**
     * The ErrorValue slots (_139, _140 and _150) are typed as the runtime's error values rather
     * than as plain Object.
     */
    public ErrorValue _139;
    public ErrorValue _140;
    public java.lang.String _141;
    public java.lang.String _142;
    public long _143;
    public java.lang.String _144;
    public java.lang.String _145;
    public java.lang.String _146;
    public Object _147;
    public MapValue _148;
    public Object _149;
    public ErrorValue _150;
    public MapValue _151;
    public ObjectValue _152;
    public MapValue _153;
    public MapValue _154;
    public ObjectValue _155;
    public MapValue _156;
    public MapValue _157;
    public ObjectValue _158;
    public MapValue _159;
    public MapValue _160;
    public MapValue _161;
    public java.lang.String _162;
    public MapValue _163;
    public java.lang.String _164;
    public Object _165;
    public java.lang.String _166;
    public MapValue _167;
    public java.lang.String _168;
    public MapValue _169;
    public java.lang.String _170;
    public MapValue _171;
    public MapValue _172;
    /**
     * state is an int with no initializer, so it reads 0 until something assigns it; it is the
     * only int field in this class.
     */
    public int state;
}
