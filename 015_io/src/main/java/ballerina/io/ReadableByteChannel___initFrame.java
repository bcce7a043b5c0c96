package ballerina.io;

/**
 * Saved locals of a suspended call, restored when it resumes.
 */
public class ReadableByteChannel___initFrame {
    public Object _1;
    public int state;
}
