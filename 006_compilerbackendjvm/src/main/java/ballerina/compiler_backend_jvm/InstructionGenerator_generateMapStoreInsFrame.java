/*
 * Stores values in public fields and has no methods: an int state, a boolean _syn0, and numbered
 * slots of types Object, MapValue, ObjectValue, String, long, boolean and ArrayValue. One run of
 * slots (an ObjectValue, three MapValue and two String) starts at _2, and the same run starts
 * again at _17 and at _32. Each copy is its own set of fields, so writing one copy leaves the
 * others untouched.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * All slots hold null, 0 or false until assigned, because there is no constructor body or field
 * initializer.
 */
public class InstructionGenerator_generateMapStoreInsFrame {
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
    public ObjectValue _17;
    public MapValue _18;
    public MapValue _19;
    public MapValue _20;
    public String _21;
    public String _22;
    public Object _23;
    public Object _24;
    public Object _25;
    public MapValue _26;
    public MapValue _27;
    public MapValue _28;
    public String _29;
    public String _30;
    public String _31;
    public ObjectValue _32;
    public MapValue _33;
    public MapValue _34;
    public MapValue _35;
    public String _36;
    public String _37;
    public Object _38;
    public ObjectValue _39;
    public ObjectValue _40;
    public String _41;
    public Object _42;
    public Object _43;
    public boolean _44;
    public Object _45;
    public ObjectValue _46;
    public ObjectValue _47;
    public String _48;
    /**
     * The ten long slots (_49, _54, _57, _60, _63, _70, _75, _78, _81, _84) start at 0, and a slot
     * never written cannot be told apart from one that was explicitly set to 0.
     */
    public long _49;
    public String _50;
    public String _51;
    public String _52;
    public ArrayValue _53;
    public long _54;
    public Object _55;
    public String _56;
    public long _57;
    public Object _58;
    public String _59;
    public long _60;
    public Object _61;
    public String _62;
    public long _63;
    public String _64;
    public boolean _65;
    public Object _66;
    public ObjectValue _67;
    public ObjectValue _68;
    public String _69;
    public long _70;
    public String _71;
    public String _72;
    public String _73;
    public ArrayValue _74;
    public long _75;
    public Object _76;
    public String _77;
    public long _78;
    public Object _79;
    public String _80;
    public long _81;
    public Object _82;
    public String _83;
    public long _84;
    public String _85;
    public boolean _86;
    public Object _87;
    public Object _88;
}
