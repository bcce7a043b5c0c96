/*
 * Same four slots and state as $annot_func$2Frame: two MapValues, a String and an FPValue.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$4Frame {
    public MapValue _0;
    public String _2;
    public FPValue _3;
    public MapValue _4;
    public int state;
}
