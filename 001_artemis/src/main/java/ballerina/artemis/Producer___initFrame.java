/*
 * Stores a suspended function's locals as public typed fields, plus an int state for the resume
 * point. It only holds data and has no behaviour.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Producer___initFrame {
	public Object _0;
	public Object _1;
	public boolean _syn0;
	public String _2;
	public boolean _syn1;
	public Object _3;
	public boolean _syn2;
	/**
	 * _6 is declared between _syn2 and _syn3, ahead of _4 and _5. Fields are read and written by
	 * name, so declaration order means nothing; only the slot names must match between save and
	 * restore.
	 */
	public long _6;
	public boolean _syn3;
	public Object _4;
	public Object _5;
	public long _7;
	public boolean _8;
	public Object _9;
	public ObjectValue _10;
	public Object _11;
	public ObjectValue _12;
	public String _13;
	public ObjectValue _14;
	public Object _15;
	public Object _16;
	public MapValue _17;
	public Object _18;
	public String _19;
	public boolean _20;
	public Object _21;
	public ObjectValue _22;
	public ObjectValue _23;
	public ObjectValue _24;
	public MapValue _25;
	public Object _26;
	public String _27;
	public MapValue _28;
	public String _29;
	public MapValue _30;
	public Object _31;
	public Object _32;
	public ObjectValue _33;
	public ObjectValue _34;
	public ObjectValue _35;
	public ObjectValue _36;
	public MapValue _37;
	public Object _38;
	public String _39;
	public Object _40;
	public ObjectValue _41;
	public ObjectValue _42;
	public ObjectValue _43;
	public ObjectValue _44;
	public ObjectValue _45;
	public MapValue _46;
	public String _47;
	public Object _48;
	public MapValue _49;
	public Object _50;
	public String _51;
	public String _52;
	public Object _53;
	public MapValue _54;
	public Object _55;
	public String _56;
	public String _57;
	public boolean _58;
	public String _59;
	public boolean _60;
	public Object _61;
	public ObjectValue _62;
	public ObjectValue _63;
	public String _64;
	public boolean _65;
	public ObjectValue _66;
	public ObjectValue _67;
	public String _68;
	public String _69;
	public MapValue _70;
	public MapValue _71;
	public boolean _72;
	public Object _73;
	public MapValue _74;
	public Object _75;
	public ObjectValue _76;
	public String _77;
	public MapValue _78;
	public long _79;
	public Object _80;
	public Object _81;
	/**
	 * Saved with the slots; the restoring code switches on it to jump back to the step it left.
	 */
	public int state;
}
