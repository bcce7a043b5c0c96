/*
 * Saved data map and state of an outbound provider's inspect routine.
 */
package ballerina.auth;

import org.ballerinalang.jvm.values.MapValue;

public class OutboundAuthProvider_inspectFrame {
    public Object _0;
    public MapValue _1;
    public int state;
}
