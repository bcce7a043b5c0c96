/*
 * Saved state of a generateToken routine for an outbound auth provider.
 */
package ballerina.auth;

public class OutboundAuthProvider_generateTokenFrame {
    public Object _0;
    public int state;
}
