/*
 * Smallest holder here: one String slot _0 and an int state.
 */
package ballerina.oauth2;

public class $lambda$1Frame {
    public java.lang.String _0;
    public int state;
}
