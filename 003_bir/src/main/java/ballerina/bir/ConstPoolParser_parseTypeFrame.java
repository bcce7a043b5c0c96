/*
 * Holds numbered array, long, object and string slots plus an int state as bare public fields,
 * like ConstPool___init_Frame. Since there is no constructor logic, reference slots start null and
 * numeric ones start at 0.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ConstPoolParser_parseTypeFrame {
    
    public ArrayValue _11;
    public ArrayValue _13;
    public ArrayValue _14;
    public ArrayValue _6;
    public long _1;
    public long _10;
    public long _17;
    public long _5;
    public Object _0;
    public Object _12;
    public Object _20;
    public ObjectValue _15;
    public ObjectValue _18;
    public ObjectValue _2;
    public ObjectValue _3;
    public ObjectValue _7;
    public ObjectValue _8;
    public int state;
    public String _16;
    public String _19;
    public String _4;
    public String _9;
}
