/*
 * Holds CachedToken.__init_'s result in _1 and its switch state.
 */
package ballerina.oauth2;

public class CachedToken___init_Frame {
    public java.lang.Object _0;
    public java.lang.Object _1;
    public int state;
}
