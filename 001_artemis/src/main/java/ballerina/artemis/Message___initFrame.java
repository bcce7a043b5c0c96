/*
 * Holds a suspended function's locals as typed public fields, _0 to _122 plus three _syn flags,
 * and an int state saying where to resume. The class has no methods. Objects of this shape are
 * filled, pushed onto Strand.frames and later popped and copied back by the function they belong
 * to, as QueueConfiguration.__init_, SecureSocket.__init_ and Session.__init do with their own
 * frames.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.XMLValue;

public class Message___initFrame {
	public Object _0;
	public ObjectValue _1;
	/**
	 * Each _syn flag follows a slot. In Session.__init's frame, the _syn fields carry whether the
	 * matching optional argument was passed, which is kept apart from the value itself.
	 */
	public boolean _syn0;
	public Object _2;
	public boolean _syn1;
	public Object _3;
	public boolean _syn2;
	public Object _4;
	public Object _5;
	public Object _6;
	public Object _7;
	public String _8;
	public ObjectValue _9;
	public String _10;
	public boolean _11;
	public Object _12;
	public MapValue _13;
	public Object _14;
	public ObjectValue _15;
	public String _16;
	public MapValue _17;
	public ObjectValue _18;
	public String _19;
	public boolean _20;
	public Object _21;
	public Object _22;
	public Object _23;
	public String _24;
	public ObjectValue _25;
	public String _26;
	public boolean _27;
	public Object _28;
	public Object _29;
	public Object _30;
	public String _31;
	public ObjectValue _32;
	public String _33;
	public ObjectValue _34;
	public ObjectValue _35;
	public ObjectValue _36;
	public Object _37;
	public MapValue _38;
	public ObjectValue _39;
	public String _40;
	public Object _41;
	public boolean _42;
	public Object _43;
	public Object _44;
	public ObjectValue _45;
	public ObjectValue _46;
	public Object _47;
	public String _48;
	public TypedescValue _49;
	public Object _50;
	public Object _51;
	public long _52;
	public TypedescValue _53;
	public Object _54;
	public Object _55;
	public int _56;
	public Object _57;
	public Object _58;
	public Object _59;
	public MapValue _60;
	public ObjectValue _61;
	public String _62;
	public Object _63;
	public boolean _64;
	public Object _65;
	public Object _66;
	public Object _67;
	public Object _68;
	public String _69;
	public ObjectValue _70;
	public String _71;
	public ObjectValue _72;
	public ObjectValue _73;
	public MapValue _74;
	public Object _75;
	public MapValue _76;
	public ObjectValue _77;
	public String _78;
	public Object _79;
	public boolean _80;
	public Object _81;
	public Object _82;
	public ObjectValue _83;
	public ObjectValue _84;
	public Object _85;
	public String _86;
	public TypedescValue _87;
	public Object _88;
	public XMLValue _89;
	public Object _90;
	public Object _91;
	public MapValue _92;
	public ObjectValue _93;
	public String _94;
	public Object _95;
	public boolean _96;
	public Object _97;
	public Object _98;
	public ObjectValue _99;
	public ObjectValue _100;
	public Object _101;
	public Object _102;
	public Object _103;
	public String _104;
	public MapValue _105;
	public ObjectValue _106;
	public String _107;
	public Object _108;
	public Object _109;
	public Object _110;
	public String _111;
	public ObjectValue _112;
	public String _113;
	public ObjectValue _114;
	public ObjectValue _115;
	public ArrayValue _116;
	public Object _117;
	public MapValue _118;
	public ObjectValue _119;
	public String _120;
	public Object _121;
	public Object _122;
	/**
	 * This is the resume point: a restoring method switches on it, so it must be saved together
	 * with the slots it belongs to.
	 */
	public int state;
}
