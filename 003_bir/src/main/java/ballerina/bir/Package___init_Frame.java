/*
 * Holds fields _0 to _26 and an int state as public slots with no methods. state is declared last
 * here, which has no effect on how it is accessed.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class Package___init_Frame {
    
    public Object _0;
    public ArrayValue _1;
    public long _2;
    public MapValue _3;
    public String _4;
    public ArrayValue _5;
    public long _6;
    public MapValue _7;
    public String _8;

    /**
     * Blank lines split the fields into groups, mostly an array, a long, a map and a String, or
     * two maps and a String; the grouping is layout only.
     */
    public ArrayValue _9;
    public long _10;
    public MapValue _11;
    public String _12;
 
    public MapValue _13;
    public MapValue _14;
    public String _15;

    public MapValue _16;
    public MapValue _17;
    public String _18;

    public ArrayValue _19;
    public long _20;
    public MapValue _21;
    public String _22;

    public MapValue _23;
    public MapValue _24;
    public String _25;

    public Object _26;
    public int state;
}
