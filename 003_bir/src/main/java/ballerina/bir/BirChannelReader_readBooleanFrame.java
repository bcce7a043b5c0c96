/*
 * Holds a boolean `_0`, two `ObjectValue` slots, a `String`, another boolean and an int state.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ObjectValue;

public class BirChannelReader_readBooleanFrame{
    public boolean _0;
    public ObjectValue _1;
    public ObjectValue _2;
    public String _3;
    public boolean _4;
    public int state;
}
