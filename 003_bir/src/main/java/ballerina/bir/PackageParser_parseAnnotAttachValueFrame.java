/*
 * Keeps a saved snapshot as public slots _0 through _129 plus an int state, with no _syn slots, in
 * the same save-and-restore frame shape that Package.__init_ uses with its strand's frame stack.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * There are no methods and no declared constructor, so a new instance has every reference slot
 * null, every long slot 0 and every boolean slot false until assigned.
 */
public class PackageParser_parseAnnotAttachValueFrame {
    public MapValue _0;
    public MapValue _1;
    public MapValue _2;
    public long _3;
    public ObjectValue _4;
    public ObjectValue _5;
    public String _6;
    public long _7;
    public ArrayValue _8;
    public long _9;
    public long _10;
    public long _11;
    public long _12;
    public ArrayValue _13;
    /**
     * The long runs of Object slots, for example _14 to _23 and _30 to _39, can hold values of any
     * type, including null, so their contents carry no static type and must be checked when read.
     */
    public Object _14;
    public Object _15;
    public ArrayValue _16;
    public Object _17;
    public Object _18;
    public Object _19;
    public Object _20;
    public Object _21;
    public Object _22;
    public Object _23;
    public boolean _24;
    public Object _25;
    public Object _26;
    public Object _27;
    public Object _28;
    public boolean _29;
    public Object _30;
    public Object _31;
    public Object _32;
    public Object _33;
    public Object _34;
    public Object _35;
    public Object _36;
    public Object _37;
    public Object _38;
    public Object _39;
    public boolean _40;
    public long _41;
    /**
     * MapValue and ObjectValue slots such as _42, _51 and _52 store references, so the referenced
     * objects stay shared with whatever else holds them; only the reference is captured.
     */
    public MapValue _42;
    public Object _43;
    public String _44;
    public long _45;
    public Object _46;
    public Object _47;
    public Object _48;
    public Object _49;
    public String _50;
    public ObjectValue _51;
    public ObjectValue _52;
    public String _53;
    public String _54;
    public long _55;
    public ObjectValue _56;
    public ObjectValue _57;
    public String _58;
    public long _59;
    public ArrayValue _60;
    public ArrayValue _61;
    public long _62;
    public ArrayValue _63;
    public long _64;
    public long _65;
    public long _66;
    public long _67;
    public ArrayValue _68;
    public Object _69;
    public Object _70;
    public ArrayValue _71;
    public Object _72;
    public Object _73;
    public Object _74;
    public Object _75;
    public Object _76;
    public Object _77;
    public Object _78;
    public boolean _79;
    public Object _80;
    public Object _81;
    public Object _82;
    public Object _83;
    public boolean _84;
    public Object _85;
    public Object _86;
    public Object _87;
    public Object _88;
    public Object _89;
    public Object _90;
    public Object _91;
    public Object _92;
    public Object _93;
    public Object _94;
    public boolean _95;
    public long _96;
    public MapValue _97;
    public Object _98;
    public String _99;
    public long _100;
    public Object _101;
    public Object _102;
    public Object _103;
    public Object _104;
    public Object _105;
    /**
     * The slots _72 to _94 repeat the type pattern of _17 to _39, Object runs broken by single
     * boolean slots at _79 and _84.
     */
    public ObjectValue _106;
    public ObjectValue _107;
    public String _108;
    public Object _109;
    public Object _110;
    public ObjectValue _111;
    public ObjectValue _112;
    public String _113;
    public Object _114;
    public Object _115;
    public Object _116;
    public MapValue _117;
    public String _118;
    public Object _119;
    public String _120;
    public Object _121;
    public ArrayValue _122;
    public long _123;
    public ArrayValue _124;
    public MapValue _125;
    public MapValue _126;
    public String _127;
    public String _128;
    public MapValue _129;
    /**
     * The int state is stored alongside the slots and read back when the frame is restored, to
     * decide which step a resumed call continues from.
     */
    public int state;
}
