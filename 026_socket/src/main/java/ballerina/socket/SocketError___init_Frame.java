/*
 * Stores the locals and resume state of SocketError.__init_ while it is suspended.
 */
package ballerina.socket;

import org.ballerinalang.jvm.values.MapValue;

public class SocketError___init_Frame {
	public Object _0;
	public String _1;
	public MapValue _2;
	public String _3;
	public Object _4;
	public int state;
}
