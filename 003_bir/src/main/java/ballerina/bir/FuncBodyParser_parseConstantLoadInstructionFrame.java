/*
 * Keeps public, mutable slots of runtime map and object values, longs, an int, booleans, a double
 * and strings, plus an int state, and has no behaviour of its own; a fresh instance holds null, 0,
 * 0.0 or false in every field.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class FuncBodyParser_parseConstantLoadInstructionFrame {
    public MapValue _0;
    public MapValue _1;
    public boolean _syn0;
    public Object _2;
    public ObjectValue _3;
    public ObjectValue _4;
    public java.lang.String _5;
    public Object _6;
    public MapValue _7;
    public ObjectValue _8;
    public MapValue _9;
    public Object _10;
    public Object _11;
    public long _12;
    public boolean _13;
    public Object _14;
    public Object _15;
    public ObjectValue _16;
    public ObjectValue _17;
    public java.lang.String _18;
    /**
     * From _19 through _58 the fields form five groups of eight. The first slot of each group is a
     * long, an int, a String, a String or a boolean in turn, and the other seven are always a
     * boolean, three Objects, two ObjectValues and a String; for example, the group at _43 starts
     * with String _43 and ends with String _50.
     */
    public long _19;
    public boolean _20;
    public Object _21;
    public Object _22;
    public Object _23;
    public ObjectValue _24;
    public ObjectValue _25;
    public java.lang.String _26;
    /**
     * _27 is a 32-bit int rather than a 64-bit long, so storing a long here needs an explicit
     * cast.
     */
    public int _27;
    public boolean _28;
    public Object _29;
    public Object _30;
    public Object _31;
    public ObjectValue _32;
    public ObjectValue _33;
    public java.lang.String _34;
    public java.lang.String _35;
    public boolean _36;
    public Object _37;
    public Object _38;
    public Object _39;
    public ObjectValue _40;
    public ObjectValue _41;
    public java.lang.String _42;
    public java.lang.String _43;
    public boolean _44;
    public Object _45;
    public Object _46;
    public Object _47;
    public ObjectValue _48;
    public ObjectValue _49;
    public java.lang.String _50;
    public boolean _51;
    public boolean _52;
    public Object _53;
    public Object _54;
    public Object _55;
    public ObjectValue _56;
    public ObjectValue _57;
    public java.lang.String _58;
    /**
     * A double defaults to 0.0, so reading it cannot tell an unset slot from a stored zero.
     */
    public double _59;
    public MapValue _60;
    public MapValue _61;
    public java.lang.String _62;
    public MapValue _63;
    public java.lang.String _64;
    public Object _65;
    public java.lang.String _66;
    public java.lang.String _67;
    public MapValue _68;
    public java.lang.String _69;
    public Object _70;
    public java.lang.String _71;
    public Object _72;
    public MapValue _73;
    public int state;
}
