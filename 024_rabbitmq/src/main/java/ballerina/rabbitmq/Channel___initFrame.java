/*
 * Snapshot of the Channel.__init locals and its state number, written when a call yields and read
 * back field by field on resume. _syn0 keeps configSpecified, and _3 keeps the branch result as a
 * boolean.
 */
package ballerina.rabbitmq;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Channel___initFrame {

    public Object _0;
    public Object _1;
    public boolean _syn0;
    public Object _2;
    public boolean _3;
    public Object _4;
    public Object _5;
    public ObjectValue _6;
    public Object _7;
    public Object _8;
    public ObjectValue _9;
    public ObjectValue _10;
    public ObjectValue _11;
    public MapValue _12;
    public Object _13;
    public Object _14;
    public ObjectValue _15;
    public Object _16;
    public ObjectValue _17;
    public String _18;
    public ObjectValue _19;
    public Object _20;
    public ObjectValue _21;
    public String _22;
    public Object _23;
    public Object _24;
    public int state;
}
