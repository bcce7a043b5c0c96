package ballerina.runtime;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Holds the locals of $annot_func$0 across a yield, one field per saved slot.
 */
public class $annot_func$0Frame {
    public int state;
    public MapValue _0;
    public String _2;
    public Object _3;
    public boolean _4;
}
