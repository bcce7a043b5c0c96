package ballerina.task;

/**
 * Saved locals of the module's init function: a state number and one value.
 */
public class ballerina_task__init_Frame {
    public int state;
    public Object _0;
}
