/*
 * Saves locals for a resumable call as public slots _0 through _83 plus an int state, with no _syn
 * slots, in the frame shape shown by Package.__init_: the slots are filled before a push onto the
 * strand's frames and copied back after a pop.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * A frame is only a holder: nothing here checks slot contents, so restoring relies on each slot
 * having been filled with a value of the slot's declared type.
 */
public class PackageParser_parseAnnotAttachmentFrame {
    public MapValue _0;
    public MapValue _1;
    public ObjectValue _2;
    public ObjectValue _3;
    public String _4;
    public MapValue _5;
    public MapValue _6;
    public ObjectValue _7;
    public ObjectValue _8;
    public String _9;
    public MapValue _10;
    public String _11;
    public ObjectValue _12;
    public ObjectValue _13;
    public String _14;
    public String _15;
    public ArrayValue _16;
    public ArrayValue _17;
    public long _18;
    public long _19;
    public ObjectValue _20;
    public ObjectValue _21;
    public String _22;
    public long _23;
    public ArrayValue _24;
    public long _25;
    public long _26;
    public long _27;
    public long _28;
    public ArrayValue _29;
    /**
     * Object slots such as _30, _31 and _33 to _39 can hold any value or null, so their real type
     * is known only from what was stored.
     */
    public Object _30;
    public Object _31;
    public ArrayValue _32;
    public Object _33;
    public Object _34;
    public Object _35;
    public Object _36;
    public Object _37;
    public Object _38;
    public Object _39;
    public boolean _40;
    public Object _41;
    public Object _42;
    public Object _43;
    public Object _44;
    public boolean _45;
    public Object _46;
    public Object _47;
    public Object _48;
    public Object _49;
    public Object _50;
    public Object _51;
    public Object _52;
    public Object _53;
    public Object _54;
    public Object _55;
    public boolean _56;
    /**
     * long slots such as _57 and _61 keep full 64-bit values, unlike state, which is an int.
     */
    public long _57;
    public MapValue _58;
    public Object _59;
    public String _60;
    public long _61;
    public Object _62;
    public Object _63;
    public Object _64;
    public Object _65;
    public Object _66;
    public ObjectValue _67;
    public MapValue _68;
    public ArrayValue _69;
    public Object _70;
    public ArrayValue _71;
    public long _72;
    public MapValue _73;
    public String _74;
    public MapValue _75;
    public String _76;
    public MapValue _77;
    public String _78;
    public MapValue _79;
    public String _80;
    public String _81;
    public String _82;
    public ArrayValue _83;
    /**
     * state defaults to 0 on a new frame, so a frame whose state is never set restores as state 0.
     */
    public int state;
}
