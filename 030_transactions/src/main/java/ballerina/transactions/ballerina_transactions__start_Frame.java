/*
 * Saved locals for a suspended call: one typed slot per local, plus state for the resume point. It
 * is pushed onto and popped from strand.frames in the same way as the other frame classes here.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ballerina_transactions__start_Frame {
    public Object _0;
    public Object _1;
    public Object _2;
    public ObjectValue _3;
    public boolean _5;
    public Object _6;
    public Object _7;
    public Object _9;
    public boolean _11;
    public Object _12;
    public ErrorValue _13;
    public Object _15;
    public ErrorValue _16;
    public Object _17;
    public Object _18;
    public Object _19;
    public ObjectValue _20;
    public boolean _22;
    public Object _23;
    public Object _24;
    public Object _26;
    public boolean _28;
    public Object _29;
    public ErrorValue _30;
    public Object _32;
    public ErrorValue _33;
    public Object _34;
    public int state;
}
