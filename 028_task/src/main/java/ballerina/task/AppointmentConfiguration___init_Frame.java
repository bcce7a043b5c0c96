package ballerina.task;

/**
 * Saved locals of AppointmentConfiguration.__init_: one value and the state it resumes at.
 */
public class AppointmentConfiguration___init_Frame {
    public Object _1;
    public int state;
}
