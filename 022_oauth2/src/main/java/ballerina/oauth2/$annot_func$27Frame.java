/*
 * Holder: MapValue _0, String _2, Object _3, boolean _4, int state.
 */
package ballerina.oauth2;

public class $annot_func$27Frame {
    public org.ballerinalang.jvm.values.MapValue _0;
    public java.lang.String _2;
    public java.lang.Object _3;
    public boolean _4;
    public int state;
}
