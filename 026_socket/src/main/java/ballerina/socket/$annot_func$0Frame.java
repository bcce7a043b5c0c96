/*
 * Holds the saved local values and resume state of a suspended function frame.
 */
package ballerina.socket;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$0Frame {

    public MapValue _0;
    public String _2;
    public FPValue _3;
    public MapValue _4;

    public int state;
}
