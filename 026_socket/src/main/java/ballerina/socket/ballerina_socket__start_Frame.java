package ballerina.socket;

/**
 * Frame for the socket module start function.
 */
public class ballerina_socket__start_Frame {
    public Object _0;
    public int state;
}
