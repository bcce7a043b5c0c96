/*
 * Stores the suspended state of one call on a strand: numbered public slots of mixed types
 * (objects, strings, booleans and a map), plus an int state recording where to resume. Like the
 * frames Message pushes, it has no logic, so the code that pushes it onto strand.frames must also
 * restore it.
 */
package ballerina.nats;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Listener___initFrame {
    public Object _0;
    public Object _1;
    public boolean _syn0;
    public Object _2;
    public Object _3;
    public ObjectValue _4;
    public String _5;
    public boolean _6;
    public java.lang.Object _7;
    public Object _8;
    public ObjectValue _9;
    public java.lang.Object _10;
    public ObjectValue _11;
    public String _12;
    public java.lang.Object _13;
    public ObjectValue _14;
    public ObjectValue _15;
    public ObjectValue _16;
    public MapValue _17;
    public java.lang.Object _18;
    public java.lang.Object _19;
    public ObjectValue _20;
    public ObjectValue _21;
    public String _22;
    public Object _23;
    public int state;
}
