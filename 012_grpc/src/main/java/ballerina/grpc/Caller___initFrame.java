package ballerina.grpc;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved state for Caller.__init. Slots _1 to _9 hold the default, receiver and field name of
 * remoteDetails, local and instanceId, in that order.
 */
public class Caller___initFrame {
    public Object _0;
    public MapValue _1;
    public ObjectValue _2;
    public String _3;
    public MapValue _4;
    public ObjectValue _5;
    public String _6;
    public long _7;
    public ObjectValue _8;
    public String _9;
    public int state;
}
