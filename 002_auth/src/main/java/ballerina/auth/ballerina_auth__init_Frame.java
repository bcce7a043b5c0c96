package ballerina.auth;

/**
 * Saved resume point of the module's init function. _0 holds its pending result.
 */
public class ballerina_auth__init_Frame {
    public Object _0;
    public int state;
}
