package ballerina.runtime;

/**
 * Saved locals of a suspended call, restored when it resumes.
 */
public class Principal___init_Frame {
    public Object _1;
    public int state;
}
