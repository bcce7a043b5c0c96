/*
 * Holds public slots _0 to _95, one boolean _syn0 after _1, and an int state. ObjectValue, three
 * MapValue, two String, Object fills _2 to _8, _9 to _15 and _16 to _22. A seventeen-slot run,
 * from two ObjectValue to a boolean, appears at _58 to _74 and again at _77 to _93. Nothing in the
 * class reads or writes these fields.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * No constructor is declared, so object slots start null, long slots 0, boolean slots false and
 * state 0.
 */
public class InstructionGenerator_generateArrayStoreInsFrame {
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
    public MapValue _17;
    public MapValue _18;
    public MapValue _19;
    public String _20;
    public String _21;
    public Object _22;
    public ObjectValue _23;
    public ObjectValue _24;
    public String _25;
    public Object _26;
    public MapValue _27;
    public MapValue _28;
    public MapValue _29;
    public String _30;
    public String _31;
    public String _32;
    public Object _33;
    public Object _34;
    public Object _35;
    public MapValue _36;
    public MapValue _37;
    public MapValue _38;
    public String _39;
    public String _40;
    public String _41;
    /**
     * Booleans cluster from _42 to _57 (_42, _43, _45, _46, _47, _50, _55, _56, _57), mixed with
     * Object, MapValue and String slots.
     */
    public boolean _42;
    public boolean _43;
    public Object _44;
    public boolean _45;
    public boolean _46;
    public boolean _47;
    public Object _48;
    public Object _49;
    public boolean _50;
    public Object _51;
    public MapValue _52;
    public Object _53;
    public String _54;
    public boolean _55;
    public boolean _56;
    public boolean _57;
    public ObjectValue _58;
    public ObjectValue _59;
    public String _60;
    public long _61;
    public String _62;
    public String _63;
    public String _64;
    public ArrayValue _65;
    public long _66;
    public Object _67;
    public String _68;
    public long _69;
    public Object _70;
    public String _71;
    public long _72;
    public String _73;
    public boolean _74;
    public Object _75;
    public Object _76;
    public ObjectValue _77;
    public ObjectValue _78;
    public String _79;
    public long _80;
    public String _81;
    public String _82;
    public String _83;
    public ArrayValue _84;
    public long _85;
    public Object _86;
    public String _87;
    public long _88;
    public Object _89;
    public String _90;
    public long _91;
    public String _92;
    public boolean _93;
    public Object _94;
    public Object _95;
    /**
     * Kept as an int separate from the slots; ExternalFunctionWrapper___init_Frame's field of this
     * name holds the switch case to resume at.
     */
    public int state;
}
