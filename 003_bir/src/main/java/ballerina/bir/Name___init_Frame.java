package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals and state of {@code Name.__init_} for resuming a suspended strand.
 */
public class Name___init_Frame {
	public Object _0;

	/**
	 * _1 to _3 hold fieldValue, fieldMap and fieldKey.
	 */
	public String _1;

	public MapValue _2;

	public String _3;

	/**
	 * Holds $taskId; state is the case to resume at.
	 */
	public Object _4;

	public int state;

}
