/*
 * Carries ProxyConfig.__init_ locals across a yield: _1 to _13 follow the declaration order of
 * host, port, userName, password and the return value, and state selects the case to re-enter.
 */
package ballerina.grpc;

public class ProxyConfig___init_Frame {
    public Object _0;
    public java.lang.String _1;
    public org.ballerinalang.jvm.values.MapValue _2;
    public java.lang.String _3;
    public long _4;
    public org.ballerinalang.jvm.values.MapValue _5;
    public java.lang.String _6;
    public java.lang.String _7;
    public org.ballerinalang.jvm.values.MapValue _8;
    public java.lang.String _9;
    public java.lang.String _10;
    public org.ballerinalang.jvm.values.MapValue _11;
    public java.lang.String _12;
    public java.lang.Object _13;
    public int state;
}
