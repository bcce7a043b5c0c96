/*
 * Holds working values as public mutable fields: an int state, ArrayValue, MapValue and
 * ObjectValue slots, strings, longs, booleans and Object references. Its first two value slots are
 * an ArrayValue and a MapValue. There are no methods, so outside code drives every read and write,
 * and nothing checks the fields. A new instance starts with null references, zero longs, false
 * booleans and state 0.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ObjectGenerator_createObjectValueClassFrame {
    public int state;
    /**
     * Because the declared type limits what can be stored, _0 accepts only an ArrayValue or null.
     * A value of another type fails at compile time rather than when it is read.
     */
    public ArrayValue _0;
    public MapValue _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public MapValue _3;
    public boolean _syn2;
    public ObjectValue _4;
    public ObjectValue _5;
    public ObjectValue _6;
    public ObjectValue _7;
    public long _8;
    public Object _9;
    public ObjectValue _10;
    public ObjectValue _11;
    public String _12;
    public MapValue _13;
    public MapValue _14;
    public String _15;
    public String _16;
    public Object _17;
    public String _18;
    public ObjectValue _19;
    /**
     * _20 through _23 are four long slots in a row. Like every long here, they start at 0 until
     * callers write them.
     */
    public long _20;
    public long _21;
    public long _22;
    public long _23;
    public String _24;
    public Object _25;
    public String _26;
    public ArrayValue _27;
    public long _28;
    public String _29;
    public long _30;
    public Object _31;
    public ArrayValue _32;
    public ArrayValue _33;
    public MapValue _34;
    public String _35;
    public ObjectValue _36;
    public ObjectValue _37;
    public ArrayValue _38;
    public Object _39;
    public Object _40;
    public Object _41;
    public MapValue _42;
    public String _43;
    public boolean _44;
    public Object _45;
    public ObjectValue _46;
    public ObjectValue _47;
    public ArrayValue _48;
    public Object _49;
    public Object _50;
    public ObjectValue _51;
    public ObjectValue _52;
    public Object _53;
    public ObjectValue _54;
    public ObjectValue _55;
    public Object _56;
    public String _57;
    public String _58;
    public MapValue _59;
    public MapValue _60;
    public String _61;
    public String _62;
    public Object _63;
    public ObjectValue _64;
    public ObjectValue _65;
    public ArrayValue _66;
    public String _67;
    public Object _68;
    public ObjectValue _69;
    public ObjectValue _70;
    public ArrayValue _71;
    public String _72;
    public Object _73;
    public ObjectValue _74;
    public ObjectValue _75;
    public Object _76;
    public ObjectValue _77;
    public Object _78;
    public ObjectValue _79;
    public ArrayValue _80;
}
