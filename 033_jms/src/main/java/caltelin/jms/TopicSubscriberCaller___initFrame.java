/*
 * Holds what __init saves on suspension; __init reads and writes only state here.
 */
package caltelin.jms;

import org.ballerinalang.jvm.values.ObjectValue;

public class TopicSubscriberCaller___initFrame {
    public Object _0 = null;
    public Object _1 = null;
    public Object _2 = null;
    public ObjectValue _3 = null;
    public String _4 = null;
    public Object _5 = null;
    public int state = 0;
}
