/*
 * Holds the saved local and state of Detail's init routine between suspensions.
 */
package ballerina.auth;

public class Detail___init_Frame {
    public Object _0;
    public Object _1;
    public int state;
}
