/*
 * Holds the locals and resume state that UdpClientConfig.__init_ saves and restores across a
 * suspension.
 */
package ballerina.socket;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Frame for UdpClientConfig.__init_
 */
public class UdpClientConfig___init_Frame {
    public Object _0;
    public long _1;
    public MapValue _2;
    public String _3;
    public Object _4;
    public int state;
}
