package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Holds only public, mutable fields and no methods. Suffix numbers skip values, so they are not
 * positions. A fresh instance has null references, zero longs and state 0.
 */
public class ballerina_compiler_backend_jvm__init_Frame {

    public Object value0;
    public long number2;
    public long number3;
    public long number4;
    public long number5;
    public long number8;
    public ObjectValue object17;
    public ObjectValue object19;
    public String text20;
    public Object value21;
    public ObjectValue object23;
    public ObjectValue object25;
    public Object value26;
    public long number29;

    /**
     * Starts at 0. This class does not check or bound the values written to it.
     */
    public int state;
}
