/*
 * Resume frame for scheduleTimer__service_0.onTrigger. That method copies its locals into _1
 * through _17 in declaration order and its switch position into state, then pushes the frame onto
 * strand.frames.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ErrorValue;

public class scheduleTimer__service_0_onTriggerFrame {

    public Object _0;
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
    /**
     * This is the onTrigger case to re-enter, and a value of 1 resumes by calling
     * commons.cleanupTransactions again.
     */
    public int state;
}
