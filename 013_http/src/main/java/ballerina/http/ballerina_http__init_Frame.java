package ballerina.http;

/**
 * Saved resume point of the module's init function. _0 holds its pending result.
 */
public class ballerina_http__init_Frame {
    public Object _0;
    public int state;
}
