/*
 * Holds a map, a string, a function value and another map; state starts at 0.
 */
package caltelin.jms;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$2Frame {

    public MapValue _0;
    public String _2;
    public FPValue _3;
    public MapValue _4;

    public int state;
}
