/*
 * Holds many public slots (ArrayValue, MapValue, Object, String and boolean) plus an int state,
 * and defines no methods. Several numbers are skipped, among them _3, _7 and _11, so the slots
 * cannot be walked by index.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class isValidCoordinationTypeFrame {

    public boolean _0;
    public String _1;
    public boolean _syn0;
    public ArrayValue _2;
    public Object _4;
    public Object _5;
    public ArrayValue _6;
    public Object _8;
    public Object _9;
    public Object _10;
    public Object _12;
    public Object _13;
    public boolean _14;
    public Object _15;
    public Object _18;
    public boolean _19;
    public Object _20;
    public Object _21;
    public Object _23;
    public Object _25;
    public Object _26;
    public Object _28;
    public Object _29;
    public boolean _30;
    public String _31;
    public MapValue _32;
    public Object _33;
    public String _34;
    public Object _37;
    public Object _38;
    public Object _39;
    public String _40;
    public String _41;
    public boolean _42;
    /**
     * A new instance has state 0 and every reference slot null, which are Java's field defaults.
     * In scheduleTimer__service_0, state 0 is the value an entry that has not yet run starts from.
     */
    public int state;
}
