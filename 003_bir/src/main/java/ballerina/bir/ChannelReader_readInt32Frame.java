/*
 * Bundles numbered slots of array, error, object, long, boolean and string type with an int state
 * as bare public fields. This is the same shape as ConstPool___init_Frame. There are no methods or
 * checks, so each field holds Java's default (null, 0 or false) until a caller assigns it.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ChannelReader_readInt32Frame {
    
    public ArrayValue _2;
    public ArrayValue _11;
    public ArrayValue _12;
    public ArrayValue _14;
    public ArrayValue _21;
    public ArrayValue _22;
    public ArrayValue _23;
    public ArrayValue _24;
    public ArrayValue _29;
    public ArrayValue _32;
    public ArrayValue _1;
    public boolean _9;
    public boolean _15;
    public ErrorValue _17;
    public ErrorValue _18;
    public ErrorValue _20;
    public Object _3;
    public long _25;
    public long _27;
    public long _28;
    public long _30;
    public long _33;
    public long _0;
    public long _7;
    public ObjectValue _4;
    public ObjectValue _5;
    public Object _13;
    public Object _16;
    public Object _19;
    public Object _10;
    public Object _8;
    public Object _26;
    public Object _31;
    /**
     * Left at 0 until set; in ConstPool.__init_ the matching field picks the switch case to
     * re-enter.
     */
    public int state;
    public String _6;
}
