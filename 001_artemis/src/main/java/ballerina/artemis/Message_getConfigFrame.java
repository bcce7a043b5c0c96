/*
 * Data-only frame: four saved slots and the state to resume at.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Message_getConfigFrame {
	public MapValue _0;
	public MapValue _1;
	public ObjectValue _2;
	public String _3;
	public int state;
}
