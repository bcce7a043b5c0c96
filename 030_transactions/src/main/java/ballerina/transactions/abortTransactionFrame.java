/*
 * Holds one typed slot per local of a suspended call, plus state, the case to resume at. In the
 * pattern the annotation functions and __init_ methods here use, such an object is pushed onto
 * strand.frames when a call stops early. It is popped to restore the locals on re-entry.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class abortTransactionFrame {
    public Object _0;
    public String _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public String _3;
    public String _4;
    public String _5;
    public Object _7;
    public MapValue _8;
    public String _9;
    public boolean _11;
    public Object _12;
    public ObjectValue _13;
    public Object _14;
    public Object _16;
    public MapValue _17;
    public String _18;
    public boolean _20;
    public Object _21;
    public ObjectValue _22;
    public Object _23;
    public ErrorValue _25;
    public String _27;
    public Object _28;
    public MapValue _29;
    public Object _30;
    public ErrorValue _31;
    public int state;
}
