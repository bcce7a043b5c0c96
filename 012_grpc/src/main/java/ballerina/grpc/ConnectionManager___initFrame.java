/*
 * Saved locals of ConnectionManager.__init. Fields _1 to _9 hold its nine temporaries in
 * declaration order, and state holds the case to resume at, which is 1 after a yielding
 * initGlobalPool call.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ConnectionManager___initFrame {
    public Object _0;
    public MapValue _1;
    public ObjectValue _2;
    public String _3;
    public ObjectValue _4;
    public MapValue _5;
    public ObjectValue _6;
    public String _7;
    public Object _8;
    public Object _9;
    public int state;
}
