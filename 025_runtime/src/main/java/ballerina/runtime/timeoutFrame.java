package ballerina.runtime;

import org.ballerinalang.jvm.values.FutureValue;

/**
 * Holds the locals of timeout across a yield, one field per saved slot.
 */
public class timeoutFrame {
    public int state;
    public FutureValue _0;
    public long _1;
    public boolean _syn0;
    public long _2;
}
