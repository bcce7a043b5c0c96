/*
 * Keeps values in public fields and has no methods: an int state, a boolean _syn0, and slots _0 to
 * _62. A run of an ObjectValue, three MapValue, two String and an Object appears at _13, _20, _27
 * and _55. A run of two ObjectValue, a String and a long appears at _2, _8 and _34, and each
 * appearance is a separate set of fields. The single ArrayValue slot is _41.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * With no constructor body, a new instance has state 0, null references, zero longs and false
 * booleans.
 */
public class InstructionGenerator_generateNewXMLQNameInsFrame {
    public int state;
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public ObjectValue _3;
    public String _4;
    public long _5;
    public String _6;
    public Object _7;
    public ObjectValue _8;
    public ObjectValue _9;
    public String _10;
    public long _11;
    public Object _12;
    public ObjectValue _13;
    public MapValue _14;
    public MapValue _15;
    public MapValue _16;
    public String _17;
    public String _18;
    public Object _19;
    public ObjectValue _20;
    public MapValue _21;
    public MapValue _22;
    public MapValue _23;
    public String _24;
    public String _25;
    public Object _26;
    public ObjectValue _27;
    public MapValue _28;
    public MapValue _29;
    public MapValue _30;
    public String _31;
    public String _32;
    public Object _33;
    public ObjectValue _34;
    public ObjectValue _35;
    public String _36;
    public long _37;
    public String _38;
    public String _39;
    public String _40;
    public ArrayValue _41;
    public long _42;
    public Object _43;
    public String _44;
    public long _45;
    public Object _46;
    public String _47;
    public long _48;
    public Object _49;
    public String _50;
    public long _51;
    public String _52;
    public boolean _53;
    public Object _54;
    public ObjectValue _55;
    public MapValue _56;
    public MapValue _57;
    public MapValue _58;
    public String _59;
    public String _60;
    public Object _61;
    public Object _62;
}
