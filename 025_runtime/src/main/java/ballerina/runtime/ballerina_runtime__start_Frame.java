package ballerina.runtime;

/**
 * Saved locals of a suspended call, restored when it resumes.
 */
public class ballerina_runtime__start_Frame {
    public Object _0;
    public int state;
}
