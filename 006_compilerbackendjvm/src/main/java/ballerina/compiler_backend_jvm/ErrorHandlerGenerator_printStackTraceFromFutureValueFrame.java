/*
 * Holds public slots _0 to _86, one boolean _syn0 after _1 and an int state, with no constructor,
 * so every field starts at its Java default. Types repeat in runs: ObjectValue, long, three
 * String, ArrayValue, long, Object, String, long fills _8 to _17 and again _20 to _29, _39 to _48
 * and _61 to _70. Because the types repeat, a slot must be read by its exact number; a value put
 * in a neighbouring run would still type-check.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ErrorHandlerGenerator_printStackTraceFromFutureValueFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public long _3;
    public Object _4;
    public ObjectValue _5;
    public long _6;
    public Object _7;
    public ObjectValue _8;
    public long _9;
    public String _10;
    public String _11;
    public String _12;
    public ArrayValue _13;
    public long _14;
    public Object _15;
    public String _16;
    public long _17;
    public String _18;
    public Object _19;
    public ObjectValue _20;
    public long _21;
    public String _22;
    public String _23;
    public String _24;
    public ArrayValue _25;
    public long _26;
    public Object _27;
    public String _28;
    public long _29;
    public String _30;
    public Object _31;
    public ObjectValue _32;
    public long _33;
    public String _34;
    public String _35;
    public String _36;
    public boolean _37;
    public Object _38;
    public ObjectValue _39;
    public long _40;
    public String _41;
    public String _42;
    public String _43;
    public ArrayValue _44;
    public long _45;
    public Object _46;
    public String _47;
    public long _48;
    public String _49;
    public Object _50;
    public ObjectValue _51;
    public ObjectValue _52;
    public ObjectValue _53;
    public ObjectValue _54;
    public Object _55;
    public ObjectValue _56;
    public ObjectValue _57;
    public long _58;
    public ObjectValue _59;
    public Object _60;
    public ObjectValue _61;
    public long _62;
    public String _63;
    public String _64;
    public String _65;
    public ArrayValue _66;
    public long _67;
    public Object _68;
    public String _69;
    public long _70;
    public String _71;
    public Object _72;
    public ObjectValue _73;
    public long _74;
    public String _75;
    public String _76;
    public String _77;
    public boolean _78;
    public Object _79;
    public ObjectValue _80;
    public long _81;
    public Object _82;
    public ObjectValue _83;
    public ObjectValue _84;
    public Object _85;
    public Object _86;
    /**
     * The only non-numbered int; the same-named field in ExternalFunctionWrapper___init_Frame
     * records which switch case a resumed call re-enters.
     */
    public int state;
}
