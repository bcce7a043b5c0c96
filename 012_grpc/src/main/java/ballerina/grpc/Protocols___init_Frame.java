/*
 * Holds the locals of Protocols.__init_ across a yield: _1 to _8 in declaration order, plus the
 * switch state.
 */
package ballerina.grpc;

public class Protocols___init_Frame {
    public Object _0;
    public java.lang.String _1;
    public org.ballerinalang.jvm.values.MapValue _2;
    public java.lang.String _3;
    public org.ballerinalang.jvm.values.ArrayValue _4;
    public long _5;
    public org.ballerinalang.jvm.values.MapValue _6;
    public java.lang.String _7;
    public java.lang.Object _8;
    public int state;
}
