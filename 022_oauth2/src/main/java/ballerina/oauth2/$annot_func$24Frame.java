/*
 * Public fields only: two MapValue slots, a String, an FPValue and an int state.
 */
package ballerina.oauth2;

public class $annot_func$24Frame {
    public org.ballerinalang.jvm.values.MapValue _0;
    public java.lang.String _2;
    public org.ballerinalang.jvm.values.FPValue _3;
    public org.ballerinalang.jvm.values.MapValue _4;
    public int state;
}
