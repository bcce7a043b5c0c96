package ballerina.bir;

/**
 * Saved locals and state of {@code NewTable.__init_} for resuming a suspended strand.
 */
public class NewTable___init_Frame {
	public Object _0;

	/**
	 * Saved $taskId restored on resume.
	 */
	public Object _1;

	/**
	 * Switch case __init_ resumes at.
	 */
	public int state;

}
