/*
 * Keeps working values in public mutable fields: an int state, ObjectValue and ArrayValue slots,
 * many strings and longs, a few booleans and Object references. The class declares no methods, so
 * outside code does all reading and writing, and no field is checked or guarded. A new instance
 * holds null references, zero longs and state 0.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ObjectGenerator_createRecordConstructorFrame {
    /**
     * State starts at 0. No code here limits its range, so any int a caller writes is kept.
     */
    public int state;
    public Object _0;
    public ObjectValue _1;
    /**
     * _syn0 and _syn1 are the only _syn flags here. Together with _38, _69, _76 and _83 they are
     * all of the boolean slots, and every one of them is false at construction.
     */
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public ObjectValue _3;
    public ObjectValue _4;
    public long _5;
    public String _6;
    public String _7;
    public ArrayValue _8;
    public long _9;
    public Object _10;
    public String _11;
    public long _12;
    public String _13;
    public Object _14;
    public Object _15;
    public ObjectValue _16;
    public ObjectValue _17;
    public Object _18;
    public ObjectValue _19;
    public long _20;
    public long _21;
    public Object _22;
    public ObjectValue _23;
    public long _24;
    public long _25;
    public Object _26;
    public ObjectValue _27;
    public long _28;
    public String _29;
    public String _30;
    public String _31;
    public ArrayValue _32;
    public long _33;
    public Object _34;
    public String _35;
    public long _36;
    public String _37;
    public boolean _38;
    public Object _39;
    public ObjectValue _40;
    public long _41;
    public long _42;
    public Object _43;
    public ObjectValue _44;
    public long _45;
    public String _46;
    public Object _47;
    public ObjectValue _48;
    public long _49;
    public Object _50;
    public ObjectValue _51;
    public long _52;
    public String _53;
    public Object _54;
    public ObjectValue _55;
    public long _56;
    public Object _57;
    public ObjectValue _58;
    public long _59;
    public Object _60;
    public ObjectValue _61;
    /**
     * A long slot holds a full 64-bit value and cannot be null. A reader who finds 0 cannot tell a
     * stored zero from an unwritten slot.
     */
    public long _62;
    public Object _63;
    public ObjectValue _64;
    public long _65;
    public String _66;
    public String _67;
    public String _68;
    public boolean _69;
    public Object _70;
    public ObjectValue _71;
    public long _72;
    public String _73;
    public String _74;
    public String _75;
    public boolean _76;
    public Object _77;
    public ObjectValue _78;
    public long _79;
    public String _80;
    public String _81;
    public String _82;
    public boolean _83;
    public Object _84;
    public ObjectValue _85;
    public long _86;
    public Object _87;
    public ObjectValue _88;
    public long _89;
    public long _90;
    public Object _91;
    public ObjectValue _92;
    public Object _93;
    public Object _94;
}
