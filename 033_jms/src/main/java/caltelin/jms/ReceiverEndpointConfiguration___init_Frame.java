package caltelin.jms;

/**
 * Resume frame for __init_; state marks the resume step.
 */
public class ReceiverEndpointConfiguration___init_Frame {
    public Object _0;
    public int state;
}
