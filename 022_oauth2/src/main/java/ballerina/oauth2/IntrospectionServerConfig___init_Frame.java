package ballerina.oauth2;

/**
 * Saved resume point of IntrospectionServerConfig.__init_.
 */
public class IntrospectionServerConfig___init_Frame {
    public Object _0;
    public int state;
}
