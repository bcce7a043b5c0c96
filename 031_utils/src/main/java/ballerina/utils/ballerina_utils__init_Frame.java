package ballerina.utils;

/**
 * Saved locals of the module's init function: a state number and one value.
 */
public class ballerina_utils__init_Frame {
    public int state;
    public Object _0;
}
