package ballerina.bir;

/**
 * Saved locals and state of {@code NewStringXMLQName.__init_} for resuming a suspended strand.
 */
public class NewStringXMLQName___init_Frame {
	public Object _0;

	/**
	 * Holds $taskId while the strand is suspended.
	 */
	public Object _1;

	/**
	 * Switch case that __init_ resumes from.
	 */
	public int state;

}
