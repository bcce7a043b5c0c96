package ballerina.auth;

/**
 * Saved resume point of the module's start function. _0 holds its pending result.
 */
public class ballerina_auth__start_Frame {
    public Object _0;
    public int state;
}
