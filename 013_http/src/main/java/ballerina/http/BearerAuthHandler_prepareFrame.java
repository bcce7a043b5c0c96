/*
 * A holder with public fields and no methods for a suspended prepare call: its locals are kept in
 * fields of matching type, from ObjectValue and String to ErrorValue, and state keeps the switch
 * case to resume at.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, restored when it resumes.
 */
public class BearerAuthHandler_prepareFrame {
    public ObjectValue _1;
    public boolean _syn0;
    public Object _2;
    public Object _3;
    public ObjectValue _4;
    public String _5;
    public boolean _6;
    public Object _7;
    public String _8;
    public String _9;
    public Object _10;
    public ObjectValue _11;
    public Object _12;
    public Object _13;
    public boolean _14;
    public Object _15;
    public String _16;
    public String _17;
    public Object _18;
    public String _19;
    public boolean _20;
    public Object _21;
    public ErrorValue _22;
    public ErrorValue _23;
    public Object _24;
    public ErrorValue _25;
    public String _26;
    public ObjectValue _27;
    public String _28;
    public String _29;
    public String _30;
    public String _31;
    public Object _32;
    public ObjectValue _33;
    public String _34;
    public ErrorValue _35;
    /**
     * Read back first on resume; the numbered fields only carry values across the suspension.
     */
    public int state;
}
