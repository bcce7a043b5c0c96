/*
 * Stores state, a _syn0 flag and numbered fields _0 to _24 of array, map, object, String, long,
 * boolean and Object types as plain public slots with no behaviour; each starts at its Java
 * default.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class PackageParser_parseFunctionsFrame {

    public int state;
    public boolean _syn0;
    public ArrayValue _0;
    public ArrayValue _1;
    public long _2;
    public ObjectValue _3;
    public ObjectValue _4;
    public String _5;
    public long _6;
    public ArrayValue _7;
    public ArrayValue _8;
    public long _9;
    /**
     * _9 through _13 are five adjacent long slots; as primitives they start at 0 and never hold
     * null.
     */
    public long _10;
    public long _11;
    public long _12;
    public long _13;
    public boolean _14;
    public Object _15;
    public ObjectValue _16;
    public ArrayValue _17;
    public MapValue _18;
    public ArrayValue _19;
    public long _20;
    public long _21;
    public long _22;
    public long _23;
    public ArrayValue _24;

}
