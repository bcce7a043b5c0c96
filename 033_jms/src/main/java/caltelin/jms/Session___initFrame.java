/*
 * Holds an untyped value, two objects, a map and two flags; every field starts null or false, and
 * state starts at 0.
 */
package caltelin.jms;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Session___initFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public ObjectValue _3;
    public int state;
}
