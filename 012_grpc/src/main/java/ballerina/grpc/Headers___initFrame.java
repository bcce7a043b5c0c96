/*
 * Saved result and resume state of Headers.__init. That method leaves _0 unused.
 */
package ballerina.grpc;

public class Headers___initFrame {
    public Object _0;
    public Object _1;
    public int state;
}
