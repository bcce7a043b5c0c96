package ballerina.time;

/**
 * Saved locals of a suspended call, restored when it resumes.
 */
public class Time___init_Frame {
    public Object _1;
    public int state;
}
