/*
 * Plain holder of eight public value slots and an integer state, with no behavior of its own.
 */
package caltelin.jms;

import org.ballerinalang.jvm.values.ObjectValue;

public class Consumer_getEndpointFrame {
    public ObjectValue _0;
    public ObjectValue _1;
    public ObjectValue _2;
    public ObjectValue _3;
    public ObjectValue _4;
    public Object _5;
    public ObjectValue _6;
    public ObjectValue _7;
    public int state;
}
