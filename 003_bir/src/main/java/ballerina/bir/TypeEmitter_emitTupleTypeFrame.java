package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Suspension record with slots _0 to _78, two _syn flags and a resume state. From _14 to _77 its
 * slot types match the invokable-type frame. The two differ in _3 to _13 and from _78 on, where
 * the invokable-type frame runs on to _83.
 */
public class TypeEmitter_emitTupleTypeFrame {
	
	public Object _0;
	public MapValue _1;
	public boolean _syn0;
	public String _2;
	public boolean _syn1;
	/**
	 * The long pair at _3 and _4 comes just before an ArrayValue slot, the same pattern the
	 * invokable-type frame has at _12 and _13.
	 */
	public long _3;
	public long _4;
	public ArrayValue _5;
	public long _6;
	public Object _7;
	public String _8;
	public long _9;
	public Object _10;
	public String _11;
	public long _12;
	public Object _13;
	public ArrayValue _14;
	public ArrayValue _15;
	public MapValue _16;
	public String _17;
	public Object _18;
	public Object _19;
	public ArrayValue _20;
	public Object _21;
	public Object _22;
	public Object _23;
	public Object _24;
	public Object _25;
	public Object _26;
	public Object _27;
	public boolean _28;
	public Object _29;
	public Object _30;
	public Object _31;
	public Object _32;
	public boolean _33;
	public Object _34;
	public Object _35;
	public Object _36;
	public Object _37;
	public Object _38;
	public Object _39;
	public Object _40;
	public Object _41;
	public Object _42;
	public Object _43;
	public boolean _44;
	public Object _45;
	public MapValue _46;
	public Object _47;
	public String _48;
	public Object _49;
	public Object _50;
	public Object _51;
	public Object _52;
	public Object _53;
	public Object _54;
	public Object _55;
	public Object _56;
	public long _57;
	public long _58;
	public boolean _59;
	public ArrayValue _60;
	public long _61;
	public Object _62;
	public String _63;
	public long _64;
	public Object _65;
	public ObjectValue _66;
	public Object _67;
	public Object _68;
	public long _69;
	public long _70;
	public long _71;
	public ArrayValue _72;
	public long _73;
	public Object _74;
	public String _75;
	public long _76;
	public Object _77;
	/**
	 * _78 is an untyped Object here, where the invokable-type frame declares an ObjectValue.
	 */
	public Object _78;
	public int state;
}
