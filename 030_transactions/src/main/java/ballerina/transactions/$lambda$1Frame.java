/*
 * Carries public, mutable slots named _0 to _108 with gaps, plus an int state. Types are Object,
 * MapValue, ArrayValue, ObjectValue, String, long, boolean and a single ErrorValue. With no
 * constructor or methods, references start null, longs 0 and booleans false.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class $lambda$1Frame {
    public Object _0;
    public MapValue _1;
    public Object _3;
    public Object _4;
    public MapValue _5;
    public Object _7;
    public Object _8;
    public Object _9;
    public Object _11;
    public Object _12;
    public boolean _13;
    public Object _14;
    public Object _17;
    public boolean _18;
    public Object _19;
    public Object _20;
    public Object _22;
    public Object _24;
    public Object _25;
    public Object _27;
    public Object _28;
    public boolean _29;
    public ArrayValue _30;
    public MapValue _31;
    public Object _32;
    public String _33;
    public String _35;
    public ArrayValue _37;
    public long _38;
    public Object _39;
    public ObjectValue _40;
    public ArrayValue _42;
    public long _43;
    public Object _44;
    public Object _46;
    public Object _47;
    public Object _48;
    /**
     * The run _49 to _57 (long, MapValue, String, long, ObjectValue, String, long, long, boolean)
     * recurs as _96 to _104, and the same type order appears in $lambda$0Frame at _57 and _147.
     */
    public long _49;
    public MapValue _50;
    public String _51;
    public long _52;
    public ObjectValue _53;
    public String _54;
    public long _55;
    public long _56;
    public boolean _57;
    public Object _58;
    public ObjectValue _59;
    public String _60;
    public Object _61;
    public String _62;
    public boolean _63;
    public Object _64;
    public ObjectValue _65;
    public boolean _67;
    public Object _68;
    public Object _69;
    public String _70;
    public String _71;
    public ObjectValue _72;
    public String _73;
    public String _74;
    public String _75;
    public String _76;
    public String _77;
    public Object _78;
    public String _79;
    public Object _80;
    public String _81;
    public ObjectValue _82;
    public String _83;
    public Object _84;
    public Object _85;
    public String _86;
    public String _87;
    public ObjectValue _88;
    public String _89;
    public String _90;
    public String _91;
    public String _92;
    /**
     * The only ErrorValue slot in this class.
     */
    public ErrorValue _93;
    public Object _94;
    public Object _95;
    public long _96;
    public MapValue _97;
    public String _98;
    public long _99;
    public ObjectValue _100;
    public String _101;
    public long _102;
    public long _103;
    public boolean _104;
    public String _105;
    public ObjectValue _106;
    public String _107;
    public Object _108;
    /**
     * Plain int with no behavior here; it reads 0 until assigned.
     */
    public int state;
}
