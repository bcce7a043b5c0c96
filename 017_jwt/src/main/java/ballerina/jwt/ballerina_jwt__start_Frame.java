package ballerina.jwt;

/**
 * Saved resume point of the module's start function. _0 holds its pending error.
 */
public class ballerina_jwt__start_Frame {
    public Object _0;
    public int state;
}
