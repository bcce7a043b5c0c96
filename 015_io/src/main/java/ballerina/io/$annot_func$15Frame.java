/*
 * A holder with no methods: public MapValue, String and FPValue slots in two matching runs, a last
 * MapValue, and an int state.
 */
package ballerina.io;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$15Frame {

    public MapValue _0;
    public String _2;
    public FPValue _3;
    public MapValue _4;
    public String _5;
    public FPValue _6;
    public MapValue _7;

    public int state;
}
