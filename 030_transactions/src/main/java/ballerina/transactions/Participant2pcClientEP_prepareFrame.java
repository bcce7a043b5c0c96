/*
 * Declares a second field-only holder in the same frame shape: numbered public slots of runtime
 * values and Java primitives, followed by an int state. It has no behaviour of its own, so
 * whatever writes it must read the slots back under the same types it stored, since a wrong cast
 * only fails at run time.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;

/**
 * Each field is public and starts at its Java default (null, false or 0), so partial saves leave
 * the other slots at those defaults.
 */
public class Participant2pcClientEP_prepareFrame {
    public Object _0;
    public String _1;
    /**
     * Like the other booleans here, this slot reads false until assigned.
     */
    public boolean _syn0;
    public ObjectValue _2;
    public ObjectValue _3;
    public ObjectValue _4;
    public String _5;
    public ObjectValue _6;
    public ObjectValue _7;
    public ObjectValue _8;
    public ObjectValue _9;
    public Object _10;
    public ObjectValue _11;
    public MapValue _12;
    public MapValue _13;
    public String _14;
    public String _15;
    public Object _16;
    public Object _17;
    public Object _18;
    public Object _19;
    /**
     * Typed as TypedescValue rather than Object, so only that runtime type can be stored here.
     */
    public TypedescValue _20;
    public Object _21;
    public MapValue _22;
    public Object _23;
    public boolean _24;
    public Object _25;
    public Object _26;
    public Object _27;
    public Object _28;
    public Object _29;
    public boolean _30;
    public Object _31;
    public ErrorValue _32;
    public ErrorValue _33;
    public Object _34;
    public ErrorValue _35;
    public Object _36;
    public ObjectValue _37;
    public Object _38;
    public Object _39;
    public Object _40;
    public ObjectValue _41;
    public String _42;
    public ObjectValue _43;
    public Object _44;
    public ObjectValue _45;
    public ObjectValue _46;
    public Object _47;
    public Object _48;
    public boolean _49;
    public Object _50;
    public ObjectValue _51;
    public ObjectValue _52;
    public Object _53;
    public ObjectValue _54;
    public boolean _55;
    public Object _56;
    public ErrorValue _57;
    public ErrorValue _58;
    public Object _59;
    public ErrorValue _60;
    public ObjectValue _61;
    /**
     * Long slots such as this pair default to 0 and cannot hold null, so 0 doubles as the unset
     * value.
     */
    public long _62;
    public long _63;
    public ObjectValue _64;
    public String _65;
    public long _66;
    public long _67;
    public boolean _68;
    public ErrorValue _69;
    public ErrorValue _70;
    public String _71;
    public Object _72;
    public MapValue _73;
    public Object _74;
    public ErrorValue _75;
    public long _76;
    public long _77;
    public boolean _78;
    public Object _79;
    public Object _80;
    public Object _81;
    public ObjectValue _82;
    public Object _83;
    public boolean _84;
    public Object _85;
    public Object _86;
    public Object _87;
    public Object _88;
    public Object _89;
    public boolean _90;
    public Object _91;
    public ErrorValue _92;
    public ErrorValue _93;
    public Object _94;
    public ErrorValue _95;
    public Object _96;
    public MapValue _97;
    public MapValue _98;
    public Object _99;
    public Object _100;
    public TypedescValue _101;
    public TypedescValue _102;
    public Object _103;
    public Object _104;
    public Object _105;
    public boolean _106;
    public Object _107;
    public MapValue _108;
    public MapValue _109;
    public Object _110;
    public MapValue _111;
    public boolean _112;
    public Object _113;
    public ErrorValue _114;
    public ErrorValue _115;
    public Object _116;
    public ErrorValue _117;
    public MapValue _118;
    public Object _119;
    public String _120;
    public String _121;
    public MapValue _122;
    public String _123;
    public ErrorValue _124;
    public ErrorValue _125;
    public String _126;
    public String _127;
    public String _128;
    public String _129;
    public String _130;
    public String _131;
    public MapValue _132;
    public ObjectValue _133;
    public String _134;
    public String _135;
    public String _136;
    public Object _137;
    public MapValue _138;
    public Object _139;
    public ErrorValue _140;
    public ErrorValue _141;

    /**
     * Matches the state of the init frames below, where the value picks the case to resume at and
     * an unknown value makes __init_ save a new frame and return at once.
     */
    public int state;
}
