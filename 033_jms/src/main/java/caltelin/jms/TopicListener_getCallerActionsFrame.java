/*
 * Holds three objects and a string, with an int state that starts at 0.
 */
package caltelin.jms;

import org.ballerinalang.jvm.values.ObjectValue;

public class TopicListener_getCallerActionsFrame {
    public ObjectValue _0;
    public ObjectValue _1;
    public ObjectValue _2;
    public String _3;
    public int state;
}
