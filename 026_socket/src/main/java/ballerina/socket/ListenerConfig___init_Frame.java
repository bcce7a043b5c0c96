/*
 * Holds the saved locals and resume state of ListenerConfig.__init_ while its strand is suspended.
 */
package ballerina.socket;

import org.ballerinalang.jvm.values.MapValue;

public class ListenerConfig___init_Frame {
	public Object _0;
	public Object _1;
	public Object _2;
	public MapValue _3;
	public String _4;
	public long _5;
	public MapValue _6;
	public String _7;
	public Object _8;
	public int state;
}
