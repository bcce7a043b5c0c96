package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Suspension record identical in slot types to the future-type and map-type frames, with _1 to _23
 * plus two _syn flags. state tells the resumed routine which step to continue from.
 */
public class TypeEmitter_emitTableTypeFrame {
	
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
	public Object _23;
	public int state;
}
