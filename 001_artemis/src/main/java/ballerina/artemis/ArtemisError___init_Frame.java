/*
 * Saved-state holder for ArtemisError.__init_, with _1 for its single local and state for the
 * resume point.
 */
package ballerina.artemis;

public class ArtemisError___init_Frame {
    public Object _0;
    public Object _1;
    public int state;
}
