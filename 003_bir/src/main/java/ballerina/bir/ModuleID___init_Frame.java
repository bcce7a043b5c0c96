package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals and state of {@code ModuleID.__init_} for resuming a suspended strand.
 */
public class ModuleID___init_Frame {
	public Object _0;

	/**
	 * _1 to _15 hold the org, name, version, unnamed and fileName locals, three each.
	 */
	public String _1;

	public MapValue _2;

	public String _3;

	public String _4;

	public MapValue _5;

	public String _6;

	public String _7;

	public MapValue _8;

	public String _9;

	public boolean _10;

	public MapValue _11;

	public String _12;

	public String _13;

	public MapValue _14;

	public String _15;

	/**
	 * Holds $taskId; state is the switch case to resume at.
	 */
	public Object _16;

	public int state;

}
