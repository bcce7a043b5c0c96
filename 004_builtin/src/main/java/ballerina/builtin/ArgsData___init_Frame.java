/*
 * Holds the saved state number and locals that ArgsData.__init_ pushes and later restores.
 */
package ballerina.builtin;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class ArgsData___init_Frame {

    public Object _0;
    public ArrayValue _1;
    public long _2;
    public MapValue _3;
    public String _4;
    public Object _5;
    public int state;
}
