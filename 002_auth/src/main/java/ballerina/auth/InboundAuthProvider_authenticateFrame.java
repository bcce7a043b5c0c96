package ballerina.auth;

/**
 * The frame of the Inbound Auth Provider's authenticate function.
 */
public class InboundAuthProvider_authenticateFrame {
    /**
     * Holds the saved locals. state is the point to resume at.
     */
    public Object _0;
    public String _1;
    public int state;
}
