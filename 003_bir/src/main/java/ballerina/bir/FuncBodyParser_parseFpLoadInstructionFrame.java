/*
 * Holds public, mutable slots of runtime map, object and array values, longs, booleans and
 * strings, with an int state. It has no methods, and every field starts at null, 0 or false until
 * other code assigns it.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class FuncBodyParser_parseFpLoadInstructionFrame {
    public MapValue _0;
    public MapValue _1;
    public boolean _syn0;
    public MapValue _2;
    public ObjectValue _3;
    public MapValue _4;
    public MapValue _5;
    public ObjectValue _6;
    public ObjectValue _7;
    public java.lang.String _8;
    public MapValue _9;
    public java.lang.String _10;
    public ObjectValue _11;
    public ObjectValue _12;
    public java.lang.String _13;
    public java.lang.String _14;
    public long _15;
    public ObjectValue _16;
    public ObjectValue _17;
    public java.lang.String _18;
    public long _19;
    /**
     * ArrayValue slots such as _20 and _21 are typed as the runtime's array values and, like every
     * reference slot here, read null until assigned.
     */
    public ArrayValue _20;
    public ArrayValue _21;
    /**
     * _22 through _26 are five consecutive 64-bit longs, each starting at 0, followed by the
     * boolean _27.
     */
    public long _22;
    public long _23;
    public long _24;
    public long _25;
    public long _26;
    public boolean _27;
    public Object _28;
    public ObjectValue _29;
    public MapValue _30;
    public ArrayValue _31;
    public long _32;
    public long _33;
    public long _34;
    public long _35;
    public ArrayValue _36;
    public ArrayValue _37;
    public long _38;
    public long _39;
    public ObjectValue _40;
    public ObjectValue _41;
    public java.lang.String _42;
    public long _43;
    public long _44;
    public long _45;
    public long _46;
    public long _47;
    public boolean _48;
    public MapValue _49;
    public ObjectValue _50;
    public ObjectValue _51;
    public java.lang.String _52;
    public MapValue _53;
    public Object _54;
    public MapValue _55;
    public ArrayValue _56;
    public long _57;
    public long _58;
    public long _59;
    public long _60;
    public MapValue _61;
    public MapValue _62;
    public java.lang.String _63;
    public MapValue _64;
    public java.lang.String _65;
    public Object _66;
    public java.lang.String _67;
    public java.lang.String _68;
    public MapValue _69;
    public java.lang.String _70;
    public MapValue _71;
    public java.lang.String _72;
    public MapValue _73;
    public java.lang.String _74;
    public java.lang.String _75;
    public java.lang.String _76;
    public ArrayValue _77;
    public java.lang.String _78;
    public ArrayValue _79;
    public MapValue _80;
    /**
     * state, like every other field, is public and non-final, so any code holding the instance can
     * change it at any time; with no initializer it starts at 0.
     */
    public int state;
}
