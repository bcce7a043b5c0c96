/*
 * Holds IOError.__init_'s single temporary and resume state while suspended.
 */
package ballerina.nats;

public class IOError___init_Frame {
    public Object _0;
    public Object _1;
    public int state;
}
