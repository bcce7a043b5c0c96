/*
 * A plain holder of public fields with no behaviour: numbered Object, map, string and ObjectValue
 * slots, two boolean `_syn` flags, and an int state.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class BirChannelReader___initFrame{
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public ObjectValue _3;
    public ObjectValue _4;
    public String _5;
    public MapValue _6;
    public ObjectValue _7;
    public String _8;
    public Object _9;
    public int state;
}
