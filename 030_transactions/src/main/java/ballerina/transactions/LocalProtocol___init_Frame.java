/*
 * Mirrors LocalProtocol.__init_: _1 to _4 hold $temp1$ to $temp4$, and state holds its
 * continuation state.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Frame class for function '__init_'.
 */
public class LocalProtocol___init_Frame {
    public Object _0;
    public String _1;
    public MapValue _2;
    public String _3;
    public Object _4;
    public int state;
}
