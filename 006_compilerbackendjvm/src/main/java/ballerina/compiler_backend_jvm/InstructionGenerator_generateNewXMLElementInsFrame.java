/*
 * Stores values in public fields and has no methods: an int state, a boolean _syn0, and slots _0
 * to _66. A run of an ObjectValue, three MapValue, two String and an Object occurs at _2, _15, _28
 * and _59. A run of two ObjectValue, a String and a long occurs at _9, _22 and _35, and each
 * occurrence is a distinct set of fields. The one ArrayValue slot is at _42.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Instances have state 0 and default slots when created, since nothing here assigns a value.
 */
public class InstructionGenerator_generateNewXMLElementInsFrame {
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
    public ObjectValue _9;
    public ObjectValue _10;
    public String _11;
    /**
     * The eight long slots (_12, _25, _38, _43, _46, _49, _52, _55) are not volatile, so reads and
     * writes of them from different threads at once are not guaranteed to be atomic.
     */
    public long _12;
    public String _13;
    public Object _14;
    public ObjectValue _15;
    public MapValue _16;
    public MapValue _17;
    public MapValue _18;
    public String _19;
    public String _20;
    public Object _21;
    public ObjectValue _22;
    public ObjectValue _23;
    public String _24;
    public long _25;
    public String _26;
    public Object _27;
    public ObjectValue _28;
    public MapValue _29;
    public MapValue _30;
    public MapValue _31;
    public String _32;
    public String _33;
    public Object _34;
    public ObjectValue _35;
    public ObjectValue _36;
    public String _37;
    public long _38;
    public String _39;
    public String _40;
    public String _41;
    public ArrayValue _42;
    public long _43;
    public Object _44;
    public String _45;
    public long _46;
    public Object _47;
    public String _48;
    public long _49;
    public Object _50;
    public String _51;
    public long _52;
    public Object _53;
    public String _54;
    public long _55;
    public String _56;
    public boolean _57;
    public Object _58;
    public ObjectValue _59;
    public MapValue _60;
    public MapValue _61;
    public MapValue _62;
    public String _63;
    public String _64;
    public Object _65;
    public Object _66;
}
