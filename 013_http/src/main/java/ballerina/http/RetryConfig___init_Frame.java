package ballerina.http;

/**
 * Saved resume point of RetryConfig.__init_.
 */
public class RetryConfig___init_Frame {
    public Object _0;
    public int state;
}
