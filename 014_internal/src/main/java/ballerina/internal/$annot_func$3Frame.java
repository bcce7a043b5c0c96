package ballerina.internal;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals and function value of a suspended call; state selects the resume point.
 */
public class $annot_func$3Frame {

    public MapValue options;
    public FPValue function;
    public MapValue map;
    public String name;
    public int state;
}
