package ballerina.internal;

/**
 * Saved locals of ballerina_internal__start_ for one yield: a state number and one value.
 */
public class ballerina_internal__start_Frame {

    public Object _0;

    public int state;

}
