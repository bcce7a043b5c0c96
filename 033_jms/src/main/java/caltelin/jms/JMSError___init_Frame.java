/*
 * Frame that JMSError.__init_ pushes when parking and pops when resuming.
 */
package caltelin.jms;

public class JMSError___init_Frame {
    public Object _0;
    public Object _1;
    public int state;
}
