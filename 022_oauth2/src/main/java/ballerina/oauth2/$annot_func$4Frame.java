/*
 * Field-only class: MapValue in _0, _4 and _7, String in _2 and _5, FPValue in _3 and _6, and an
 * int state.
 */
package ballerina.oauth2;

public class $annot_func$4Frame {
    public org.ballerinalang.jvm.values.MapValue _0;
    public java.lang.String _2;
    public org.ballerinalang.jvm.values.FPValue _3;
    public org.ballerinalang.jvm.values.MapValue _4;
    public java.lang.String _5;
    public org.ballerinalang.jvm.values.FPValue _6;
    public org.ballerinalang.jvm.values.MapValue _7;
    public int state;
}
