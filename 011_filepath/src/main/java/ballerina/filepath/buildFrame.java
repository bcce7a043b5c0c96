/*
 * Holds an int resume state and typed slots: an untyped _0, an array in _1, a boolean _syn0
 * outside the numbered sequence, and then strings, arrays, error values and untyped objects up to
 * _38. It has only public fields and no methods.
 */
package ballerina.filepath;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;

public class buildFrame {
    public int state;
    public Object _0;
    public ArrayValue _1;
    public boolean _syn0;
    public boolean _2;
    public String _4;
    public Object _5;
    public ArrayValue _6;
    public boolean _8;
    public Object _9;
    public String _10;
    public Object _12;
    public boolean _14;
    public Object _15;
    public ErrorValue _16;
    public Object _18;
    public String _20;
    public String _22;
    public Object _23;
    public ArrayValue _24;
    public boolean _26;
    public Object _27;
    public String _28;
    public Object _30;
    public boolean _32;
    public Object _33;
    public ErrorValue _34;
    public Object _36;
    public String _38;
}
