/*
 * Public-field holder of locals and a state value for Connection's setQueryCipherParams. It holds
 * maps, strings, three ArrayValue slots at _7, _8 and _13, and many Object fields. Booleans are
 * spread through it, including _syn0 and _syn1. It has no methods, so every field is set and read
 * directly by name, and its type must match the value stored there.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class Connection_setQueryCipherParamsFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public String _3;
    public String _4;
    public boolean _5;
    public boolean _6;
    /**
     * The three ArrayValue slots are _7, _8 and _13; the other non-primitive fields are maps,
     * strings and Objects.
     */
    public ArrayValue _7;
    public ArrayValue _8;
    public MapValue _9;
    public String _10;
    public Object _11;
    public Object _12;
    public ArrayValue _13;
    public Object _14;
    public Object _15;
    public Object _16;
    public Object _17;
    public Object _18;
    public Object _19;
    public Object _20;
    public boolean _21;
    public Object _22;
    public Object _23;
    public Object _24;
    public Object _25;
    public boolean _26;
    public Object _27;
    public Object _28;
    public Object _29;
    public Object _30;
    public Object _31;
    public Object _32;
    public Object _33;
    public Object _34;
    public Object _35;
    public Object _36;
    public boolean _37;
    public String _38;
    public MapValue _39;
    public Object _40;
    public String _41;
    public String _42;
    public Object _43;
    public Object _44;
    public Object _45;
    public Object _46;
    public boolean _47;
    public String _48;
    public boolean _49;
    public String _50;
    public String _51;
    public String _52;
    public MapValue _53;
    public String _54;
    public Object _55;
    public int state;
}
