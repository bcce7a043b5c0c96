package ballerina.observe;

/**
 * Saved locals of a suspended ballerina_observe__init_; state is the case it resumes at.
 */
public class ballerina_observe__init_Frame {
    public Object _0;
    public int state;
}
