package ballerina.time;

/**
 * Saved locals of the module's start function: a state number and one value.
 */
public class ballerina_time__start_Frame {
    public int state;
    public Object _0;
}
