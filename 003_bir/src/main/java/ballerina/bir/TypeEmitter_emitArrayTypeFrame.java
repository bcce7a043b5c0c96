/*
 * Suspension record for array-type emission. It has typed slots _0 to _33, two _syn booleans
 * placed between _1 and _3, and a state value that decides where the frame resumes.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class TypeEmitter_emitArrayTypeFrame {
	
	public Object _0;
	public MapValue _1;
	/**
	 * The _syn fields sit outside the numbered sequence, so field order and slot numbers differ.
	 */
	public boolean _syn0;
	public String _2;
	public boolean _syn1;
	public ArrayValue _3;
	public long _4;
	public Object _5;
	public String _6;
	public long _7;
	public Object _8;
	public ObjectValue _9;
	public Object _10;
	public MapValue _11;
	public String _12;
	public Object _13;
	public ArrayValue _14;
	public long _15;
	public Object _16;
	public String _17;
	public long _18;
	public Object _19;
	public MapValue _20;
	public String _21;
	public long _22;
	public Object _23;
	public String _24;
	public long _25;
	public Object _26;
	public ArrayValue _27;
	public long _28;
	public Object _29;
	public String _30;
	public long _31;
	public Object _32;
	public Object _33;
	public int state;
}
