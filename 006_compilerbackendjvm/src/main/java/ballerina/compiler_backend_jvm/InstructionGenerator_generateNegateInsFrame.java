/*
 * Holds values in public fields and defines no behaviour: an int state, a boolean _syn0, and slots
 * _0 to _78 of types Object, MapValue, ObjectValue, String, long, boolean, ArrayValue and
 * ErrorValue. A new instance has state 0, null references, zero longs and false booleans until
 * other code assigns them.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Renaming, removing or retyping a public slot breaks users of this class compiled earlier, which
 * fail at link time with NoSuchFieldError.
 */
public class InstructionGenerator_generateNegateInsFrame {
    public int state;
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public MapValue _3;
    public MapValue _4;
    public MapValue _5;
    public String _6;
    public String _7;
    public Object _8;
    public Object _9;
    public Object _10;
    public MapValue _11;
    public MapValue _12;
    public MapValue _13;
    public String _14;
    public String _15;
    public String _16;
    /**
     * A group of a boolean, an Object, two ObjectValue, a String and a long starts here. From _24,
     * _32 and _40 the same shape recurs with a second Object added, and each copy is its own
     * independent fields.
     */
    public boolean _17;
    public Object _18;
    public ObjectValue _19;
    public ObjectValue _20;
    public String _21;
    public long _22;
    public Object _23;
    public boolean _24;
    public Object _25;
    public Object _26;
    public ObjectValue _27;
    public ObjectValue _28;
    public String _29;
    public long _30;
    public Object _31;
    public boolean _32;
    public Object _33;
    public Object _34;
    public ObjectValue _35;
    public ObjectValue _36;
    public String _37;
    public long _38;
    public Object _39;
    public boolean _40;
    public Object _41;
    public Object _42;
    public ObjectValue _43;
    public ObjectValue _44;
    public String _45;
    public long _46;
    public String _47;
    public String _48;
    public String _49;
    public ArrayValue _50;
    public long _51;
    public Object _52;
    public String _53;
    public long _54;
    public String _55;
    public boolean _56;
    public Object _57;
    public ErrorValue _58;
    public ErrorValue _59;
    public String _60;
    public ArrayValue _61;
    public long _62;
    public Object _63;
    public Object _64;
    public long _65;
    public String _66;
    public Object _67;
    public MapValue _68;
    public Object _69;
    public ErrorValue _70;
    public ObjectValue _71;
    public MapValue _72;
    public MapValue _73;
    public MapValue _74;
    public String _75;
    public String _76;
    public Object _77;
    public Object _78;
}
