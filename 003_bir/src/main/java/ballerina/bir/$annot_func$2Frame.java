package ballerina.bir;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Same field layout as $annot_func$0Frame: saved locals plus resume state.
 */
public class $annot_func$2Frame{
    // locals that need to be kept in the frame
    public MapValue _0;
    public String _2;
    public FPValue _3;
    public MapValue _4;

    // state to indicate where to jump to after resuming
    public int state;
}
