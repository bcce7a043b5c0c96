package ballerina.http;

/**
 * Saved resume point of ClientEndpointConfig.__init_.
 */
public class ClientEndpointConfig___init_Frame {
    public Object _0;
    public int state;
}
