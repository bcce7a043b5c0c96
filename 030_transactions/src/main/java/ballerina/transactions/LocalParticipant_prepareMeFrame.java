/*
 * Plain data holder without logic for the function LocalParticipant.prepareMe. It has two boolean
 * flags, an int resume state and 85 numbered temporaries, _0 to _84, as public fields read and
 * written by name.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Frame class for function LocalParticipant.prepareMe.
 */
public class LocalParticipant_prepareMeFrame {

    // Variables to keep track of the frame state
    public boolean _syn0;
    public boolean _syn1;
    /**
     * The resume state is 0 on a new frame.
     */
    public int state;

    // Variables used to hold temp state
    public Object _0;
    public String _1;
    public String _2;
    public String _3;
    public String _4;
    public String _5;
    public String _6;
    /**
     * MapValue appears only at _7 and _15 in this frame.
     */
    public MapValue _7;
    public String _8;
    /**
     * The boolean temps are _9, _10, _25, _46, _51, _54 and _55; as primitives they read false
     * until assigned.
     */
    public boolean _9;
    public boolean _10;
    /**
     * The ErrorValue temps are _11, _12 and _17, and no others.
     */
    public ErrorValue _11;
    public ErrorValue _12;
    public String _13;
    public Object _14;
    public MapValue _15;
    public Object _16;
    public ErrorValue _17;
    public Object _18;
    /**
     * The ObjectValue temps are _19, _20, _31, _40, _41, _59, _60, _66 and _77.
     */
    public ObjectValue _19;
    public ObjectValue _20;
    public String _21;
    public String _22;
    public Object _23;
    public String _24;
    public boolean _25;
    public String _26;
    public Object _27;
    public Object _28;
    public String _29;
    public String _30;
    public ObjectValue _31;
    public String _32;
    public String _33;
    public String _34;
    public String _35;
    public Object _36;
    public Object _37;
    public String _38;
    public Object _39;
    public ObjectValue _40;
    public ObjectValue _41;
    public String _42;
    public String _43;
    public Object _44;
    public String _45;
    public boolean _46;
    public String _47;
    public Object _48;
    public Object _49;
    public String _50;
    public boolean _51;
    public String _52;
    public String _53;
    public boolean _54;
    public boolean _55;
    public Object _56;
    public Object _57;
    public String _58;
    public ObjectValue _59;
    public ObjectValue _60;
    public String _61;
    public String _62;
    public Object _63;
    public String _64;
    public String _65;
    public ObjectValue _66;
    public String _67;
    public String _68;
    public String _69;
    public String _70;
    public Object _71;
    public Object _72;
    public String _73;
    public Object _74;
    public String _75;
    public String _76;
    public ObjectValue _77;
    public String _78;
    public String _79;
    public String _80;
    public String _81;
    public Object _82;
    public Object _83;
    /**
     * _84 is the last slot and a String; there is no array-typed slot in this frame.
     */
    public String _84;
}
