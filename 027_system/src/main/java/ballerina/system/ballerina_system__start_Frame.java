package ballerina.system;

/**
 * Saved locals of a suspended call, restored when it resumes.
 */
public class ballerina_system__start_Frame {
    public Object _0;
    public int state;
}
