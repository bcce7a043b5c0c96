package caltelin.jms;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Holds a suspended receiveFrom call's locals; state marks the resume step.
 */
public class QueueReceiverCaller_receiveFromFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public long _2;
    public boolean _syn1;
    public Object _3;
    public boolean _4;
    public ObjectValue _5;
    public String _6;
    public String _7;
    public String _8;
    public Object _9;
    public Object _10;
    public int state;
}
