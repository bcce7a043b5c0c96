/*
 * Public-field holder with no methods for a state and locals _0 to _21, with _syn0 after _1. Three
 * fields are long (_1, _6, _16) and three are ErrorValue (_12, _13, _21); a reader must copy each
 * one back into a local of that same type.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class FuncBodyParser_findTypeDefFrame {
    // Saved local vars
    public MapValue _0;
    public long _1;
    public boolean _syn0;
    public Object _2;
    public ArrayValue _3;
    public ObjectValue _4;
    public String _5;
    public long _6;
    public Object _7;
    public boolean _8;
    public Object _9;
    public MapValue _10;
    public Object _11;
    public ErrorValue _12;
    public ErrorValue _13;
    public String _14;
    public String _15;
    public long _16;
    public String _17;
    public Object _18;
    public MapValue _19;
    public Object _20;
    public ErrorValue _21;
    
    public int state;
}
