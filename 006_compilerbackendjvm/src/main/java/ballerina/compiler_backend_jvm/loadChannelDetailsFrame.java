/*
 * Holds a set of values as public fields, with no methods beyond an empty constructor, so other
 * code does all reading and writing of its contents directly. The fields mix ObjectValue,
 * ArrayValue and MapValue references with Strings, longs, booleans and plain Objects, plus an int
 * state. A new instance starts with every reference null, every long and the state 0, and every
 * boolean false.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * No field is final, volatile or guarded, so a written value stays until another write replaces
 * it. Sharing one instance across threads needs coordination outside this class.
 */
public class loadChannelDetailsFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ArrayValue _2;
    public boolean _syn1;
    public ObjectValue _3;
    public long _4;
    public Object _5;
    public ArrayValue _6;
    public long _7;
    public Object _8;
    public ObjectValue _9;
    public long _10;
    public String _11;
    public Object _12;
    public long _13;
    public ArrayValue _15;
    public Object _17;
    public Object _18;
    public ArrayValue _19;
    public Object _21;
    public Object _22;
    public Object _23;
    public Object _25;
    public Object _26;
    public boolean _27;
    public Object _28;
    public Object _31;
    public boolean _32;
    public Object _33;
    public Object _34;
    public Object _36;
    public Object _38;
    public Object _39;
    public Object _41;
    public Object _42;
    public boolean _43;
    public MapValue _44;
    public MapValue _45;
    public Object _46;
    public String _47;
    public Object _50;
    public Object _51;
    public Object _52;
    public ObjectValue _53;
    public long _54;
    public Object _55;
    public ObjectValue _56;
    public long _57;
    public long _58;
    public Object _59;
    public long _60;
    public long _61;
    public ObjectValue _63;
    public long _64;
    public String _65;
    public Object _66;
    public ObjectValue _67;
    public long _68;
    public Object _69;
    public ObjectValue _70;
    public Object _71;
    public String _72;
    public MapValue _73;
    public MapValue _74;
    public String _75;
    public String _76;
    public Object _77;
    public boolean _78;
    public MapValue _79;
    public String _80;
    public ObjectValue _81;
    public long _82;
    public Object _83;
    public ObjectValue _84;
    public long _85;
    public Object _86;
    public boolean _87;
    public MapValue _88;
    public String _89;
    public ObjectValue _90;
    public long _91;
    public Object _92;
    public ObjectValue _93;
    public long _94;
    public Object _95;
    public ObjectValue _96;
    public long _97;
    public String _98;
    public String _99;
    public String _100;
    public ArrayValue _101;
    public long _102;
    public Object _103;
    public String _104;
    public long _105;
    public String _106;
    public boolean _107;
    public Object _108;
    public ObjectValue _109;
    public long _110;
    public Object _111;
    /**
     * Starts at 0 because the constructor leaves it unset, and it holds any other value only after
     * some caller assigns one.
     */
    public int state;

    public loadChannelDetailsFrame() {

    }
}
