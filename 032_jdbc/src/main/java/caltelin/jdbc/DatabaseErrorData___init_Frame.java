/*
 * Saved state of DatabaseErrorData.__init_: its one local goes in _1 and the switch position in
 * state.
 */
package caltelin.jdbc;

public class DatabaseErrorData___init_Frame {

    public Object _0;
    public Object _1;

    public int state;
}
