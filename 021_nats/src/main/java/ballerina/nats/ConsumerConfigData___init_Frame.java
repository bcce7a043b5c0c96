/*
 * Saves ConsumerConfigData.__init_'s four temporaries and its resume state across a suspension.
 */
package ballerina.nats;

import org.ballerinalang.jvm.values.MapValue;

public class ConsumerConfigData___init_Frame {
    public Object _0;
    public boolean _1;
    public MapValue<String, Object> _2;
    public String _3;
    public Object _4;
    public int state;
}
