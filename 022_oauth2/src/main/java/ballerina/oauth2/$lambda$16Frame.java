/*
 * Public fields only: String and MapValue slots, an Object in _6, a boolean _syn0 placed after _1,
 * and an int state.
 */
package ballerina.oauth2;

public class $lambda$16Frame {
    public java.lang.String _0;
    public org.ballerinalang.jvm.values.MapValue _1;
    public boolean _syn0;
    public java.lang.String _2;
    public java.lang.String _3;
    public org.ballerinalang.jvm.values.MapValue _4;
    public java.lang.String _5;
    public java.lang.Object _6;
    public int state;
}
