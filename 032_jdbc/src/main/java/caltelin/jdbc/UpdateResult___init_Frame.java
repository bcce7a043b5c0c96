/*
 * Saves the pending local and the state of UpdateResult.__init_ across a suspension.
 */
package caltelin.jdbc;

public class UpdateResult___init_Frame {
    public Object _0;
    public Object _1;
    public int state;
}
