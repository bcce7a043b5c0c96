package ballerina.crypto;

/**
 * Saved locals of a suspended call, restored when it resumes.
 */
public class KeyStore___init_Frame {
    public String _1;
    public org.ballerinalang.jvm.values.MapValue _2;
    public String _3;
    public String _4;
    public org.ballerinalang.jvm.values.MapValue _5;
    public String _6;
    public Object _7;
    public int state;
}
