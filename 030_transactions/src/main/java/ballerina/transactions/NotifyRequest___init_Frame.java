/*
 * Mirrors NotifyRequest.__init_: _1 to _7 hold $temp1$ to $temp7$, and state holds the switch
 * state restored on resume.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Frame class for function '__init_'.
 */
public class NotifyRequest___init_Frame {
    public Object _0;
    public String _1;
    public MapValue _2;
    public String _3;
    public String _4;
    public MapValue _5;
    public String _6;
    public Object _7;
    public int state;
}
