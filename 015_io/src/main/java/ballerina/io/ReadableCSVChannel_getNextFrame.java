/*
 * A holder with no methods. It has two booleans, one String, fifteen Objects, four ObjectValues
 * and an int state, all public, so callers read and write them directly.
 */
package ballerina.io;

import org.ballerinalang.jvm.values.ObjectValue;

public class ReadableCSVChannel_getNextFrame {

    public boolean _8;
    public boolean _13;
    public String _5;
    public Object _0;
    public Object _1;
    public Object _2;
    public Object _3;
    public Object _6;
    public Object _7;
    public Object _9;
    public Object _10;
    public Object _11;
    public Object _12;
    public Object _14;
    public Object _17;
    public Object _18;
    public Object _20;
    public Object _21;
    public ObjectValue _4;
    public ObjectValue _15;
    public ObjectValue _16;
    public ObjectValue _19;

    /**
     * state defaults to 0 when the holder is created with new.
     */
    public int state;
}
