/*
 * Saved parameters, locals and state of a suspended TopicPublisher.sendTo run; tmpValN sits in
 * _(N+3).
 */
package caltelin.jms;

public class TopicPublisher_sendToFrame {
    public Object _0;
    public org.ballerinalang.jvm.values.ObjectValue _1;
    public boolean _syn0;
    public org.ballerinalang.jvm.values.ObjectValue _2;
    public boolean _syn1;
    public org.ballerinalang.jvm.values.ObjectValue _3;
    public java.lang.Object _4;
    public org.ballerinalang.jvm.values.ObjectValue _5;
    public org.ballerinalang.jvm.values.ObjectValue _6;
    public org.ballerinalang.jvm.values.ObjectValue _7;
    public java.lang.String _8;
    public org.ballerinalang.jvm.values.ObjectValue _9;
    public java.lang.Object _10;
    public org.ballerinalang.jvm.values.ObjectValue _11;
    public org.ballerinalang.jvm.values.ObjectValue _12;
    public java.lang.Object _13;
    /**
     * The case sendTo resumes at: 1, 3 or 5.
     */
    public int state;
}
