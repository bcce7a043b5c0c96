/*
 * Plain data holder with no methods for the function LocalParticipant.notify. It has two boolean
 * flags, an int resume state and 138 numbered temporaries, _0 to _137, all public and mutable.
 * Fields are read and written by name, so their declaration order carries no meaning.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Frame class for function LocalParticipant.notify.
 */
public class LocalParticipant_notifyFrame {

    // Variables to keep track of the frame state
    public boolean _syn0;
    /**
     * _syn0 and _syn1 are primitive booleans, so they read false on a new frame until something
     * sets them; nothing in this class does.
     */
    public boolean _syn1;
    /**
     * The resume point is an int, and Java starts it at 0. In the __init_ methods elsewhere in
     * this package, a saved state like this is read back to pick the switch case to resume at.
     */
    public int state;

    // Variables used to hold temp state
    public Object _0;
    /**
     * Each slot's type fixes what it can hold. Object slots take any value, including boxed
     * primitives, while a typed slot such as this String takes only that type.
     */
    public String _1;
    public Object _2;
    /**
     * The boolean temps are _3, _19, _24, _35, _50, _74, _96, _101, _112 and _131. They are
     * primitives, so an unset one reads false, never null.
     */
    public boolean _3;
    public Object _4;
    /**
     * The only array-typed temps in this frame are _5, _6, _11, _82, _83 and _88.
     */
    public ArrayValue _5;
    public ArrayValue _6;
    /**
     * The ObjectValue temps are _7, _58, _62, _65, _66, _84, _123, _126 and _127; each is null
     * until assigned.
     */
    public ObjectValue _7;
    public String _8;
    public Object _9;
    public Object _10;
    public ArrayValue _11;
    public Object _12;
    public Object _13;
    public Object _14;
    public Object _15;
    public Object _16;
    public Object _17;
    public Object _18;
    public boolean _19;
    public Object _20;
    public Object _21;
    public Object _22;
    public Object _23;
    public boolean _24;
    public Object _25;
    public Object _26;
    public Object _27;
    public Object _28;
    public Object _29;
    public Object _30;
    public Object _31;
    public Object _32;
    public Object _33;
    public Object _34;
    public boolean _35;
    /**
     * The MapValue temps are _36, _37, _40, _48, _113, _114 and _117.
     */
    public MapValue _36;
    public MapValue _37;
    public Object _38;
    public String _39;
    public MapValue _40;
    public Object _41;
    public Object _42;
    public Object _43;
    public Object _44;
    public String _45;
    public Object _46;
    public String _47;
    public MapValue _48;
    public String _49;
    public boolean _50;
    public Object _51;
    public String _52;
    public String _53;
    public String _54;
    public String _55;
    public String _56;
    public String _57;
    public ObjectValue _58;
    public String _59;
    public String _60;
    public Object _61;
    public ObjectValue _62;
    public String _63;
    public String _64;
    public ObjectValue _65;
    public ObjectValue _66;
    public String _67;
    public String _68;
    public Object _69;
    public Object _70;
    public Object _71;
    public String _72;
    public String _73;
    public boolean _74;
    public Object _75;
    public Object _76;
    public String _77;
    public Object _78;
    public Object _79;
    public String _80;
    public Object _81;
    public ArrayValue _82;
    public ArrayValue _83;
    public ObjectValue _84;
    public String _85;
    public Object _86;
    public Object _87;
    public ArrayValue _88;
    public Object _89;
    public Object _90;
    public Object _91;
    public Object _92;
    public Object _93;
    public Object _94;
    public Object _95;
    public boolean _96;
    public Object _97;
    public Object _98;
    public Object _99;
    public Object _100;
    public boolean _101;
    public Object _102;
    public Object _103;
    public Object _104;
    public Object _105;
    public Object _106;
    public Object _107;
    public Object _108;
    public Object _109;
    public Object _110;
    public Object _111;
    public boolean _112;
    public MapValue _113;
    public MapValue _114;
    public Object _115;
    public String _116;
    public MapValue _117;
    public Object _118;
    public Object _119;
    public Object _120;
    public Object _121;
    public Object _122;
    public ObjectValue _123;
    public String _124;
    public String _125;
    public ObjectValue _126;
    public ObjectValue _127;
    public String _128;
    public String _129;
    public Object _130;
    public boolean _131;
    public Object _132;
    public Object _133;
    /**
     * _134 is the only ErrorValue-typed slot in this frame.
     */
    public ErrorValue _134;
    public Object _135;
    public Object _136;
    /**
     * This is the last temp, which makes 138 in all.
     */
    public Object _137;
}
