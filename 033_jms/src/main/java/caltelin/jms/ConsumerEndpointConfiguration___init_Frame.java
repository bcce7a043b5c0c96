/*
 * Carries ConsumerEndpointConfiguration.__init_'s locals and switch state from a suspension to the
 * resumed call.
 */
package caltelin.jms;

import org.ballerinalang.jvm.values.MapValue;

public class ConsumerEndpointConfiguration___init_Frame {
    public Object _0;
    public Object _1;
    public Object _2;
    public MapValue _3;
    public String _4;
    public String _5;
    public MapValue _6;
    public String _7;
    public Object _8;
    public int state;
}
