/*
 * Holds the value and switch state that the _anonType_4 initializer pushes onto the strand.
 */
package caltelin.jdbc;

public class _anonType_4___init_Frame {
    public Object _0;
    public Object _1;
    public int state;
}
