/*
 * Carries __start's call target, its result and the resume state across a yield.
 */
package ballerina.socket;

import org.ballerinalang.jvm.values.ObjectValue;

public class Listener___startFrame {
	public Object _0;
	public ObjectValue _1;
	public Object _2;
	public int state;
}
