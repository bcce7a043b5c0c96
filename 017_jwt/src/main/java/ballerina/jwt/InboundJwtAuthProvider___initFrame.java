/*
 * Holds the parameters, locals and resume state of a paused __init call until it is resumed.
 */
package ballerina.jwt;

public class InboundJwtAuthProvider___initFrame {
    public Object pendingResult;
    public org.ballerinalang.jvm.values.MapValue config;
    public boolean flag;
    public org.ballerinalang.jvm.values.MapValue configCopy;
    public org.ballerinalang.jvm.values.ObjectValue selfRef;
    public String key;
    public Object valueObj;

    public int state;
}
