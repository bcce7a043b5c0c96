/*
 * Bundles public, mutable slots of MapValue, String, ArrayValue and long types, plus an int state;
 * with no methods, references start null and numbers start at 0 until assigned.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$10Frame {
    public MapValue _0;
    public String _2;
    public MapValue _3;
    public String _4;
    public ArrayValue _5;
    public long _6;
    public String _7;
    public long _8;
    public String _9;
    public String _10;
    public String _11;
    public String _12;
    public String _13;
    public ArrayValue _14;
    public long _15;
    public String _16;
    public long _17;
    public int state;
}
