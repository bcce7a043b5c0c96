/*
 * Holds an untyped value, an object and another value; state begins at 0.
 */
package caltelin.jms;

import org.ballerinalang.jvm.values.ObjectValue;

public class QueueListener___stopFrame {
    public Object _0;
    public ObjectValue _1;
    public Object _2;
    public int state;
}
