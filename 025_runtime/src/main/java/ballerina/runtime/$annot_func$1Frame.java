/*
 * Holds the locals and resume state of $annot_func$1, pushed onto the strand's frames when that
 * function yields.
 */
package ballerina.runtime;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$1Frame {
    public int state;
    public MapValue _0;
    public String _2;
    public FPValue _3;
    public MapValue _4;
}
