/*
 * Keeps Connection.__init's config, integrity flag, temporaries and resume state while its strand
 * is suspended.
 */
package ballerina.nats;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Connection___initFrame {
    public Object _0;
    public MapValue<String, Object> _1;
    public boolean _syn0;
    public ObjectValue _2;
    public MapValue<String, Object> _3;
    public Object _4;
    public Object _5;
    public int state;
}
