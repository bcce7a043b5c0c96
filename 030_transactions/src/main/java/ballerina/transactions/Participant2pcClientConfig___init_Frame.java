/*
 * Mirrors Participant2pcClientConfig.__init_: _1 to _10 hold $temp1$ to $temp10$, and state holds
 * its continuation state. _4 is a primitive long, matching $temp4$.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Frame class for function '__init_'.
 */
public class Participant2pcClientConfig___init_Frame {
    public Object _0;
    public String _1;
    public MapValue _2;
    public String _3;
    public long _4;
    public MapValue _5;
    public String _6;
    public MapValue _7;
    public MapValue _8;
    public String _9;
    public Object _10;
    public int state;
}
