/*
 * Same slot layout as openReadableCsvFileFrame: the four slots _1, _2, _5 and _7 are each paired
 * with a _syn flag, plus an int state. The one difference is that _40 holds an Object here instead
 * of a long.
 */
package ballerina.io;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class openWritableCsvFileFrame {
    public Object _0;
    public String _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public String _5;
    public boolean _syn2;
    public long _7;
    public boolean _syn3;
    public String _4;
    public ObjectValue _9;
    public ObjectValue _10;
    public Object _11;
    public String _12;
    public boolean _14;
    public Object _15;
    public ObjectValue _16;
    public Object _18;
    public boolean _20;
    public Object _21;
    public ErrorValue _22;
    public Object _24;
    public ObjectValue _27;
    public ObjectValue _28;
    public ObjectValue _30;
    public ObjectValue _31;
    public String _32;
    public Object _33;
    public ObjectValue _35;
    public ObjectValue _37;
    public ObjectValue _38;
    public Object _39;
    public Object _40;
    public int state;
}
