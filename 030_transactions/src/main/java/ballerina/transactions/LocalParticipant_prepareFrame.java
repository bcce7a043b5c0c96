/*
 * Plain data holder without logic for the function LocalParticipant.prepare. It has one boolean
 * flag, an int resume state and 77 numbered temporaries, _0 to _76, all public. Unlike the notify
 * frames, it carries only _syn0.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Frame class for function LocalParticipant.prepare.
 */
public class LocalParticipant_prepareFrame {

    // Variables to keep track of the frame state
    public boolean _syn0;
    /**
     * The resume state is 0 until assigned.
     */
    public int state;

    // Variables used to hold temp state
    public ArrayValue _0;
    public String _1;
    /**
     * The array-typed temps are _0, _2, _3, _8, _54 and _71.
     */
    public ArrayValue _2;
    public ArrayValue _3;
    public ObjectValue _4;
    public String _5;
    public Object _6;
    public Object _7;
    public ArrayValue _8;
    public Object _9;
    public Object _10;
    public Object _11;
    public Object _12;
    public Object _13;
    public Object _14;
    public Object _15;
    public boolean _16;
    public Object _17;
    public Object _18;
    public Object _19;
    public Object _20;
    public boolean _21;
    public Object _22;
    public Object _23;
    public Object _24;
    public Object _25;
    public Object _26;
    public Object _27;
    public Object _28;
    public Object _29;
    public Object _30;
    public Object _31;
    public boolean _32;
    /**
     * The MapValue temps are _33, _34, _37 and _43; this frame has no ErrorValue slot.
     */
    public MapValue _33;
    public MapValue _34;
    public Object _35;
    public String _36;
    public MapValue _37;
    public Object _38;
    public Object _39;
    public Object _40;
    public Object _41;
    public String _42;
    public MapValue _43;
    public String _44;
    public String _45;
    public boolean _46;
    public Object _47;
    public String _48;
    public String _49;
    public ObjectValue _50;
    public String _51;
    public String _52;
    public Object _53;
    public ArrayValue _54;
    /**
     * _55 is the first of six primitive long slots: _55, _68, _70, _72, _74 and _76. They cannot
     * hold null and read 0 until set.
     */
    public long _55;
    public ObjectValue _56;
    public String _57;
    public ObjectValue _58;
    public ObjectValue _59;
    public String _60;
    public String _61;
    public String _62;
    public ObjectValue _63;
    public ObjectValue _64;
    public String _65;
    public String _66;
    public Object _67;
    public long _68;
    public ObjectValue _69;
    public long _70;
    public ArrayValue _71;
    public long _72;
    public Object _73;
    public long _74;
    public ObjectValue _75;
    /**
     * The last slot, _76, is a long, so an untouched frame reports 0 here, not null.
     */
    public long _76;
}
