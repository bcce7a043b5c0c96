/*
 * Holds the saved parameters, locals and state of one suspended TopicPublisher.__init run; __init
 * writes it just before the strand unwinds and reads it back on its next entry.
 */
package caltelin.jms;

/**
 * The parameters sit in _1 and _2, with their flags in _syn0 and _syn1; local tmpValN sits in
 * _(N+3), up to tmpVal59 in _62, and each field's type matches its local.
 */
public class TopicPublisher___initFrame {
    public Object _0;
    public Object _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public Object _3;
    public Object _4;
    /**
     * Holds tmpVal2, the result of the Session type check on init.
     */
    public boolean _5;
    public Object _6;
    public org.ballerinalang.jvm.values.ObjectValue _7;
    public Object _8;
    public org.ballerinalang.jvm.values.ObjectValue _9;
    public java.lang.String _10;
    public org.ballerinalang.jvm.values.ObjectValue _11;
    public org.ballerinalang.jvm.values.ObjectValue _12;
    public org.ballerinalang.jvm.values.ObjectValue _13;
    public org.ballerinalang.jvm.values.ObjectValue _14;
    public org.ballerinalang.jvm.values.MapValue _15;
    public java.lang.String _16;
    public java.lang.String _17;
    public org.ballerinalang.jvm.values.MapValue _18;
    public java.lang.Object _19;
    public java.lang.String _20;
    public java.lang.String _21;
    public java.lang.String _22;
    public org.ballerinalang.jvm.values.MapValue _23;
    public java.lang.Object _24;
    public java.lang.String _25;
    public java.lang.String _26;
    public java.lang.String _27;
    public org.ballerinalang.jvm.values.MapValue _28;
    public java.lang.Object _29;
    public java.lang.String _30;
    public java.lang.String _31;
    public org.ballerinalang.jvm.values.MapValue _32;
    public org.ballerinalang.jvm.values.MapValue _33;
    public java.lang.Object _34;
    public java.lang.String _35;
    public java.lang.Object _36;
    public org.ballerinalang.jvm.values.ObjectValue _37;
    public org.ballerinalang.jvm.values.ObjectValue _38;
    public org.ballerinalang.jvm.values.ObjectValue _39;
    public org.ballerinalang.jvm.values.ObjectValue _40;
    public org.ballerinalang.jvm.values.ObjectValue _41;
    public org.ballerinalang.jvm.values.MapValue _42;
    public java.lang.String _43;
    public java.lang.String _44;
    public org.ballerinalang.jvm.values.MapValue _45;
    public java.lang.Object _46;
    public java.lang.String _47;
    public java.lang.Object _48;
    public org.ballerinalang.jvm.values.ObjectValue _49;
    public org.ballerinalang.jvm.values.ObjectValue _50;
    public java.lang.String _51;
    /**
     * Holds tmpVal49, whether destination is a string, which decides whether initTopicPublisher
     * runs after the switch.
     */
    public boolean _52;
    public java.lang.Object _53;
    public org.ballerinalang.jvm.values.ObjectValue _54;
    public org.ballerinalang.jvm.values.ObjectValue _55;
    public org.ballerinalang.jvm.values.ObjectValue _56;
    public java.lang.String _57;
    public java.lang.Object _58;
    public java.lang.String _59;
    public java.lang.Object _60;
    public java.lang.Object _61;
    public java.lang.Object _62;
    /**
     * The case a resumed __init jumps to; a yield leaves 5, 7 or 13 here.
     */
    public int state;
}
