/*
 * Holds public slots _0 to _49, one boolean _syn0 after _1, and an int state. ObjectValue,
 * ObjectValue, String, long opens runs at _2 and at _8. ObjectValue, three MapValue, two String,
 * Object fills _20 to _26 and again _42 to _48. No method or constructor touches the fields.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class InstructionGenerator_generateArrayNewInsFrame {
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
    public ObjectValue _14;
    public String _15;
    public Object _16;
    public MapValue _17;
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
    public ObjectValue _28;
    public String _29;
    public long _30;
    public String _31;
    public String _32;
    public String _33;
    public ArrayValue _34;
    public long _35;
    public Object _36;
    public String _37;
    public long _38;
    public String _39;
    public boolean _40;
    public Object _41;
    public ObjectValue _42;
    public MapValue _43;
    public MapValue _44;
    public MapValue _45;
    public String _46;
    public String _47;
    public Object _48;
    public Object _49;
    /**
     * Left at 0 until written; the same-named field in ExternalFunctionWrapper___init_Frame holds
     * a resume case.
     */
    public int state;
}
