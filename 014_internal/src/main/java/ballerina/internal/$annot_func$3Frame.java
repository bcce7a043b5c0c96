/*
 * Public-field holder for two maps, an FPValue, a string and an int state.
 */
package ballerina.internal;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$3Frame {

    public MapValue _4;
    public FPValue _3;
    public MapValue _0;
    public String _2;
    public int state;
}
