/*
 * A public-field holder with no methods, shaped like the `__init_` frames above. It has numbered
 * slots `_0` to `_24` of `Object`, `String`, `ObjectValue`, boolean, `MapValue` and `ErrorValue`
 * types, and an int state.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class BirChannelReader_readBTypeFrame{
    public Object _0;
    public String _1;
    public ObjectValue _2;
    public String _3;
    public String _4;
    public String _5;
    public boolean _6;
    public Object _7;
    public String _8;
    public String _9;
    public String _10;
    public boolean _11;
    public Object _12;
    public String _13;
    public ErrorValue _14;
    public ErrorValue _15;
    public String _16;
    public String _17;
    public String _18;
    public String _19;
    public String _20;
    public Object _21;
    public MapValue _22;
    public Object _23;
    public ErrorValue _24;
    public int state;
}
