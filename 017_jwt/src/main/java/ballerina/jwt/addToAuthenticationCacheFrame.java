/*
 * A plain holder of public fields with no methods. A new instance starts with every reference
 * null, every long 0, every boolean false and state 0.
 */
package ballerina.jwt;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class addToAuthenticationCacheFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public long _3;
    public boolean _syn2;
    public MapValue _4;
    public boolean _syn3;
    public MapValue _5;
    public MapValue _7;
    public Object _8;
    public MapValue _9;
    public MapValue _10;
    public String _11;
    public MapValue _12;
    public String _14;
    public MapValue _15;
    public String _16;
    public MapValue _17;
    public String _18;
    public long _19;
    public ObjectValue _20;
    public MapValue _21;
    public String _22;
    public String _23;
    public MapValue _24;
    public Object _25;
    public FPValue _26;
    public Object _27;
    public int state;
}
