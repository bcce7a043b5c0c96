package ballerina.file;

/**
 * Saved locals of the module's start function: a state number and one value.
 */
public class ballerina_file__start_Frame {
    public Object _0;
    public int state;
}
