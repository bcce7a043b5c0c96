package ballerina.io;

/**
 * Saved locals of a suspended call, restored when it resumes.
 */
public class ballerina_io__start_Frame {
    public int state;
}
