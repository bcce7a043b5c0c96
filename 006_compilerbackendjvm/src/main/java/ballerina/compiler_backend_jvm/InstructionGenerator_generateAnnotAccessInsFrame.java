/*
 * Holds public slots _0 to _57, one boolean _syn0 after _1, and an int state. The run ObjectValue,
 * three MapValue, two String, Object appears three times, at _2 to _8, _9 to _15 and _50 to _56.
 * Neighbouring slots of the same type are told apart only by their number.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class InstructionGenerator_generateAnnotAccessInsFrame {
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
    public MapValue _10;
    public MapValue _11;
    public MapValue _12;
    public String _13;
    public String _14;
    public Object _15;
    public ObjectValue _16;
    public ObjectValue _17;
    public String _18;
    public long _19;
    public String _20;
    public String _21;
    public String _22;
    public ArrayValue _23;
    public long _24;
    public Object _25;
    public String _26;
    public long _27;
    public Object _28;
    public String _29;
    public long _30;
    public Object _31;
    public String _32;
    public long _33;
    public String _34;
    public boolean _35;
    public Object _36;
    public Object _37;
    public Object _38;
    public MapValue _39;
    public MapValue _40;
    public MapValue _41;
    public String _42;
    public String _43;
    public String _44;
    public ObjectValue _45;
    public ObjectValue _46;
    public String _47;
    public Object _48;
    public Object _49;
    public ObjectValue _50;
    public MapValue _51;
    public MapValue _52;
    public MapValue _53;
    public String _54;
    public String _55;
    public Object _56;
    public Object _57;
    /**
     * Starts at 0 with every slot unset, since the class has no constructor or initialisers;
     * ExternalFunctionWrapper___init_Frame uses a field of this name for its resume case.
     */
    public int state;
}
