/*
 * Declares a plain holder of public fields plus an int state, with the same shape as the init
 * frames that the map classes in this package push onto strand.frames when __init_ hits an
 * unmatched state, and pop again on resume. It has no methods and only Java's default constructor,
 * so the code that fills it decides the order of writes and reads. Its fields mix Ballerina
 * runtime values (ObjectValue, MapValue, ErrorValue, TypedescValue) with Java String, boolean and
 * long slots.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;

/**
 * No field has an initializer, so a new instance holds null in every reference field, false in
 * every boolean and 0 in every long and in state until some caller assigns them.
 */
public class Participant2pcClientEP_notifyFrame {
    public Object _0;
    public String _1;
    /**
     * A boolean slot defaults to false, so reading it from a frame that was never written gives
     * false rather than an error or a null.
     */
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public ObjectValue _3;
    public ObjectValue _4;
    public ObjectValue _5;
    public String _6;
    public ObjectValue _7;
    public ObjectValue _8;
    public ObjectValue _9;
    public ObjectValue _10;
    public Object _11;
    public ObjectValue _12;
    public MapValue _13;
    public MapValue _14;
    public String _15;
    public String _16;
    public String _17;
    public String _18;
    public Object _19;
    public Object _20;
    public Object _21;
    public Object _22;
    /**
     * TypedescValue slots are typed narrowly, so assigning any other runtime value to them fails
     * at compile time, unlike the many Object slots that accept anything.
     */
    public TypedescValue _23;
    public Object _24;
    public MapValue _25;
    public Object _26;
    public boolean _27;
    public Object _28;
    public Object _29;
    public Object _30;
    public Object _31;
    public Object _32;
    public boolean _33;
    public Object _34;
    public ErrorValue _35;
    public ErrorValue _36;
    public Object _37;
    public ErrorValue _38;
    public Object _39;
    public ObjectValue _40;
    public Object _41;
    public Object _42;
    public Object _43;
    public ObjectValue _44;
    public String _45;
    public ObjectValue _46;
    public Object _47;
    public ObjectValue _48;
    public ObjectValue _49;
    public Object _50;
    public Object _51;
    public boolean _52;
    public Object _53;
    public ObjectValue _54;
    public ObjectValue _55;
    public Object _56;
    public ObjectValue _57;
    public boolean _58;
    public Object _59;
    public ErrorValue _60;
    public ErrorValue _61;
    public Object _62;
    public ErrorValue _63;
    public ObjectValue _64;
    public Object _65;
    public Object _66;
    public Object _67;
    public ObjectValue _68;
    public Object _69;
    public boolean _70;
    public Object _71;
    public Object _72;
    public Object _73;
    public Object _74;
    public Object _75;
    public boolean _76;
    public Object _77;
    public ErrorValue _78;
    public ErrorValue _79;
    public Object _80;
    public ErrorValue _81;
    public Object _82;
    public MapValue _83;
    public MapValue _84;
    public Object _85;
    public Object _86;
    public TypedescValue _87;
    public TypedescValue _88;
    public Object _89;
    public Object _90;
    public Object _91;
    public boolean _92;
    public Object _93;
    public MapValue _94;
    public MapValue _95;
    public Object _96;
    public MapValue _97;
    public boolean _98;
    public Object _99;
    public ErrorValue _100;
    public ErrorValue _101;
    public Object _102;
    public ErrorValue _103;
    public MapValue _104;
    public String _105;
    public String _106;
    public MapValue _107;
    public String _108;
    /**
     * Primitive long slots, like this pair, can never hold null, so an unset value reads as 0 and
     * cannot be told apart from a stored 0.
     */
    public long _109;
    public long _110;
    public ObjectValue _111;
    public String _112;
    public long _113;
    public long _114;
    public boolean _115;
    public Object _116;
    public String _117;
    public String _118;
    public boolean _119;
    public boolean _120;
    public boolean _121;
    public long _122;
    public long _123;
    public boolean _124;
    public String _125;
    public String _126;
    public boolean _127;
    public boolean _128;
    public boolean _129;
    public boolean _130;
    public boolean _131;
    public long _132;
    public long _133;
    public boolean _134;
    public String _135;
    public String _136;
    public boolean _137;
    public boolean _138;
    public boolean _139;
    public boolean _140;
    public boolean _141;
    public boolean _142;
    public long _143;
    public long _144;
    public boolean _145;
    public String _146;
    public String _147;
    public boolean _148;
    public boolean _149;
    public boolean _150;
    public boolean _151;
    public ErrorValue _152;
    public ErrorValue _153;
    public String _154;
    public Object _155;
    public MapValue _156;
    public Object _157;
    public ErrorValue _158;
    public ErrorValue _159;
    public ErrorValue _160;
    public ErrorValue _161;
    public String _162;
    public String _163;
    public String _164;
    public String _165;
    public String _166;
    public String _167;
    public MapValue _168;
    public ObjectValue _169;
    public String _170;
    public String _171;
    public String _172;
    public Object _173;
    public MapValue _174;
    public Object _175;
    public ErrorValue _176;
    public ErrorValue _177;

    /**
     * In the init frames of this package, a restored state of 0, 1 or 2 falls through to the end,
     * 3 jumps straight to the end, and any other value saves a fresh frame and returns; with the
     * default of 0 an unassigned frame resumes from the start.
     */
    public int state;
}
