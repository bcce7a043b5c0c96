/*
 * Holds __init's locals between suspensions; __init saves and restores slots _1 to _4 and state.
 */
package ballerina.nats;

import org.ballerinalang.jvm.values.ObjectValue;

public class Message___initFrame {
    public java.lang.Object _0;
    public String _1;
    public ObjectValue _2;
    public String _3;
    public Object _4;
    public int state;
}
