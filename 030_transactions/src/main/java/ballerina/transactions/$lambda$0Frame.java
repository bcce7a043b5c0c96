/*
 * Carries a large set of public, mutable slots, named _0 to _157 with many numbers skipped, plus
 * an int state. The types are mixed: plain Object slots, MapValue, ArrayValue, ObjectValue,
 * String, long and boolean. No constructor or method is declared, so a fresh instance has every
 * reference null, every long 0, every boolean false and state 0.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class $lambda$0Frame {
    /**
     * Slots _0 through _48 match those of $lambda$1Frame in name and type; the two classes differ
     * only from _49 on.
     */
    public Object _0;
    public MapValue _1;
    public Object _3;
    public Object _4;
    public MapValue _5;
    public Object _7;
    public Object _8;
    public Object _9;
    public Object _11;
    public Object _12;
    public boolean _13;
    public Object _14;
    public Object _17;
    public boolean _18;
    public Object _19;
    public Object _20;
    public Object _22;
    public Object _24;
    public Object _25;
    public Object _27;
    public Object _28;
    public boolean _29;
    public ArrayValue _30;
    public MapValue _31;
    public Object _32;
    public String _33;
    public String _35;
    public ArrayValue _37;
    public long _38;
    public Object _39;
    public ObjectValue _40;
    public ArrayValue _42;
    public long _43;
    public Object _44;
    public Object _46;
    public Object _47;
    public Object _48;
    public String _49;
    public String _50;
    public ObjectValue _51;
    public String _52;
    public String _53;
    public ObjectValue _54;
    public String _55;
    /**
     * The run _57 to _65 (long, MapValue, String, long, ObjectValue, String, long, long, boolean)
     * recurs as _147 to _155 with the same type order.
     */
    public long _57;
    public MapValue _58;
    public String _59;
    public long _60;
    public ObjectValue _61;
    public String _62;
    public long _63;
    public long _64;
    public boolean _65;
    public boolean _66;
    public Object _67;
    public ObjectValue _68;
    public String _69;
    public Object _70;
    public String _71;
    public boolean _72;
    public Object _73;
    public ObjectValue _74;
    public String _75;
    public Object _76;
    public String _77;
    public boolean _80;
    public Object _81;
    public ObjectValue _82;
    public String _83;
    public Object _84;
    public String _85;
    public boolean _86;
    public boolean _87;
    public String _88;
    public ObjectValue _89;
    public String _90;
    public String _91;
    public ObjectValue _92;
    public String _93;
    public boolean _95;
    public Object _96;
    public Object _97;
    public String _98;
    public ObjectValue _99;
    public String _100;
    public Object _101;
    public String _102;
    public String _103;
    public String _104;
    public Object _105;
    public Object _106;
    public String _107;
    public String _108;
    public String _109;
    public String _110;
    public String _111;
    public Object _112;
    public Object _113;
    public ObjectValue _114;
    public String _115;
    public Object _116;
    public String _117;
    public boolean _118;
    public boolean _119;
    public String _120;
    public ObjectValue _121;
    public String _122;
    public String _123;
    public ObjectValue _124;
    public String _125;
    public boolean _127;
    public Object _128;
    public Object _129;
    public String _130;
    public ObjectValue _131;
    public String _132;
    public Object _133;
    public String _134;
    public String _135;
    public String _136;
    public Object _137;
    public String _138;
    public Object _139;
    public Object _140;
    public String _141;
    public String _142;
    public String _143;
    public String _144;
    public String _145;
    public Object _146;
    /**
     * Starts the second copy of the long, MapValue, String, long, ObjectValue, String, long, long,
     * boolean run first seen at _57.
     */
    public long _147;
    public MapValue _148;
    public String _149;
    public long _150;
    public ObjectValue _151;
    public String _152;
    public long _153;
    public long _154;
    public boolean _155;
    public String _156;
    public Object _157;
    /**
     * Has no other link inside this class; like every primitive here it reads 0 until assigned.
     */
    public int state;
}
