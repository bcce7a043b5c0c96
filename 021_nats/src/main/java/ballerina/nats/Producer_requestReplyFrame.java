/*
 * Record of a suspended call's locals and resume state: strings, objects, two ArrayValue slots
 * (_12 and _20) and boolean flags, three of them named _syn. Its slot names line up one for one
 * with the send frame's, but it has no behaviour of its own.
 */
package ballerina.nats;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Producer_requestReplyFrame {
    public Object _0;
    public String _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public String _3;
    public boolean _syn2;
    public String _4;
    public boolean _5;
    public Object _6;
    public ObjectValue _7;
    public String _8;
    public String _9;
    public java.lang.Object _10;
    public String _11;
    public ArrayValue _12;
    public Object _13;
    public ObjectValue _14;
    public String _15;
    public Object _16;
    public java.lang.Object _17;
    public String _18;
    public String _19;
    public ArrayValue _20;
    public java.lang.Object _21;
    public int state;
}
