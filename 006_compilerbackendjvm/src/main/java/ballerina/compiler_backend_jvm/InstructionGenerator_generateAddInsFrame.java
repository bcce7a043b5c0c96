/*
 * Holds the most numbered slots in this group: public fields _0 to _125, one boolean _syn0 after
 * _1, and an int state. It is the only frame here with ErrorValue slots, at _100, _101 and _117.
 * Type runs repeat: two ObjectValue, String, long, Object, boolean, two Object fills _13 to _20,
 * _21 to _28 and _71 to _78, while a longer run fills both _29 to _45 and _50 to _66.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * With no constructor, every slot starts at its Java default (null, 0L, false) and state at 0;
 * nothing here checks that a slot was written before it is read.
 */
public class InstructionGenerator_generateAddInsFrame {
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
    public boolean _47;
    public Object _48;
    public Object _49;
    public ObjectValue _50;
    public ObjectValue _51;
    public String _52;
    public long _53;
    public String _54;
    public String _55;
    public String _56;
    public ArrayValue _57;
    public long _58;
    public Object _59;
    public String _60;
    public long _61;
    public Object _62;
    public String _63;
    public long _64;
    public String _65;
    public boolean _66;
    public Object _67;
    public boolean _68;
    public Object _69;
    public Object _70;
    public ObjectValue _71;
    public ObjectValue _72;
    public String _73;
    public long _74;
    public Object _75;
    public boolean _76;
    public Object _77;
    public Object _78;
    public ObjectValue _79;
    public ObjectValue _80;
    public String _81;
    public long _82;
    public String _83;
    public String _84;
    public String _85;
    public ArrayValue _86;
    public long _87;
    public Object _88;
    public String _89;
    public long _90;
    public Object _91;
    public String _92;
    public long _93;
    public Object _94;
    public String _95;
    public long _96;
    public String _97;
    public boolean _98;
    public Object _99;
    public ErrorValue _100;
    public ErrorValue _101;
    /**
     * _102 to _106 repeat the String, String, ArrayValue, long, Object run found at _34 to _38,
     * _55 to _59 and _84 to _88.
     */
    public String _102;
    public String _103;
    public ArrayValue _104;
    public long _105;
    public Object _106;
    public MapValue _107;
    public MapValue _108;
    public String _109;
    public String _110;
    public long _111;
    public String _112;
    public String _113;
    public Object _114;
    public MapValue _115;
    public Object _116;
    public ErrorValue _117;
    public ObjectValue _118;
    public MapValue _119;
    public MapValue _120;
    public MapValue _121;
    public String _122;
    public String _123;
    public Object _124;
    public Object _125;
    /**
     * An int, unlike the long slots; in ExternalFunctionWrapper___init_Frame the same-named field
     * picks the switch case a resumed call re-enters.
     */
    public int state;
}
