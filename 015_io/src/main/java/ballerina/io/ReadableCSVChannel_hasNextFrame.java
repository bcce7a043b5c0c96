/*
 * A holder with no methods. It has public boolean, String, Object, ObjectValue, ErrorValue and
 * MapValue slots, three ErrorValues and two MapValues among them, plus an int state, all read and
 * written directly.
 */
package ballerina.io;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ReadableCSVChannel_hasNextFrame {

    public boolean _0;
    public boolean _5;
    public boolean _9;
    public String _12;
    public String _4;
    public String _14;
    public String _19;
    public String _21;
    public Object _1;
    public Object _2;
    public Object _6;
    public Object _8;
    public Object _13;
    public Object _15;
    public Object _17;
    public Object _20;
    public Object _22;
    public Object _23;
    public ObjectValue _3;
    public ObjectValue _7;
    /**
     * As references, these three ErrorValue slots start at null until a caller assigns them.
     */
    public ErrorValue _10;
    public ErrorValue _11;
    public ErrorValue _24;
    public MapValue _16;
    public MapValue _18;

    /**
     * state defaults to 0 when the holder is created with new.
     */
    public int state;
}
