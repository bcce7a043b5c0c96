package ballerina.task;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Locals of Scheduler.__init saved when its strand yields, and the state it resumes at.
 */
public class Scheduler___initFrame {
    public Object _1;
    public boolean _syn0;
    public ObjectValue _2;
    public ObjectValue _3;
    public ObjectValue _4;
    public Object _5;
    public Object _6;
    public ObjectValue _7;
    public ObjectValue _8;
    public String _9;
    public Object _10;
    public int state;
}
