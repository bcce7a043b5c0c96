/*
 * A holder with public fields and no methods: a suspended handle call stores each of its locals in
 * the field of matching type, and the switch case to resume at in state.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, restored when it resumes.
 */
public class BearerAuthHandler_handleFrame {
    public ObjectValue _1;
    public boolean _syn0;
    public String _2;
    public ObjectValue _3;
    public String _4;
    public String _5;
    public String _6;
    public long _7;
    public String _8;
    public long _9;
    public String _10;
    public String _11;
    public Object _12;
    public Object _13;
    public ObjectValue _14;
    public String _15;
    public boolean _16;
    public Object _17;
    public ObjectValue _18;
    public Object _19;
    public String _20;
    public Object _21;
    public String _22;
    public ErrorValue _23;
    /**
     * Read back on resume to choose the case to re-enter.
     */
    public int state;
}
