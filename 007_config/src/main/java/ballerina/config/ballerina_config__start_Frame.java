package ballerina.config;

/**
 * Saved locals of a suspended call, restored when it resumes.
 */
public class ballerina_config__start_Frame {
    public Object _0;
    public int state;
}
