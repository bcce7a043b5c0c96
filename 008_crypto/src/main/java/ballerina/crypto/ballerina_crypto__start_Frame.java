package ballerina.crypto;

/**
 * Saved locals of a suspended call, restored when it resumes.
 */
public class ballerina_crypto__start_Frame {
    public Object _0;
    public int state;
}
