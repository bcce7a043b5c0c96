/*
 * Holds an int resume state plus map, string, function-pointer and map slots, with no behavior.
 */
package ballerina.filepath;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$1Frame {
    public int state;
    public MapValue _0;
    public String _2;
    public FPValue _3;
    public MapValue _4;
}
