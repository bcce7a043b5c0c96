/*
 * Public-field holder: a boolean, an object, a map, a string and an int state.
 */
package ballerina.internal;

import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$0Frame {

    public boolean _4;
    public Object _3;
    public MapValue _0;
    public String _2;
    public int state;
}
