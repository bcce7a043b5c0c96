/*
 * Locals of $annot_func$1 saved across a yield, with its resume state.
 */
package ballerina.socket;

import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$1Frame {

    public MapValue _0;
    public String _2;
    public Object _3;
    public boolean _4;

    public int state;
}
