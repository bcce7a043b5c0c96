/*
 * Data-only record for a suspended call, wider than the other frames: besides object, string and
 * boolean slots, it holds several ErrorValue and MapValue slots. As with Message's frames, nothing
 * here checks consistency, so the method that pushes it onto strand.frames must read back the same
 * slots it wrote.
 */
package ballerina.nats;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Producer_closeFrame {
    public Object _0;
    public boolean _1;
    public java.lang.Object _2;
    public ObjectValue _3;
    public String _4;
    public boolean _5;
    public ObjectValue _6;
    public String _7;
    public Object _8;
    public java.lang.Object _9;
    public Object _10;
    public ObjectValue _11;
    public String _12;
    public java.lang.Object _13;
    public java.lang.Object _14;
    public boolean _15;
    public java.lang.Object _16;
    public java.lang.Object _17;
    public java.lang.Object _18;
    public java.lang.Object _19;
    public boolean _20;
    public Object _21;
    public ObjectValue _22;
    public ObjectValue _23;
    public java.lang.Object _24;
    public ObjectValue _25;
    public java.lang.Object _26;
    public java.lang.Object _27;
    public ErrorValue _28;
    public ErrorValue _29;
    public String _30;
    public Object _31;
    public MapValue _32;
    public java.lang.Object _33;
    public MapValue _34;
    public String _35;
    public String _36;
    public java.lang.Object _37;
    public java.lang.Object _38;
    public ErrorValue _39;
    public java.lang.Object _40;
    /**
     * In Message, the restored state picks which switch branch runs, and zero means start from the
     * top.
     */
    public int state;
}
