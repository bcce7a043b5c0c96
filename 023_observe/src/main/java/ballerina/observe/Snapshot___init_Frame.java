/*
 * Resume state and one saved value for the initializer above.
 */
package ballerina.observe;

public class Snapshot___init_Frame {
    public Object _0;
    public Object _1;
    public int state;
}
