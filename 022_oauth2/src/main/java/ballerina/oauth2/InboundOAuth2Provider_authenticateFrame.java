/*
 * Mutable holder with no methods: public slots _0 to _110 of Object, String, boolean, ObjectValue,
 * ErrorValue, MapValue and ArrayValue types, an extra boolean _syn0, and an int state. It has the
 * largest layout among the frames here. As in InboundOAuth2Provider___initFrame and
 * $lambda$16Frame, _0 comes first and _syn0 sits right after _1.
 */
package ballerina.oauth2;

public class InboundOAuth2Provider_authenticateFrame {
    public java.lang.Object _0;
    public java.lang.String _1;
    /**
     * Its name is outside the _0 to _110 series, so it has to be listed on its own wherever the
     * slots are copied one by one.
     */
    public boolean _syn0;
    public java.lang.String _2;
    public java.lang.String _3;
    public boolean _4;
    public java.lang.Object _5;
    public boolean _6;
    public boolean _7;
    public boolean _8;
    public java.lang.String _9;
    public java.lang.String _10;
    public java.lang.String _11;
    public java.lang.String _12;
    /**
     * _13 to _16 are four consecutive ObjectValue slots; the other ObjectValue slots are _18, _25,
     * _35, _40, _41, _44 and _51.
     */
    public org.ballerinalang.jvm.values.ObjectValue _13;
    public org.ballerinalang.jvm.values.ObjectValue _14;
    public org.ballerinalang.jvm.values.ObjectValue _15;
    public org.ballerinalang.jvm.values.ObjectValue _16;
    public java.lang.Object _17;
    public org.ballerinalang.jvm.values.ObjectValue _18;
    public java.lang.String _19;
    public java.lang.String _20;
    public java.lang.String _21;
    public java.lang.String _22;
    public java.lang.Object _23;
    public java.lang.Object _24;
    public org.ballerinalang.jvm.values.ObjectValue _25;
    public java.lang.String _26;
    public boolean _27;
    public java.lang.Object _28;
    public java.lang.String _29;
    public java.lang.String _30;
    public java.lang.String _31;
    public java.lang.Object _32;
    public java.lang.String _33;
    public java.lang.String _34;
    public org.ballerinalang.jvm.values.ObjectValue _35;
    public java.lang.String _36;
    public java.lang.String _37;
    public java.lang.Object _38;
    public java.lang.Object _39;
    public org.ballerinalang.jvm.values.ObjectValue _40;
    public org.ballerinalang.jvm.values.ObjectValue _41;
    public java.lang.String _42;
    public java.lang.String _43;
    public org.ballerinalang.jvm.values.ObjectValue _44;
    public java.lang.Object _45;
    public boolean _46;
    public java.lang.Object _47;
    public java.lang.Object _48;
    public java.lang.Object _49;
    public java.lang.Object _50;
    public org.ballerinalang.jvm.values.ObjectValue _51;
    public java.lang.Object _52;
    public java.lang.Object _53;
    public boolean _54;
    public java.lang.Object _55;
    public java.lang.Object _56;
    public java.lang.Object _57;
    public java.lang.Object _58;
    public java.lang.Object _59;
    public boolean _60;
    public java.lang.Object _61;
    /**
     * _62, _63, _65, _91 and _93 are typed ErrorValue, so unlike the surrounding Object slots they
     * accept only error values or null.
     */
    public org.ballerinalang.jvm.values.ErrorValue _62;
    public org.ballerinalang.jvm.values.ErrorValue _63;
    public java.lang.Object _64;
    public org.ballerinalang.jvm.values.ErrorValue _65;
    public java.lang.Object _66;
    public boolean _67;
    public boolean _68;
    public java.lang.Object _69;
    public java.lang.Object _70;
    public java.lang.String _71;
    public boolean _72;
    public boolean _73;
    public boolean _74;
    public java.lang.Object _75;
    public java.lang.Object _76;
    public java.lang.String _77;
    public java.lang.String _78;
    public java.lang.Object _79;
    public java.lang.Object _80;
    public java.lang.String _81;
    public boolean _82;
    public java.lang.Object _83;
    public java.lang.Object _84;
    public java.lang.String _85;
    public java.lang.String _86;
    public java.lang.Object _87;
    public java.lang.Object _88;
    public java.lang.String _89;
    public java.lang.String _90;
    public org.ballerinalang.jvm.values.ErrorValue _91;
    public java.lang.Object _92;
    public org.ballerinalang.jvm.values.ErrorValue _93;
    public boolean _94;
    /**
     * The map slots are _95, _96, _97, _100, _103 and _107, and _106 is the only ArrayValue slot
     * in the frame.
     */
    public org.ballerinalang.jvm.values.MapValue _95;
    public org.ballerinalang.jvm.values.MapValue _96;
    public org.ballerinalang.jvm.values.MapValue _97;
    public java.lang.String _98;
    public java.lang.String _99;
    public org.ballerinalang.jvm.values.MapValue _100;
    public java.lang.String _101;
    public java.lang.String _102;
    public org.ballerinalang.jvm.values.MapValue _103;
    public java.lang.String _104;
    public java.lang.String _105;
    public org.ballerinalang.jvm.values.ArrayValue _106;
    public org.ballerinalang.jvm.values.MapValue _107;
    public java.lang.String _108;
    public java.lang.Object _109;
    public boolean _110;
    /**
     * A frame made with new starts at state 0, with every boolean false and every reference null,
     * until its owner fills it.
     */
    public int state;
}
