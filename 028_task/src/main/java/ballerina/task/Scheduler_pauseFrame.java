/*
 * Public-field holder for the saved locals of Scheduler.pause: slots _1 to _29 and state, with the
 * same types in the same order as Scheduler_resumeFrame. It has no constructor logic, so each slot
 * keeps its Java default until assigned.
 */
package ballerina.task;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Locals of Scheduler.pause saved when its strand yields, and the state it resumes at.
 */
public class Scheduler_pauseFrame {
    public Object _1;
    public ObjectValue _2;
    public ObjectValue _3;
    public String _4;
    public Object _5;
    public boolean _6;
    public Object _7;
    public String _8;
    public String _9;
    public ErrorValue _10;
    public ErrorValue _11;
    public String _12;
    public Object _13;
    public String _14;
    public Object _15;
    public MapValue _16;
    public Object _17;
    public MapValue _18;
    public String _19;
    public Object _20;
    public String _21;
    public String _22;
    public Object _23;
    public ErrorValue _24;
    public Object _25;
    public Object _26;
    public Object _27;
    public ErrorValue _28;
    public Object _29;
    /**
     * Zero on a new frame until the saver sets it.
     */
    public int state;
}
