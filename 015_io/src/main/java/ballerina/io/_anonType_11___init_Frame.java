/*
 * Saved return slot _1 and resume state for _anonType_11.__init_.
 */
package ballerina.io;

public class _anonType_11___init_Frame {
    public Object _0;
    public Object _1;
    public int state;
}
