/*
 * Saved resume point for module init: one local value and its state.
 */
package ballerina.nats;

public class ballerina_nats__init_Frame {
    public Object _0;
    public int state;
}
