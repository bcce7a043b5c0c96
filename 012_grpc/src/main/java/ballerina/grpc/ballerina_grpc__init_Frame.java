package ballerina.grpc;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Holds the saved locals and switch state of a suspended module init: the ConnectionManager being
 * built and published, so a later call can resume at that case.
 */
public class ballerina_grpc__init_Frame {
    public Object _0;
    public ObjectValue _2;
    public ObjectValue _4;
    public Object _5;
    public ObjectValue _7;
    public int state;
}
