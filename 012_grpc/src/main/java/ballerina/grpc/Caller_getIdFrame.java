package ballerina.grpc;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved state for Caller.getId. Slots _1 to _3 hold its temporaries.
 */
public class Caller_getIdFrame {
    public long _0;
    public long _1;
    public ObjectValue _2;
    public String _3;
    public int state;
}
