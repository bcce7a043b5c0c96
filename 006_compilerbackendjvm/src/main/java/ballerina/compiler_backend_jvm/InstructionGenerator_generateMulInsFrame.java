/*
 * Carries values in public fields with no methods: an int state, a boolean _syn0, and slots _0 to
 * _72 typed Object, MapValue, ObjectValue, String, long, boolean, ArrayValue and ErrorValue. The
 * group of a boolean, two Object, two ObjectValue, a String and a long starts at _18 and again at
 * _26, and each start is a separate set of fields. A new instance holds state 0 and default values
 * in every slot.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The fields are neither final nor volatile and nothing synchronizes on them, so an instance
 * shared across threads needs a happens-before edge set up outside this class for writes to be
 * seen.
 */
public class InstructionGenerator_generateMulInsFrame {
    public int state;
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public Object _2;
    public Object _3;
    public MapValue _4;
    public MapValue _5;
    public String _6;
    public String _7;
    public ObjectValue _8;
    public MapValue _9;
    public Object _10;
    public boolean _11;
    public Object _12;
    public ObjectValue _13;
    public ObjectValue _14;
    public String _15;
    public long _16;
    public Object _17;
    public boolean _18;
    public Object _19;
    public Object _20;
    public ObjectValue _21;
    public ObjectValue _22;
    public String _23;
    public long _24;
    public Object _25;
    public boolean _26;
    public Object _27;
    public Object _28;
    public ObjectValue _29;
    public ObjectValue _30;
    public String _31;
    public long _32;
    public String _33;
    public String _34;
    public String _35;
    public ArrayValue _36;
    public long _37;
    public Object _38;
    public String _39;
    public long _40;
    public Object _41;
    public String _42;
    public long _43;
    public String _44;
    public boolean _45;
    public Object _46;
    /**
     * The three ErrorValue slots (_47, _48 and _64) are ordinary references; nothing here links
     * one to another, and each stays null until set.
     */
    public ErrorValue _47;
    public ErrorValue _48;
    public String _49;
    public String _50;
    public ArrayValue _51;
    public long _52;
    public Object _53;
    public MapValue _54;
    public MapValue _55;
    public String _56;
    public String _57;
    public long _58;
    public String _59;
    public String _60;
    public Object _61;
    public MapValue _62;
    public Object _63;
    public ErrorValue _64;
    public ObjectValue _65;
    public MapValue _66;
    public MapValue _67;
    public MapValue _68;
    public String _69;
    public String _70;
    public Object _71;
    public Object _72;
}
