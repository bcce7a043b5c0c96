/*
 * Public-field holder of locals and a state value for Connection's checkAndSetPath. Alongside
 * strings, maps, booleans and one ObjectValue, it keeps three ErrorValue slots, _20, _21 and _23,
 * and three _syn booleans. It has no methods, so any code that saves or restores through it
 * assigns each field by name and type.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Connection_checkAndSetPathFrame {
    public Object _0;
    public String _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public String _3;
    public boolean _syn2;
    public ObjectValue _4;
    public String _5;
    public boolean _6;
    public String _7;
    public String _8;
    public Object _9;
    public String _10;
    public Object _11;
    public boolean _12;
    public Object _13;
    public String _14;
    public String _15;
    public Object _16;
    public String _17;
    public boolean _18;
    public Object _19;
    /**
     * _20, _21 and _23 are the only fields in this file typed as ErrorValue.
     */
    public ErrorValue _20;
    public ErrorValue _21;
    public Object _22;
    public ErrorValue _23;
    public String _24;
    public String _25;
    public String _26;
    public String _27;
    public String _28;
    public MapValue _29;
    public String _30;
    public Object _31;
    public int state;
}
