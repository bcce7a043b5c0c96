/*
 * Stores StreamingClient.__init's client local at _1 and its switch state for resuming.
 */
package ballerina.grpc;

public class StreamingClient___initFrame {

    public Object _0;
    public Object _1;
    public int state;
}
