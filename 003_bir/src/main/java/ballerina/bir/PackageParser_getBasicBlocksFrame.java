/*
 * Carries a snapshot of locals in public slots _0 through _47, a boolean _syn0 and an int state,
 * matching the frame shape that Package.__init_ pushes onto a strand's frames and pops on resume.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class PackageParser_getBasicBlocksFrame {
    public ArrayValue _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ArrayValue _2;
    public ArrayValue _3;
    /**
     * Slots such as _4, _5 and _9 through _15 are long, so 64-bit values are stored without
     * narrowing.
     */
    public long _4;
    public long _5;
    public ObjectValue _6;
    public ObjectValue _7;
    public String _8;
    public long _9;
    public long _10;
    public long _11;
    public long _12;
    public long _13;
    public long _14;
    public long _15;
    public boolean _16;
    public ArrayValue _17;
    public ObjectValue _18;
    public boolean _19;
    public ObjectValue _20;
    public String _21;
    public ArrayValue _22;
    public Object _23;
    public ArrayValue _24;
    public long _25;
    public MapValue _26;
    public ArrayValue _27;
    public long _28;
    public long _29;
    public long _30;
    public long _31;
    public boolean _32;
    public ObjectValue _33;
    public String _34;
    public Object _35;
    public ArrayValue _36;
    public long _37;
    public MapValue _38;
    public ArrayValue _39;
    public long _40;
    public long _41;
    public long _42;
    public long _43;
    public long _44;
    public long _45;
    public long _46;
    public ArrayValue _47;
    /**
     * A frame made with the default constructor starts with state 0 and every slot at null, 0 or
     * false until assigned.
     */
    public int state;
}
