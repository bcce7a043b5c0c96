/*
 * Container with no methods: an int resume state, an untyped _0, an array in _1, a boolean _syn0
 * kept apart from the numbered sequence, and then mostly long slots mixed with booleans, strings
 * and arrays up to _49. Numbers missing from the sequence have no field, so code that stores
 * values here must use the exact field names.
 */
package ballerina.filepath;

import org.ballerinalang.jvm.values.ArrayValue;

public class buildUnixPathFrame {
    public int state;
    public Object _0;
    public ArrayValue _1;
    public boolean _syn0;
    public long _2;
    public Object _3;
    public ArrayValue _4;
    public long _6;
    public long _7;
    public boolean _8;
    public String _10;
    public long _11;
    public long _13;
    public long _14;
    public boolean _15;
    public ArrayValue _16;
    public long _17;
    public String _18;
    public String _19;
    public boolean _20;
    public long _21;
    public long _22;
    public long _24;
    public long _25;
    public boolean _26;
    public String _28;
    public String _29;
    public ArrayValue _30;
    public long _31;
    public long _33;
    public long _34;
    public long _36;
    public long _37;
    public boolean _38;
    public String _39;
    public String _40;
    public String _41;
    public ArrayValue _42;
    public long _43;
    public String _44;
    public long _46;
    public long _47;
    public String _49;
}
