/*
 * Saves acknowledge's message, sync flag, local and resume state across a suspension.
 */
package caltelin.jms;

import org.ballerinalang.jvm.values.ObjectValue;

public class ConsumerActions_acknowledgeFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public Object _2;
    public int state;
}
