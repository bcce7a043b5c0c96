/*
 * Plain holder with public fields and no methods: one typed slot per saved local of
 * Scheduler.detach, numbered _1 to _31 with _syn0 placed after _1, plus state. Whoever saves it
 * must fill every slot needed on resume, since a new instance starts with null, false and 0.
 */
package ballerina.task;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Locals of Scheduler.detach saved when its strand yields, and the state it resumes at.
 */
public class Scheduler_detachFrame {
    public ObjectValue _1;
    public boolean _syn0;
    public Object _2;
    public ObjectValue _3;
    public ObjectValue _4;
    public String _5;
    public ObjectValue _6;
    public Object _7;
    public boolean _8;
    public Object _9;
    public String _10;
    public String _11;
    public ErrorValue _12;
    public ErrorValue _13;
    public String _14;
    public Object _15;
    public String _16;
    public Object _17;
    public MapValue _18;
    public Object _19;
    public MapValue _20;
    public String _21;
    public Object _22;
    public String _23;
    public String _24;
    public Object _25;
    public ErrorValue _26;
    public Object _27;
    public Object _28;
    public Object _29;
    public ErrorValue _30;
    public Object _31;
    /**
     * An int field, so a frame stored without setting it reads 0.
     */
    public int state;
}
