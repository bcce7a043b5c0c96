/*
 * Carries values typed with runtime classes (FPValue, ErrorValue) alongside Object, String and
 * boolean slots, plus an int state, and has no behavior. The slot numbering skips _7, so any code
 * that copies these fields must name each one rather than assume the numbers run without gaps.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;

public class handleAbortTransactionFrame {

    public Object _0;
    public String _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public FPValue _3;
    public boolean _syn2;
    public Object _4;
    public String _5;
    public String _6;
    public String _8;
    public Object _9;
    public Object _10;
    public FPValue _11;
    public Object _12;
    public Object _13;
    public boolean _14;
    public Object _15;
    public ErrorValue _16;
    public Object _17;
    public boolean _18;
    public Object _19;
    public ErrorValue _20;
    public Object _21;
    public int state;
}
