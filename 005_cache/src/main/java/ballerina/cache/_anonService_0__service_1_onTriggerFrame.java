package ballerina.cache;

import org.ballerinalang.jvm.values.ErrorValue;

/**
 * Locals of the cleanup service's onTrigger saved when its strand yields, and the state it
 * resumes at.
 */
public class _anonService_0__service_1_onTriggerFrame {
    public Object _1;
    public Object _2;
    public Object _3;
    public Object _4;
    public Object _5;
    public boolean _6;
    public Object _7;
    public Object _8;
    public Object _9;
    public boolean _10;
    public Object _11;
    public ErrorValue _12;
    public ErrorValue _13;
    public Object _14;
    public ErrorValue _15;
    public Object _16;
    public Object _17;
    public int state;
}
