package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, restored when it resumes.
 */
public class BearerAuthHandler___initFrame {
    public Object _1;
    public boolean _syn0;
    public Object _2;
    public ObjectValue _3;
    public String _4;
    public Object _5;
    public int state;
}
