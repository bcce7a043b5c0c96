/*
 * Keeps the local and resume state of ConsumerTemplate.start across suspension.
 */
package caltelin.jms;

public class ConsumerTemplate_startFrame {
    public Object _0;
    public Object _1;
    public int state;
}
