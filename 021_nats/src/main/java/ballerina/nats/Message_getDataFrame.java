/*
 * getData saves and restores slots _1 to _3 and state here.
 */
package ballerina.nats;

import org.ballerinalang.jvm.values.ObjectValue;

public class Message_getDataFrame {
    public String _0;
    public String _1;
    public ObjectValue _2;
    public String _3;
    public int state;
}
