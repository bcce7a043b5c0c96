/*
 * Holds the local and resume state saved when ConsumerActions.__init suspends.
 */
package caltelin.jms;

public class ConsumerActions___initFrame {
    public Object _0;
    public Object _1;
    public int state;
}
