/*
 * Holds ObjectValue, MapValue, ErrorValue and TypedescValue slots together with Object, String and
 * boolean ones, a long at _12, and an int state. The class has no methods. The numbering skips
 * values such as _8, _11 and _16, so copies must list each field explicitly.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;

public class respondToBadRequestFrame {

    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public Object _3;
    public String _4;
    public Object _5;
    public ObjectValue _6;
    public ObjectValue _7;
    public ObjectValue _9;
    public Object _10;
    public long _12;
    public ObjectValue _13;
    public String _14;
    public MapValue _15;
    public String _17;
    public String _18;
    public Object _19;
    public TypedescValue _21;
    public Object _22;
    public MapValue _23;
    public Object _24;
    public boolean _25;
    public Object _26;
    public ObjectValue _27;
    public Object _28;
    public Object _29;
    public Object _30;
    public Object _31;
    public Object _32;
    public ObjectValue _33;
    public ObjectValue _34;
    public boolean _36;
    public Object _37;
    public Object _38;
    public String _39;
    public ErrorValue _40;
    public Object _41;
    public Object _42;
    public ErrorValue _44;
    public Object _45;
    /**
     * Like the other holders here, it has no range check. A new instance has state 0 and every
     * reference slot null.
     */
    public int state;
}
