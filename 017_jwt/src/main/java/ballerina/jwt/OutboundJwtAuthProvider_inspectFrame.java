/*
 * Holds inspect's arguments, a pending value and state while a call is paused.
 */
package ballerina.jwt;

import org.ballerinalang.jvm.values.MapValue;

public class OutboundJwtAuthProvider_inspectFrame {
    public Object spare;
    public MapValue value;
    public boolean validate;
    public Object pending;
    public int state;
}
