/*
 * Frame that Message.__init pushes when parking and pops when resuming.
 */
package caltelin.jms;

public class Message___initFrame {
    public Object _0;
    public Object _1;
    public int state;
}
