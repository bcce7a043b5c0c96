package caltelin.jms;

/**
 * Resume point saved by __init; state marks the resume step.
 */
public class QueueReceiverCaller___initFrame {
    public Object _0;
    public int state;
}
