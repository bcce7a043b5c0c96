/*
 * Plain data holder without logic for the function LocalParticipant.notifyMe. It has two boolean
 * flags, an int resume state and 81 numbered temporaries, _0 to _80, all public fields read and
 * written by name.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Frame class for function LocalParticipant.notifyMe.
 */
public class LocalParticipant_notifyMeFrame {

    // Variables to keep track of the frame state
    public boolean _syn0;
    public boolean _syn1;
    /**
     * The resume point starts at 0 on a fresh frame, because Java zero-initialises int fields.
     */
    public int state;

    // Variables used to hold temp state
    public Object _0;
    /**
     * There is no ArrayValue slot here. The temps are Object, String, boolean, ObjectValue,
     * MapValue or ErrorValue.
     */
    public String _1;
    public String _2;
    public String _3;
    public String _4;
    public ObjectValue _5;
    public ObjectValue _6;
    public String _7;
    public String _8;
    public String _9;
    public String _10;
    public String _11;
    public String _12;
    /**
     * The boolean temps are _13, _21, _22, _29, _32, _51, _52, _59 and _62; as primitives they
     * read false until set.
     */
    public boolean _13;
    public Object _14;
    public ObjectValue _15;
    public ObjectValue _16;
    public String _17;
    public String _18;
    public Object _19;
    public String _20;
    public boolean _21;
    public boolean _22;
    public String _23;
    public ObjectValue _24;
    public ObjectValue _25;
    public String _26;
    public String _27;
    public String _28;
    public boolean _29;
    public String _30;
    public Object _31;
    public boolean _32;
    public Object _33;
    public String _34;
    /**
     * The ErrorValue temps come in runs: _35 and _36, _41 to _43, _48, _65 and _66, _71 to _73,
     * and _80.
     */
    public ErrorValue _35;
    public ErrorValue _36;
    public String _37;
    public Object _38;
    /**
     * MapValue appears only at _39, _46, _69 and _78.
     */
    public MapValue _39;
    public Object _40;
    public ErrorValue _41;
    public ErrorValue _42;
    public ErrorValue _43;
    public String _44;
    public Object _45;
    public MapValue _46;
    public Object _47;
    public ErrorValue _48;
    public String _49;
    public String _50;
    public boolean _51;
    public boolean _52;
    public String _53;
    public ObjectValue _54;
    public ObjectValue _55;
    public String _56;
    public String _57;
    public String _58;
    public boolean _59;
    public String _60;
    public Object _61;
    public boolean _62;
    public Object _63;
    public String _64;
    public ErrorValue _65;
    public ErrorValue _66;
    public String _67;
    public Object _68;
    public MapValue _69;
    public Object _70;
    public ErrorValue _71;
    public ErrorValue _72;
    public ErrorValue _73;
    public String _74;
    public String _75;
    public String _76;
    public Object _77;
    public MapValue _78;
    public Object _79;
    /**
     * The final slot, _80, is an ErrorValue and is null on a new frame.
     */
    public ErrorValue _80;
}
