package ballerina.utils;

/**
 * Saved locals of the module's start function: a state number and one value.
 */
public class ballerina_utils__start_Frame {
    public int state;
    public Object _0;
}
