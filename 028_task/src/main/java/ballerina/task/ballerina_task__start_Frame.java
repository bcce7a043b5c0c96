package ballerina.task;

/**
 * Saved locals of the module's start function: a state number and one value.
 */
public class ballerina_task__start_Frame {
    public int state;
    public Object _0;
}
