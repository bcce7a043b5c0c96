/*
 * Saved locals of ConnectionManager.getPoolConfiguration, which restores _1 to _3 and state. That
 * method never touches _0.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ConnectionManager_getPoolConfigurationFrame {
    public MapValue _0;
    public MapValue _1;
    public ObjectValue _2;
    public String _3;
    public int state;
}
