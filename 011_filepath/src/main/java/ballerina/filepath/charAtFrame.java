/*
 * Public-field holder for a resume state and saved values: a String in _1 and a long in _2, with
 * booleans _syn0 and _syn1 beside them, and then longs, strings, error values, maps, an array and
 * untyped objects up to _36. The declared field types fix what each slot may hold, and assigning
 * another type will not compile.
 */
package ballerina.filepath;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

public class charAtFrame {
    public int state;
    public Object _0;
    public String _1;
    public boolean _syn0;
    public long _2;
    public boolean _syn1;
    public long _3;
    public String _4;
    public long _6;
    public long _7;
    public boolean _8;
    public ErrorValue _9;
    public String _11;
    public Object _12;
    public MapValue _13;
    public Object _14;
    public MapValue _15;
    public String _16;
    public String _17;
    public ArrayValue _18;
    public long _19;
    public Object _20;
    public long _21;
    public long _22;
    public Object _23;
    public long _24;
    public long _25;
    public String _26;
    public Object _27;
    public Object _28;
    public String _31;
    public long _32;
    public long _33;
    public long _34;
    public long _35;
    public String _36;
}
