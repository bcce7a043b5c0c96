package ballerina.task;

/**
 * Saved locals of TimerConfiguration.__init_: one value and the state it resumes at.
 */
public class TimerConfiguration___init_Frame {
    public Object _1;
    public int state;
}
