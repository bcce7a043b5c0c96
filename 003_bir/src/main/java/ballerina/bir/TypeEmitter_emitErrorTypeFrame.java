/*
 * Suspension record whose slot types match the array-type frame through _8. It then adds a String,
 * long and Object run before its first ObjectValue slot at _12, so its later slots shift and run
 * to _34. Its slots _1 to _22 also match the future-type frame, and like every frame here it ends
 * with the resume state.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class TypeEmitter_emitErrorTypeFrame {
	
	public Object _0;
	public MapValue _1;
	public boolean _syn0;
	public String _2;
	public boolean _syn1;
	public ArrayValue _3;
	public long _4;
	public Object _5;
	public String _6;
	public long _7;
	public Object _8;
	public String _9;
	public long _10;
	public Object _11;
	public ObjectValue _12;
	public Object _13;
	public MapValue _14;
	public String _15;
	public Object _16;
	public ArrayValue _17;
	public long _18;
	public Object _19;
	public String _20;
	public long _21;
	public Object _22;
	public ObjectValue _23;
	public Object _24;
	public MapValue _25;
	public String _26;
	public Object _27;
	public ArrayValue _28;
	public long _29;
	public Object _30;
	public String _31;
	public long _32;
	public Object _33;
	public Object _34;
	public int state;
}
