/*
 * Stores a resumable snapshot as public slots _0 through _81, a boolean _syn0 and an int state,
 * following the frame pattern of Package.__init_, where locals are copied into the slots before a
 * push and read back after a pop.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class PackageParser_getErrorEntriesFrame {
    public ArrayValue _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ArrayValue _2;
    public ArrayValue _3;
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
    /**
     * Object slots such as _17 and _25 through _27 accept any value, including null or a boxed
     * number, so whoever reads them back needs a cast or type check.
     */
    public Object _17;
    public ObjectValue _18;
    public MapValue _19;
    public ArrayValue _20;
    public long _21;
    public boolean _22;
    public ObjectValue _23;
    public String _24;
    public Object _25;
    public Object _26;
    public Object _27;
    public ArrayValue _28;
    public long _29;
    public Object _30;
    public Object _31;
    public Object _32;
    public boolean _33;
    public Object _34;
    public Object _35;
    public Object _36;
    public Object _37;
    public boolean _38;
    public Object _39;
    /**
     * MapValue slots keep the map object itself, not a copy, so changes made to that map after it
     * is stored are visible when it is read back.
     */
    public MapValue _40;
    public MapValue _41;
    public Object _42;
    public Object _43;
    public Object _44;
    public MapValue _45;
    public Object _46;
    public Object _47;
    /**
     * The long slots _48 to _50 and _74 to _80 hold 64-bit values; copying one into an int local
     * would need an explicit narrowing cast.
     */
    public long _48;
    public long _49;
    public long _50;
    public boolean _51;
    public Object _52;
    public String _53;
    public MapValue _54;
    public MapValue _55;
    public MapValue _56;
    public Object _57;
    public String _58;
    public String _59;
    public String _60;
    public String _61;
    public String _62;
    public MapValue _63;
    public MapValue _64;
    public MapValue _65;
    public Object _66;
    public String _67;
    public String _68;
    public String _69;
    public Object _70;
    public MapValue _71;
    public Object _72;
    public ArrayValue _73;
    public long _74;
    public long _75;
    public long _76;
    public long _77;
    public long _78;
    public long _79;
    public long _80;
    public ArrayValue _81;
    /**
     * state is an int, like Package.__init_'s i, and is the value a resumed method switches on to
     * pick where it continues.
     */
    public int state;
}
