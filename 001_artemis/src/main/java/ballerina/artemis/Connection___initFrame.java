/*
 * Plain holder of locals and a state value for Connection's __init, using the same numbered-field
 * layout as the other frames. It mixes strings, maps, objects and booleans, with two extra
 * booleans named _syn0 and _syn1.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Connection___initFrame {
    public Object _0;
    public String _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public Object _3;
    public Object _4;
    public MapValue _5;
    public MapValue _6;
    public boolean _7;
    public Object _8;
    public MapValue _9;
    public Object _10;
    public ObjectValue _11;
    public ObjectValue _12;
    public String _13;
    public Object _14;
    public MapValue _15;
    public String _16;
    public String _17;
    public MapValue _18;
    public Object _19;
    public Object _20;
    public int state;
}
