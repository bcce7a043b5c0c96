/*
 * Keeps a suspended function's locals in public fields _0 to _19, with one _syn flag and an int
 * state naming the step to resume at. It holds data only.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.ObjectValue;

public class Producer_sendFrame {
	public Object _0;
	public Object _1;
	public boolean _syn0;
	public ObjectValue _2;
	public ObjectValue _3;
	public boolean _4;
	public Object _5;
	public ObjectValue _6;
	public Object _7;
	public ObjectValue _8;
	public ObjectValue _9;
	public ObjectValue _10;
	public ObjectValue _11;
	public ObjectValue _12;
	public String _13;
	public Object _14;
	public Object _15;
	public Object _16;
	public ObjectValue _17;
	public ObjectValue _18;
	public Object _19;
	public int state;
}
