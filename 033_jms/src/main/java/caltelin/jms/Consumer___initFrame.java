/*
 * Keeps the local and resume state of Consumer.__init across a suspension.
 */
package caltelin.jms;

public class Consumer___initFrame {
    public Object _0;
    public Object _1;
    public int state;
}
