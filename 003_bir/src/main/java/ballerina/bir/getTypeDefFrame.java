/*
 * A plain holder with public fields and no behaviour: every underscore field keeps one saved local
 * of its declared type, and state keeps the point the call resumes from.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended type_narrower.getTypeDef call, restored when it resumes.
 */
public class getTypeDefFrame {
    public MapValue _0;
    public Object _1;
    public boolean _syn0;
    public boolean _2;
    public Object _3;
    public Object _5;
    public ErrorValue _6;
    public String _8;
    public ArrayValue _9;
    public long _10;
    public Object _11;
    public long _12;
    public String _13;
    public Object _14;
    public MapValue _15;
    public Object _16;
    public ErrorValue _17;
    public int state;
}
