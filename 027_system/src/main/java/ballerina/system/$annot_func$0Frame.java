/*
 * Locals of $annot_func$0 saved across a yield, with its resume state.
 */
package ballerina.system;

public class $annot_func$0Frame {
    public org.ballerinalang.jvm.values.MapValue _0;
    public String _2;
    public Object _3;
    public boolean _4;
    public int state;
}
