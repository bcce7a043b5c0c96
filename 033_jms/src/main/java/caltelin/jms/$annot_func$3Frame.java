/*
 * Holds a map, a string, a value and a flag; state begins at 0.
 */
package caltelin.jms;

import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$3Frame {

    public MapValue _0;
    public String _2;
    public Object _3;
    public boolean _4;

    public int state;
}
