/*
 * Saves PrepareRequest.__init_'s four locals in _1 to _4, taken from temp0 to temp3 in that order,
 * plus its switch position in state.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.MapValue;

public class PrepareRequest___init_Frame {
    public Object _0;
    public String _1;
    public MapValue _2;
    public String _3;
    public Object _4;

    public int state;
}
