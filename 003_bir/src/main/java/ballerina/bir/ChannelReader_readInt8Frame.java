/*
 * Holds numbered public slots of array, error, object, long, int, string and typedesc type plus an
 * int state. It follows the layout of ConstPool___init_Frame. Nothing is initialised or validated
 * here, so a reader gets null, 0 or false for any slot the writer skipped.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;

/**
 * Object-typed slots can hold any value, so code reading them back must cast to the type it
 * expects.
 */
public class ChannelReader_readInt8Frame {
    
    public ArrayValue _2;
    public ArrayValue _11;
    public ArrayValue _12;
    public ArrayValue _14;
    public ArrayValue _21;
    public ArrayValue _22;
    public ArrayValue _23;
    public ArrayValue _24;
    public ArrayValue _29;
    public ArrayValue _36;
    public ArrayValue _1;
    public boolean _9;
    public boolean _15;
    public ErrorValue _17;
    public ErrorValue _18;
    public ErrorValue _20;
    public Object _13;
    public Object _16;
    public Object _19;
    public Object _34;
    public Object _35;
    public Object _10;
    public Object _8;
    public Object _26;
    public Object _31;
    public Object _3;
    public Object _39;
    public TypedescValue _33;
    public int _38;
    public long _25;
    public long _27;
    public long _28;
    public long _30;
    public long _32;
    public long _0;
    public long _7;
    public long _37;
    public ObjectValue _4;
    public ObjectValue _5;
    public String _6;
    /**
     * Defaults to 0 until a caller stores a resume point.
     */
    public int state;
}
