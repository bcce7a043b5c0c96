/*
 * Keeps a resumable snapshot in public slots _0 through _67 and an int state, with no _syn slots,
 * using the same push-on-suspend and pop-on-resume frame shape as Package.__init_.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class PackageParser_parseAnnotAttachmentsFrame {
    /**
     * ArrayValue slots such as _0, _1 and _2 hold the array objects themselves, so elements added
     * after saving are seen through the restored reference.
     */
    public ArrayValue _0;
    public ArrayValue _1;
    public ArrayValue _2;
    public long _3;
    public long _4;
    public ObjectValue _5;
    public ObjectValue _6;
    public String _7;
    public long _8;
    public long _9;
    public ObjectValue _10;
    public ObjectValue _11;
    public String _12;
    public long _13;
    public long _14;
    public long _15;
    public boolean _16;
    public ArrayValue _17;
    public ArrayValue _18;
    public long _19;
    public long _20;
    public long _21;
    public long _22;
    public ArrayValue _23;
    /**
     * Object slots from _24 onward, for example _27 to _33, take any value including null and need
     * a type check when read back.
     */
    public Object _24;
    public Object _25;
    public ArrayValue _26;
    public Object _27;
    public Object _28;
    public Object _29;
    public Object _30;
    public Object _31;
    public Object _32;
    public Object _33;
    public boolean _34;
    public Object _35;
    public Object _36;
    public Object _37;
    public Object _38;
    public boolean _39;
    public Object _40;
    public Object _41;
    public Object _42;
    public Object _43;
    public Object _44;
    public Object _45;
    public Object _46;
    public Object _47;
    public Object _48;
    public Object _49;
    public boolean _50;
    /**
     * long slots such as _51 and _55 hold 64-bit values, so they can be restored into long locals
     * without narrowing.
     */
    public long _51;
    public MapValue _52;
    public Object _53;
    public String _54;
    public long _55;
    public Object _56;
    public Object _57;
    public Object _58;
    public Object _59;
    public Object _60;
    public ObjectValue _61;
    public MapValue _62;
    public ArrayValue _63;
    public Object _64;
    public ArrayValue _65;
    public long _66;
    public ArrayValue _67;
    /**
     * state is written with the slots before the frame is pushed and chooses the resume point
     * after the frame is popped.
     */
    public int state;
}
