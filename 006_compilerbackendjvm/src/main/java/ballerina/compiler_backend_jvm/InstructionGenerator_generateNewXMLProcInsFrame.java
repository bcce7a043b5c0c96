/*
 * Made up only of public fields: an int state, a boolean _syn0, and slots _0 to _44. An
 * ObjectValue, three MapValue, two String and an Object are laid out at _2, _9 and _37, and one
 * ArrayValue sits at _23. Every slot keeps its Java default until some caller writes it.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Changing the name or type of a public slot breaks users compiled earlier, which fail with
 * NoSuchFieldError at link time.
 */
public class InstructionGenerator_generateNewXMLProcInsFrame {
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
    public ObjectValue _37;
    public MapValue _38;
    public MapValue _39;
    public MapValue _40;
    public String _41;
    public String _42;
    public Object _43;
    public Object _44;
}
