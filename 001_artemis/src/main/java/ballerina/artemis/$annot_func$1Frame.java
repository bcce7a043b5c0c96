package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Holds the locals of an inner annotation function (the {"...:tainted": true} map) across a
 * yield.
 */
public class $annot_func$1Frame {
    public MapValue _0;
    public String _2;
    public Object _3;
    public boolean _4;
    public int state;
}
