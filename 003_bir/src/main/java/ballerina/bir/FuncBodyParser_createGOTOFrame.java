/*
 * Public-field holder with no methods for a state and locals _0 to _15, with _syn0 and _syn1 after
 * _1 and _2; every reference field here is MapValue, Object or String.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

public class FuncBodyParser_createGOTOFrame {
    // Saved local vars
    public MapValue _0;
    public MapValue _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public Object _3;
    public Object _4;
    public Object _5;
    public String _6;
    public MapValue _7;
    public MapValue _8;
    public String _9;
    public MapValue _10;
    public String _11;
    public Object _12;
    public String _13;
    public MapValue _14;
    public MapValue _15;
    
    public int state;
}
