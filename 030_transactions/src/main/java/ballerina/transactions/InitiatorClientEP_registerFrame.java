/*
 * Holds a long run of public, mutable slots, _0 to _116, mixing Object, String, ArrayValue,
 * MapValue, ObjectValue, ErrorValue, TypedescValue, long and boolean, plus three _syn booleans and
 * an int state. Nothing is initialised, so references start null, numbers 0 and booleans false.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;

public class InitiatorClientEP_registerFrame {
    public Object _0;
    public String _1;
    /**
     * _syn0, _syn1 and _syn2 are booleans outside the numbered sequence, declared right after _1,
     * _2 and _3 respectively.
     */
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public ArrayValue _3;
    public boolean _syn2;
    public ObjectValue _4;
    public ObjectValue _5;
    public ObjectValue _6;
    public String _7;
    public String _8;
    public String _9;
    public String _10;
    public MapValue _11;
    public MapValue _12;
    public String _13;
    public String _14;
    public String _15;
    public String _16;
    public String _17;
    public ArrayValue _18;
    public Object _19;
    public Object _20;
    public Object _21;
    public Object _22;
    /**
     * One of three TypedescValue slots, with the others at _112 and _113 near the end.
     */
    public TypedescValue _23;
    public Object _24;
    public MapValue _25;
    /**
     * The types of _26 to _38 (Object, boolean, five Objects, boolean, Object, two ErrorValues,
     * Object, ErrorValue) repeat exactly at _96 to _108.
     */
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
    public ObjectValue _41;
    public ObjectValue _42;
    public ObjectValue _43;
    public Object _44;
    public ObjectValue _45;
    public ObjectValue _46;
    public Object _47;
    public Object _48;
    public Object _49;
    public ObjectValue _50;
    public String _51;
    public ObjectValue _52;
    public Object _53;
    public ObjectValue _54;
    public ObjectValue _55;
    public Object _56;
    public Object _57;
    public boolean _58;
    public Object _59;
    public ObjectValue _60;
    public ObjectValue _61;
    public Object _62;
    public ObjectValue _63;
    public boolean _64;
    public Object _65;
    /**
     * _66, _67, _68 and _69 follow the same two ErrorValues, Object, ErrorValue order as _35 to
     * _38 and _105 to _108.
     */
    public ErrorValue _66;
    public ErrorValue _67;
    public Object _68;
    public ErrorValue _69;
    public ObjectValue _70;
    public long _71;
    public long _72;
    public ObjectValue _73;
    public String _74;
    public long _75;
    public long _76;
    public boolean _77;
    public ErrorValue _78;
    public ErrorValue _79;
    public String _80;
    public String _81;
    public String _82;
    public String _83;
    public String _84;
    public String _85;
    public long _86;
    public String _87;
    public Object _88;
    public MapValue _89;
    public Object _90;
    public ErrorValue _91;
    public Object _92;
    public Object _93;
    public Object _94;
    public ObjectValue _95;
    public Object _96;
    public boolean _97;
    public Object _98;
    public Object _99;
    public Object _100;
    public Object _101;
    public Object _102;
    public boolean _103;
    public Object _104;
    public ErrorValue _105;
    public ErrorValue _106;
    public Object _107;
    public ErrorValue _108;
    public Object _109;
    public Object _110;
    public Object _111;
    public TypedescValue _112;
    public TypedescValue _113;
    public Object _114;
    public Object _115;
    public Object _116;
    /**
     * Plain int with no behavior here; it reads 0 until assigned.
     */
    public int state;
}
