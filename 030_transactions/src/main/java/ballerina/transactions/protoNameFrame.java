/*
 * Plain holder of String, Object, MapValue and boolean slots and an int state, with no methods.
 * The numbering skips _4 and _8.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.MapValue;

public class protoNameFrame {

    public String _0;
    public Object _1;
    public boolean _syn0;
    public boolean _2;
    public Object _3;
    public MapValue _5;
    public Object _6;
    public String _7;
    public String _9;
    public MapValue _10;
    public Object _11;
    public String _12;
    public int state;
}
