/*
 * Public holder of Object, MapValue, ObjectValue, String and long slots numbered _0 to _33, plus
 * one boolean and an int state; all start null, 0 or false.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class InitiatorClientEP___initFrame {
    public Object _0;
    public MapValue _1;
    /**
     * The only boolean here, outside the numbered sequence and placed between _1 and _2 in
     * declaration order.
     */
    public boolean _syn0;
    public ObjectValue _2;
    public ObjectValue _3;
    public ObjectValue _4;
    public ObjectValue _5;
    public String _6;
    public MapValue _7;
    public String _8;
    public MapValue _9;
    public String _10;
    public long _11;
    public MapValue _12;
    public String _13;
    public String _14;
    public MapValue _15;
    public String _16;
    public long _17;
    public MapValue _18;
    public MapValue _19;
    public String _20;
    public String _21;
    public String _22;
    public long _23;
    public MapValue _24;
    public MapValue _25;
    public String _26;
    public String _27;
    public Object _28;
    public ObjectValue _29;
    public ObjectValue _30;
    public ObjectValue _31;
    public String _32;
    public Object _33;
    public int state;
}
