package ballerina.oauth2;

/**
 * Saved resume point of the module's start function. _0 holds its pending result.
 */
public class ballerina_oauth2__start_Frame {
    public Object _0;
    public int state;
}
