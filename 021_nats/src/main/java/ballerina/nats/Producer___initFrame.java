/*
 * Plain record for one suspended call: numbered public slots holding objects, strings, booleans
 * and a map, with state marking where to resume. It follows the layout of Message's frames, where
 * a method fills the slots and state, pushes the record onto strand.frames and later pops it to
 * restore its locals.
 */
package ballerina.nats;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Producer___initFrame {
    public Object _0;
    public Object _1;
    public boolean _syn0;
    public Object _2;
    public Object _3;
    public ObjectValue _4;
    public String _5;
    public boolean _6;
    public ObjectValue _7;
    public String _8;
    public boolean _9;
    public java.lang.Object _10;
    public Object _11;
    public ObjectValue _12;
    public Object _13;
    public ObjectValue _14;
    public String _15;
    public boolean _16;
    public ObjectValue _17;
    public String _18;
    public Object _19;
    public ObjectValue _20;
    public ObjectValue _21;
    public ObjectValue _22;
    public MapValue _23;
    public java.lang.Object _24;
    public java.lang.Object _25;
    public ObjectValue _26;
    public ObjectValue _27;
    public String _28;
    public Object _29;
    public int state;
}
