/*
 * Holds an untyped value, a map, a flag and an object; fields start null or false, and state
 * starts at 0.
 */
package caltelin.jms;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Connection___initFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public int state;
}
