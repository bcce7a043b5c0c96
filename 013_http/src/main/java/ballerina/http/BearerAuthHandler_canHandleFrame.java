package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, restored when it resumes.
 */
public class BearerAuthHandler_canHandleFrame {
    public ObjectValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public String _3;
    public boolean _4;
    public String _5;
    public ObjectValue _6;
    public String _7;
    public String _8;
    public String _9;
    public boolean _10;
    public boolean _11;
    public int state;
}
