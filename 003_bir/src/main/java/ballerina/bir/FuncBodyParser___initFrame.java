/*
 * Public-field holder with no methods, shaped like the __init_ frames in this package: a state
 * plus locals _0 to _17, with _syn0 to _syn3 placed after _1 to _4. Code that fills or reads it
 * must keep each field's declared type.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class FuncBodyParser___initFrame {
    // Saved local vars
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public MapValue _3;
    public boolean _syn2;
    public ArrayValue _4;
    public boolean _syn3;
    public ObjectValue _5;
    public ObjectValue _6;
    public String _7;
    public MapValue _8;
    public ObjectValue _9;
    public String _10;
    public MapValue _11;
    public ObjectValue _12;
    public String _13;
    public ArrayValue _14;
    public ObjectValue _15;
    public String _16;
    public Object _17;
    
    public int state;
}
