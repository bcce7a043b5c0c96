/*
 * Saved state for DirectTokenRefreshConfig.__init_: _1 to _9 take slot1 to slot9 with matching
 * types, and state holds the switch case.
 */
package ballerina.oauth2;

public class DirectTokenRefreshConfig___init_Frame {
    public java.lang.Object _0;
    public java.lang.Object _1;
    public java.lang.Object _2;
    public java.lang.String _3;
    public org.ballerinalang.jvm.values.MapValue _4;
    public java.lang.String _5;
    public org.ballerinalang.jvm.values.MapValue _6;
    public org.ballerinalang.jvm.values.MapValue _7;
    public java.lang.String _8;
    public java.lang.Object _9;
    public int state;
}
