/*
 * Holds a large set of public, typed slots plus an int state, with no methods, so all reading and
 * writing happens in the code that uses it. The slots mix long, boolean, String, Object and the
 * Ballerina runtime ArrayValue and MapValue types. Nothing here sets a starting value, so each
 * field starts at its Java default: 0 for int and long, false for boolean, null for every
 * reference.
 */
package ballerina.cache;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class checkAndAddFrame {
    /**
     * Starts at 0 because no constructor or initializer sets it, so a fresh instance and one left
     * untouched hold the same value here.
     */
    public int state;
    public Object _0;
    public long _1;
    /**
     * The _syn booleans are separate from the numbered slots and sit next to them. Like every
     * boolean here, each starts false until assigned.
     */
    public boolean _syn0;
    /**
     * ArrayValue slots hold Ballerina runtime arrays and start null, so a reader must assign one
     * before using it.
     */
    public ArrayValue _2;
    public boolean _syn1;
    public ArrayValue _3;
    public boolean _syn2;
    public String _4;
    public boolean _syn3;
    public long _5;
    public boolean _syn4;
    public String _6;
    public long _8;
    public ArrayValue _10;
    public long _11;
    public long _12;
    public long _13;
    public long _14;
    public Object _16;
    public Object _17;
    public ArrayValue _18;
    public Object _20;
    public Object _21;
    public Object _22;
    public Object _24;
    public Object _25;
    public boolean _26;
    public Object _27;
    public Object _30;
    public boolean _31;
    public Object _32;
    public Object _33;
    public Object _35;
    public Object _37;
    public Object _38;
    public Object _40;
    public Object _41;
    public boolean _42;
    public long _43;
    /**
     * This is the only MapValue slot in this class, and it stays null until assigned.
     */
    public MapValue _44;
    public Object _45;
    public String _46;
    public Object _49;
    public Object _50;
    public Object _51;
    public Object _52;
    public ArrayValue _53;
    public long _54;
    public long _55;
    public boolean _56;
    public String _57;
    public ArrayValue _58;
    public long _59;
    public long _60;
    public ArrayValue _61;
    public long _62;
    public ArrayValue _63;
    public long _64;
    public long _65;
    public long _66;
    public boolean _67;
    public String _68;
    public ArrayValue _69;
    public long _70;
    public long _72;
    public ArrayValue _73;
    public long _74;
    public String _76;
    public ArrayValue _77;
    public long _78;
    public long _79;
    public ArrayValue _80;
    public long _81;
}
