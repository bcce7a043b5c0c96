/*
 * A holder with public fields and no methods for a suspended inspect call: each local goes to the
 * field of its type, whether ObjectValue, MapValue, ErrorValue, String or boolean, with Object for
 * any other, and state keeps the switch case to resume at.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, restored when it resumes.
 */
public class BearerAuthHandler_inspectFrame {
    public ObjectValue _1;
    /**
     * _syn0 and _syn1 sit between the numbered fields and keep boolean locals like the others.
     */
    public boolean _syn0;
    public ObjectValue _2;
    public boolean _syn1;
    public Object _3;
    public Object _4;
    public ObjectValue _5;
    public String _6;
    public boolean _7;
    public Object _8;
    public MapValue _9;
    public ObjectValue _10;
    public MapValue _11;
    public Object _12;
    public Object _13;
    public Object _14;
    public ObjectValue _15;
    public Object _16;
    public MapValue _17;
    public Object _18;
    public boolean _19;
    public boolean _20;
    public Object _21;
    public boolean _22;
    public Object _23;
    public Object _24;
    public boolean _25;
    public boolean _26;
    public Object _27;
    public Object _28;
    public Object _29;
    public Object _30;
    public boolean _31;
    public Object _32;
    public ErrorValue _33;
    public ErrorValue _34;
    public Object _35;
    public ErrorValue _36;
    public Object _37;
    public boolean _38;
    public Object _39;
    public ObjectValue _40;
    public String _41;
    public String _42;
    public String _43;
    public Object _44;
    public String _45;
    public Object _46;
    public ObjectValue _47;
    public Object _48;
    public String _49;
    public ErrorValue _50;
    public Object _51;
    /**
     * state alone decides where the call restarts; the numbered fields only carry values across
     * the suspension.
     */
    public int state;
}
