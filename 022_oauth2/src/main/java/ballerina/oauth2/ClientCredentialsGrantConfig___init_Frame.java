/*
 * Fields _1 to _15 receive slot1 to slot15 of ClientCredentialsGrantConfig.__init_ when its switch
 * reaches the default branch, and state records the case to continue from.
 */
package ballerina.oauth2;

public class ClientCredentialsGrantConfig___init_Frame {
    public java.lang.Object _0;
    public long _1;
    public org.ballerinalang.jvm.values.MapValue _2;
    public java.lang.String _3;
    public boolean _4;
    public org.ballerinalang.jvm.values.MapValue _5;
    public java.lang.String _6;
    public java.lang.Object _7;
    public java.lang.Object _8;
    public java.lang.String _9;
    public org.ballerinalang.jvm.values.MapValue _10;
    public java.lang.String _11;
    public org.ballerinalang.jvm.values.MapValue _12;
    public org.ballerinalang.jvm.values.MapValue _13;
    public java.lang.String _14;
    public java.lang.Object _15;
    public int state;
}
