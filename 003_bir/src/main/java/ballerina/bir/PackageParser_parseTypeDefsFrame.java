/*
 * Stores state and fields _0 to _22 of array, map, object, String, long, boolean and Object types
 * as public slots with no logic of its own.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class PackageParser_parseTypeDefsFrame {

    public int state;
    public ArrayValue _0;
    public long _1;
    public ObjectValue _2;
    public ObjectValue _3;
    public String _4;
    public long _5;
    public ArrayValue _6;
    public ArrayValue _7;
    public long _8;
    /**
     * _8 through _12 are five consecutive longs that start at 0; _18 through _21 below are four
     * more.
     */
    public long _9;
    public long _10;
    public long _11;
    public long _12;
    public boolean _13;
    public Object _14;
    public ObjectValue _15;
    public MapValue _16;
    public ArrayValue _17;
    public long _18;
    public long _19;
    public long _20;
    public long _21;
    public ArrayValue _22;

}
