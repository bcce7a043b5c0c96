/*
 * Only public, typed fields and no behaviour: a new instance has every reference null, every long
 * 0, every boolean false and state 0. Whatever code uses it must set and read each field itself.
 */
package ballerina.jwt;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

public class addMapToJsonFrame {
    public Object _0;
    public Object _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public Object _3;
    public MapValue _4;
    public long _5;
    public long _6;
    public boolean _7;
    public ArrayValue _8;
    public MapValue _9;
    public Object _11;
    public Object _12;
    public ArrayValue _13;
    public Object _15;
    public Object _16;
    public Object _17;
    public Object _19;
    public Object _20;
    public boolean _21;
    public Object _22;
    public Object _25;
    public boolean _26;
    public Object _27;
    public Object _28;
    public Object _30;
    public Object _32;
    public Object _33;
    public Object _35;
    public Object _36;
    public boolean _37;
    public String _38;
    public MapValue _39;
    public Object _40;
    public String _41;
    public Object _44;
    public Object _45;
    public Object _46;
    public boolean _47;
    public Object _48;
    public ErrorValue _49;
    public String _50;
    public Object _51;
    public MapValue _52;
    public Object _53;
    public MapValue _54;
    public String _55;
    public Object _56;
    public Object _57;
    public String _58;
    /**
     * As in the provider's frame classes, state is the only field with a readable name. In those
     * classes it picks the step to resume at, and 0 means a fresh start.
     */
    public int state;
}
