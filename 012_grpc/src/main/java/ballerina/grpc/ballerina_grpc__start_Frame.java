package ballerina.grpc;

/**
 * Holds the saved local and switch state of a suspended module start, so a later call can resume
 * at that case.
 */
public class ballerina_grpc__start_Frame {
    public Object _0;
    public int state;
}
