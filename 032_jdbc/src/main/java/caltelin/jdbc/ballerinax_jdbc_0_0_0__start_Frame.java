/*
 * Holds one object slot and an int state as public mutable fields.
 */
package caltelin.jdbc;

public class ballerinax_jdbc_0_0_0__start_Frame {
    public Object _0;
    public int state;
}
