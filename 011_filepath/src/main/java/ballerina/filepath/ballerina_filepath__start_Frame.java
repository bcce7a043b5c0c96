package ballerina.filepath;

/**
 * Saved locals of a suspended call, restored when it resumes.
 */
public class ballerina_filepath__start_Frame {
    public Object _0;
    public int state;
}
