/*
 * Same shape as the start frame: two untyped slots plus resume state.
 */
package ballerina.nats;

public class Listener___stopFrame {
    public Object _0;
    public java.lang.Object _1;
    public int state;
}
