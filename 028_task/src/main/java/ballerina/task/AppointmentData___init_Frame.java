package ballerina.task;

/**
 * Saved locals of AppointmentData.__init_: one value and the state it resumes at.
 */
public class AppointmentData___init_Frame {
    public Object _1;
    public int state;
}
