/*
 * A public-field holder with no methods: `ArrayValue` and long slots, `ObjectValue` and `String`
 * slots, a boolean `_syn0` flag, and an int state.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class BirChannelReader_readByteArrayFrame{
    public ArrayValue _0;
    public long _1;
    public boolean _syn0;
    public ObjectValue _2;
    public ObjectValue _3;
    public String _4;
    public long _5;
    public ArrayValue _6;
    public int state;
}
