package ballerina.bir;

/**
 * Saved locals and state of {@code Move.__init_} for resuming a suspended strand.
 */
public class Move___init_Frame {
	public Object _0;

	/**
	 * Saved $taskId restored on resume.
	 */
	public Object _1;

	/**
	 * Switch case __init_ resumes from.
	 */
	public int state;

}
