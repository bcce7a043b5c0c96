/*
 * Holds public slots for maps, strings, arrays and long values, plus an int state, all starting
 * null or 0. Numbering skips _1, and the type order matches $annot_func$11Frame field for field.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$12Frame {
    public MapValue _0;
    public String _2;
    public MapValue _3;
    public String _4;
    public MapValue _5;
    public String _6;
    public long _7;
    public String _8;
    public MapValue _9;
    public String _10;
    public ArrayValue _11;
    public long _12;
    public String _13;
    public long _14;
    public String _15;
    public String _16;
    public String _17;
    public String _18;
    public String _19;
    public ArrayValue _20;
    public long _21;
    public String _22;
    public long _23;
    public int state;
}
