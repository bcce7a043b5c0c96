/*
 * Saved local pending and resume step of JdbcClient.__init.
 */
package caltelin.jdbc;

public class JdbcClient___initFrame {
    public Object spare;
    public Object pending;
    public int state;
}
