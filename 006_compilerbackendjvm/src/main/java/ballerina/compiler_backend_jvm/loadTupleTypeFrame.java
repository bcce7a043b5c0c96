/*
 * Holds values in public fields with no methods beyond an empty constructor, so every read and
 * write happens in other code. The fields span ObjectValue, ArrayValue, MapValue, String, long,
 * boolean and Object types, with an int state last. A new instance has null references, zero longs
 * and state, and false booleans.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Fields are public and not final, so any rename or retyping must be matched wherever the field is
 * named. Indexes such as _25, _29, _33 and _68 are skipped and have no field.
 */
public class loadTupleTypeFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public ObjectValue _3;
    public long _4;
    public String _5;
    public Object _6;
    public ObjectValue _7;
    public long _8;
    public Object _9;
    public ObjectValue _10;
    public long _11;
    public String _12;
    public Object _13;
    public ObjectValue _14;
    public long _15;
    public Object _16;
    public ObjectValue _17;
    public long _18;
    public String _19;
    public String _20;
    public String _21;
    public boolean _22;
    public Object _23;
    public ArrayValue _24;
    public MapValue _26;
    public String _27;
    public ArrayValue _28;
    public Object _30;
    public Object _31;
    public ArrayValue _32;
    public Object _34;
    public Object _35;
    public Object _36;
    public Object _38;
    public Object _39;
    public boolean _40;
    public Object _41;
    public Object _44;
    public boolean _45;
    public Object _46;
    public Object _47;
    public Object _49;
    public Object _51;
    public Object _52;
    public Object _54;
    public Object _55;
    public boolean _56;
    public Object _57;
    public MapValue _58;
    public Object _59;
    public String _60;
    public Object _63;
    public Object _64;
    public Object _65;
    public Object _66;
    public Object _67;
    public ObjectValue _69;
    public long _70;
    public Object _71;
    public ObjectValue _72;
    public Object _73;
    public Object _74;
    public ObjectValue _75;
    public long _76;
    public String _77;
    public String _78;
    public String _79;
    public ArrayValue _80;
    public long _81;
    public Object _82;
    public String _83;
    public long _84;
    public String _85;
    public boolean _86;
    public Object _87;
    public ObjectValue _88;
    public long _89;
    public Object _90;
    public ObjectValue _91;
    public long _92;
    public String _93;
    public String _94;
    public String _95;
    public ArrayValue _96;
    public long _97;
    public Object _98;
    public String _99;
    public long _100;
    public String _101;
    public boolean _102;
    public Object _103;
    /**
     * state is an int that starts at 0 and is the only int field here, so code reading it on a
     * fresh instance always sees 0.
     */
    public int state;

    public loadTupleTypeFrame() {
    }
}
