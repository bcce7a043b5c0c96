package ballerina.grpc;

/**
 * Saved locals of RequestLimits.__init_ for a resume: _1 to _10 in declaration order, with the
 * long limit values in _1, _4 and _7, and state naming the case to re-enter.
 */
public class RequestLimits___init_Frame {
    public Object _0;
    public long _1;
    public org.ballerinalang.jvm.values.MapValue _2;
    public java.lang.String _3;
    public long _4;
    public org.ballerinalang.jvm.values.MapValue _5;
    public java.lang.String _6;
    public long _7;
    public org.ballerinalang.jvm.values.MapValue _8;
    public java.lang.String _9;
    public java.lang.Object _10;
    public int state;
}
