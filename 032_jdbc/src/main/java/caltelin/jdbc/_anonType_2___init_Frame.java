/*
 * Stores the pending local and the resume state that _anonType_2.__init_ saves and restores.
 */
package caltelin.jdbc;

public class _anonType_2___init_Frame {
    public Object _0;
    public Object _1;
    public int state;
}
