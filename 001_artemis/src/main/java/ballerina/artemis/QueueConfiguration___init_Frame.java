/*
 * Holds every local of QueueConfiguration.__init_ in fields _1 to _35, each typed like the local
 * it stores (for example, _23 is long for anyData$3), plus the resume state. __init_ reads the
 * slots back in the same pairing it writes them.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;

public class QueueConfiguration___init_Frame {
	public Object _0;
	public Object _1;
	public Object _2;
	public MapValue _3;
	public String _4;
	public boolean _5;
	public MapValue _6;
	public String _7;
	public Object _8;
	public Object _9;
	public String _10;
	public MapValue _11;
	public String _12;
	public boolean _13;
	public MapValue _14;
	public String _15;
	public Object _16;
	public Object _17;
	public MapValue _18;
	public String _19;
	public boolean _20;
	public MapValue _21;
	public String _22;
	public long _23;
	public MapValue _24;
	public String _25;
	public boolean _26;
	public MapValue _27;
	public String _28;
	public boolean _29;
	public MapValue _30;
	public String _31;
	public boolean _32;
	public MapValue _33;
	public String _34;
	public Object _35;
	public int state;
}
