package ballerina.task;

/**
 * Saved locals of Detail.__init_: one value and the state it resumes at.
 */
public class Detail___init_Frame {
    public Object _1;
    public int state;
}
