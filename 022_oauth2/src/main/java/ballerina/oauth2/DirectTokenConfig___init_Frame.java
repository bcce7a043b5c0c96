/*
 * Saved state for DirectTokenConfig.__init_: _1 to _12 are filled from and read back into slot1 to
 * slot12, and state records the switch position.
 */
package ballerina.oauth2;

public class DirectTokenConfig___init_Frame {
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
    public java.lang.Object _12;
    public int state;
}
