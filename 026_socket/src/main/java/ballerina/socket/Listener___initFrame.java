/*
 * Holds every parameter and local of Listener.__init across a yield, so resuming rebuilds the
 * exact config choice and the initServer result.
 */
package ballerina.socket;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Listener___initFrame {
	public Object _0;
	public long _1;
	public boolean _syn0;
	public Object _2;
	public boolean _syn1;
	public Object _3;
	public Object _4;
	public Object _5;
	public ObjectValue _6;
	public long _7;
	public MapValue _8;
	public Object _9;
	public Object _10;
	public Object _11;
	public Object _12;
	public boolean _13;
	public MapValue _14;
	public boolean _15;
	public Object _16;
	public MapValue _17;
	public MapValue _18;
	public Object _19;
	public MapValue _20;
	public MapValue _21;
	public Object _22;
	/**
	 * Restored before the error check, so cases 2 and 3 can decide whether to throw without
	 * calling initServer.
	 */
	public boolean _23;
	public Object _24;
	public ErrorValue _25;
	public Object _26;
	public Object _27;
	/**
	 * The case to resume at; 13 means issue the initServer call again.
	 */
	public int state;
}
