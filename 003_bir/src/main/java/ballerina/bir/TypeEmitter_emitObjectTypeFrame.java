/*
 * Suspension record with a shorter layout than its siblings. After the _syn flags it keeps a
 * MapValue, ObjectValue, String and Object before its first ArrayValue at _7, and it ends at _16
 * before the resume state.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class TypeEmitter_emitObjectTypeFrame {
	
	public Object _0;
	public MapValue _1;
	public boolean _syn0;
	public String _2;
	public boolean _syn1;
	public MapValue _3;
	public ObjectValue _4;
	public String _5;
	public Object _6;
	public ArrayValue _7;
	public long _8;
	public Object _9;
	public String _10;
	public long _11;
	public Object _12;
	public String _13;
	public long _14;
	public Object _15;
	public Object _16;
	public int state;
}
