/*
 * Stores ConsumerTemplate.__init's locals when it yields; _1 and _3 keep the ConsumerActions being
 * initialised, and state 1 makes resumption retry its __init.
 */
package caltelin.jms;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ConsumerTemplate___initFrame {
    public Object _0;
    public ObjectValue _1;
    public ObjectValue _2;
    public ObjectValue _3;
    public Object _4;
    public ObjectValue _5;
    public ObjectValue _6;
    public String _7;
    public MapValue _8;
    public ObjectValue _9;
    public String _10;
    public Object _11;
    public int state;
}
