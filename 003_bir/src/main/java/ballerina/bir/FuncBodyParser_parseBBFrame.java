/*
 * Public-field holder with no methods for a state and eighty-seven numbered fields, _0 to _86,
 * plus _syn0 placed after _1. Nineteen of its fields are long, far more than in the other
 * FuncBodyParser frames, and it has no ErrorValue field. Values move in and out only by direct
 * field access, so each field must keep the type of the local it stores.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class FuncBodyParser_parseBBFrame {
    // Saved local vars
    public ArrayValue _0;
    public boolean _1;
    public boolean _syn0;
    public String _2;
    public ObjectValue _3;
    public ObjectValue _4;
    public String _5;
    public String _6;
    public long _7;
    public ObjectValue _8;
    public ObjectValue _9;
    public String _10;
    public long _11;
    public long _12;
    public long _13;
    public ArrayValue _14;
    public ArrayValue _15;
    /**
     * _16 to _20 form the longest unbroken run of long fields, five in a row; _26 to _29 add four
     * more.
     */
    public long _16;
    public long _17;
    public long _18;
    public long _19;
    public long _20;
    public boolean _21;
    public Object _22;
    public ObjectValue _23;
    public MapValue _24;
    public ArrayValue _25;
    public long _26;
    public long _27;
    public long _28;
    public long _29;
    public boolean _30;
    public MapValue _31;
    public ObjectValue _32;
    public MapValue _33;
    public MapValue _34;
    public MapValue _35;
    public String _36;
    public MapValue _37;
    public String _38;
    public String _39;
    public String _40;
    public String _41;
    public String _42;
    public ArrayValue _43;
    public long _44;
    public String _45;
    public MapValue _46;
    public MapValue _47;
    public ObjectValue _48;
    public MapValue _49;
    public MapValue _50;
    public String _51;
    public MapValue _52;
    public MapValue _53;
    public MapValue _54;
    public MapValue _55;
    public String _56;
    public MapValue _57;
    public String _58;
    public String _59;
    public String _60;
    public ArrayValue _61;
    public String _62;
    public MapValue _63;
    public ArrayValue _64;
    public ArrayValue _65;
    public long _66;
    public MapValue _67;
    public long _68;
    public MapValue _69;
    public long _70;
    public ArrayValue _71;
    public ArrayValue _72;
    public ArrayValue _73;
    public long _74;
    public MapValue _75;
    public String _76;
    public MapValue _77;
    public String _78;
    public String _79;
    public String _80;
    public ArrayValue _81;
    public String _82;
    public ObjectValue _83;
    public MapValue _84;
    public long _85;
    public ArrayValue _86;
    
    public int state;
}
