/*
 * Holds a resumable snapshot as public slots _0 through _63, a boolean _syn0 and an int state, in
 * the frame shape that Package.__init_ fills before pushing onto a strand and reads after popping.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class PackageParser_parseConstantsFrame {
    public Object _0;
    public ArrayValue _1;
    /**
     * _syn0 is a plain boolean slot placed between _1 and _2; like the others it defaults to false
     * until set.
     */
    public boolean _syn0;
    public long _2;
    public ObjectValue _3;
    public ObjectValue _4;
    public String _5;
    public long _6;
    public long _7;
    public long _8;
    public long _9;
    public long _10;
    public boolean _11;
    public String _12;
    public ObjectValue _13;
    public ObjectValue _14;
    public String _15;
    public String _16;
    public long _17;
    public ObjectValue _18;
    public ObjectValue _19;
    public String _20;
    public long _21;
    public Object _22;
    public ObjectValue _23;
    public ObjectValue _24;
    public String _25;
    public Object _26;
    public long _27;
    public ObjectValue _28;
    public ObjectValue _29;
    public String _30;
    public long _31;
    public ObjectValue _32;
    public ObjectValue _33;
    public String _34;
    public long _35;
    /**
     * Reference slots such as _36, _37 and _38 keep the objects they point to, not copies, so
     * later changes to those objects show up after restore.
     */
    public ArrayValue _36;
    public MapValue _37;
    public MapValue _38;
    public String _39;
    public Object _40;
    public String _41;
    public String _42;
    public MapValue _43;
    public String _44;
    public String _45;
    public String _46;
    public Object _47;
    public String _48;
    public long _49;
    public Object _50;
    public MapValue _51;
    public ArrayValue _52;
    public long _53;
    public MapValue _54;
    public MapValue _55;
    public MapValue _56;
    public ObjectValue _57;
    public String _58;
    public String _59;
    public long _60;
    public long _61;
    public long _62;
    public Object _63;
    /**
     * A new frame starts with state 0, every long slot at 0 and every reference slot null until
     * assigned.
     */
    public int state;
}
