package ballerina.builtin;

/**
 * Saved locals of a suspended call, restored when it resumes.
 */
public class TableConfig___init_Frame {
    public Object _1;
    public int state;
}
