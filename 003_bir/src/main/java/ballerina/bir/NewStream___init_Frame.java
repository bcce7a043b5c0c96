package ballerina.bir;

/**
 * Saved locals and state of {@code NewStream.__init_} for resuming a suspended strand.
 */
public class NewStream___init_Frame {
	public Object _0;

	/**
	 * Saved $taskId for the resumed __init_.
	 */
	public Object _1;

	/**
	 * Switch case __init_ resumes at.
	 */
	public int state;

}
