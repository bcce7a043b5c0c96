/*
 * Holds Remote.__init_ locals across a yield, in declaration order, plus the switch state.
 */
package ballerina.grpc;

public class Remote___init_Frame {
    public Object _0;
    public java.lang.String _1;
    public org.ballerinalang.jvm.values.MapValue _2;
    public java.lang.String _3;
    public long _4;
    public org.ballerinalang.jvm.values.MapValue _5;
    public java.lang.String _6;
    public java.lang.Object _7;
    public int state;
}
