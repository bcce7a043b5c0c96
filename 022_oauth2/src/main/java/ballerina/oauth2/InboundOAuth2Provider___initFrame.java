/*
 * Public-field holder with no methods: slots _0 to _20 of Object, MapValue, String and ObjectValue
 * types, a boolean _syn0 placed after _1, and an int state.
 */
package ballerina.oauth2;

public class InboundOAuth2Provider___initFrame {
    public java.lang.Object _0;
    public org.ballerinalang.jvm.values.MapValue _1;
    /**
     * The only primitive besides state; a fresh instance has it false and every reference slot
     * null.
     */
    public boolean _syn0;
    public java.lang.Object _2;
    public org.ballerinalang.jvm.values.MapValue _3;
    public java.lang.String _4;
    public org.ballerinalang.jvm.values.ObjectValue _5;
    public java.lang.String _6;
    public org.ballerinalang.jvm.values.ObjectValue _7;
    public org.ballerinalang.jvm.values.ObjectValue _8;
    public org.ballerinalang.jvm.values.ObjectValue _9;
    public java.lang.String _10;
    public org.ballerinalang.jvm.values.MapValue _11;
    public java.lang.String _12;
    public org.ballerinalang.jvm.values.MapValue _13;
    public org.ballerinalang.jvm.values.MapValue _14;
    public java.lang.String _15;
    public java.lang.Object _16;
    public org.ballerinalang.jvm.values.ObjectValue _17;
    public org.ballerinalang.jvm.values.ObjectValue _18;
    public java.lang.String _19;
    public java.lang.Object _20;
    public int state;
}
