package ballerina.artemis;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Holds the locals of an outer annotation function ({"$returns$" or "$param$.x": inner map})
 * across a yield: the map being built, its key, the inner function and its result.
 */
public class $annot_func$0Frame {
    public MapValue _0;
    public String _2;
    public FPValue _3;
    public MapValue _4;
    public int state;
}
