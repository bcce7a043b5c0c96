/*
 * Holds the saved locals of PoolConfiguration.__init_ between a yield and the resume. _1 to _21
 * take the locals in the order they are declared there, and state records which switch case to
 * re-enter.
 */
package ballerina.grpc;

public class PoolConfiguration___init_Frame {
    public Object _0;
    public java.lang.String _1;
    public long _2;
    public long _3;
    public org.ballerinalang.jvm.values.MapValue _4;
    public java.lang.String _5;
    public java.lang.String _6;
    public long _7;
    public long _8;
    public org.ballerinalang.jvm.values.MapValue _9;
    public java.lang.String _10;
    public java.lang.String _11;
    public long _12;
    public long _13;
    public org.ballerinalang.jvm.values.MapValue _14;
    public java.lang.String _15;
    public java.lang.String _16;
    public long _17;
    public long _18;
    public org.ballerinalang.jvm.values.MapValue _19;
    public java.lang.String _20;
    public java.lang.Object _21;
    public int state;
}
