package ballerina.time;

/**
 * Saved locals of a suspended call, restored when it resumes.
 */
public class TimeZone___init_Frame {
    public long _1;
    public org.ballerinalang.jvm.values.MapValue _2;
    public String _3;
    public Object _4;
    public int state;
}
