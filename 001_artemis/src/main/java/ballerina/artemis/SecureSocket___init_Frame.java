/*
 * Stores the eight locals of SecureSocket.__init_ in _1 to _8, plus the state to resume at.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class SecureSocket___init_Frame {
	public Object _0;
	public ArrayValue _1;
	public long _2;
	public MapValue _3;
	public String _4;
	public boolean _5;
	public MapValue _6;
	public String _7;
	public Object _8;
	public int state;
}
