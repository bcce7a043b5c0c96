/*
 * Plain data in the ConstPool___init_Frame layout: numbered array, map, int, long, object and
 * string slots plus an int state. The class has no methods, so every slot starts at Java's
 * default.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ConstPoolParser_parseByteFrame {
    
    public ArrayValue _5;
    public MapValue _6;
    public int _4;
    public long _10;
    public Object _0;
    public Object _13;
    public ObjectValue _11;
    public ObjectValue _2;
    public ObjectValue _1;
    public ObjectValue _7;
    public String _3;
    public String _12;
    public String _8;
    public String _9;
    public int state;
}
