/*
 * Holds a plain record of public mutable fields with no constructor or methods: an int state and
 * numbered slots typed as ArrayValue, MapValue, ObjectValue, String, boolean and Object. Since
 * nothing initialises them, a fresh instance has state 0, every boolean false and every reference
 * null until some caller writes them, and every field can be read or overwritten directly.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class generateAnnotLoadFrame {
    public int state;
    public Object _0;
    public ObjectValue _1;
    /**
     * As in the other frame class, _syn0, _syn1 and _syn2 follow _1, _2 and _3 in turn.
     */
    public boolean _syn0;
    public ArrayValue _2;
    public boolean _syn1;
    public String _3;
    public boolean _syn2;
    public String _4;
    /**
     * Indices are not contiguous (_5, _9 and _11 are among those absent), so a field's number does
     * not give its position in the class.
     */
    public String _6;
    public String _7;
    public boolean _8;
    public ArrayValue _10;
    public Object _12;
    public Object _13;
    public ArrayValue _14;
    public Object _16;
    public Object _17;
    public Object _18;
    public Object _20;
    public Object _21;
    public boolean _22;
    public Object _23;
    public Object _26;
    public boolean _27;
    public Object _28;
    public Object _29;
    public Object _31;
    public Object _33;
    public Object _34;
    public Object _36;
    public Object _37;
    public boolean _38;
    public Object _39;
    public MapValue _40;
    public Object _41;
    public String _42;
    public Object _45;
    public Object _46;
    public Object _47;
    public MapValue _48;
    public Object _49;
    public Object _51;
    public MapValue _53;
    public String _54;
    public boolean _55;
    public boolean _56;
    public Object _57;
    public Object _60;
    public Object _61;
    public boolean _62;
    public ObjectValue _63;
    public String _64;
    public MapValue _65;
    public Object _66;
}
