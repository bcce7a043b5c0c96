/*
 * Saved locals of getCallerActions; state 1 plus _1 and _3 let a resumed call retry __init.
 */
package caltelin.jms;

import org.ballerinalang.jvm.values.ObjectValue;

public class ConsumerTemplate_getCallerActionsFrame {
    public ObjectValue _0;
    public ObjectValue _1;
    public ObjectValue _2;
    public ObjectValue _3;
    public Object _4;
    public ObjectValue _5;
    public int state;
}
