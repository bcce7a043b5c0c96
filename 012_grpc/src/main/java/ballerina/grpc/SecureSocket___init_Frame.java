/*
 * A plain holder with no methods: forty-three public slots numbered _0 to _42, plus an int state.
 * Most slots are Object, MapValue or String. There is an ArrayValue at _29, a long at _30, and
 * booleans at _33, _36 and _39. Whatever code fills the holder decides what each slot means.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class SecureSocket___init_Frame {

    public Object _0;
    public Object _1;
    public Object _2;
    public MapValue _3;
    public String _4;
    public Object _5;
    public Object _6;
    public MapValue _7;
    public String _8;
    public String _9;
    public MapValue _10;
    public String _11;
    public String _12;
    public MapValue _13;
    public String _14;
    public String _15;
    public MapValue _16;
    public String _17;
    public String _18;
    public MapValue _19;
    public String _20;
    public Object _21;
    public Object _22;
    public MapValue _23;
    public String _24;
    public Object _25;
    public Object _26;
    public MapValue _27;
    public String _28;
    public ArrayValue _29;
    public long _30;
    public MapValue _31;
    public String _32;
    public boolean _33;
    public MapValue _34;
    public String _35;
    public boolean _36;
    public MapValue _37;
    public String _38;
    public boolean _39;
    public MapValue _40;
    public String _41;
    public Object _42;
    /**
     * Nothing in the class limits the range of this int; any meaning it has comes from the code
     * that reads it.
     */
    public int state;
}
