/*
 * Holds numbered public slots of array, map, boolean, long, object and string type, including one
 * named _syn0, plus an int state. This is the ConstPool___init_Frame layout, with no methods.
 * Unassigned slots read as null, 0 or false.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ConstPoolParser___initFrame {
    
    public ArrayValue _5;
    public MapValue _2;
    public boolean _syn0;
    public long _6;
    public long _12;
    public ObjectValue _13;
    public ObjectValue _9;
    public ObjectValue _10;
    public ObjectValue _3;
    public ObjectValue _1;
    public ObjectValue _7;
    public Object _15;
    public Object _0;
    public String _4;
    public String _8;
    public String _14;
    public String _11;
    public int state;
}
