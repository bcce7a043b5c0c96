/*
 * Keeps the local and resume state of ConsumerTemplate.stop across suspension.
 */
package caltelin.jms;

public class ConsumerTemplate_stopFrame {
    public Object _0;
    public Object _1;
    public int state;
}
