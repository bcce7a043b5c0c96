/*
 * A holder with no methods. It has two booleans, eight longs, four Objects, one ObjectValue and an
 * int state, all public.
 */
package ballerina.io;

import org.ballerinalang.jvm.values.ObjectValue;

public class ReadableCSVChannel_skipHeadersFrame {

    public boolean _6;
    public long _1;
    public long _2;
    public long _3;
    public long _4;
    public long _5;
    public long _10;
    public long _11;
    public long _12;
    public boolean _syn0;
    public Object _0;
    public Object _7;
    public Object _9;
    public Object _13;
    public ObjectValue _8;

    /**
     * state defaults to 0 when the holder is created with new.
     */
    public int state;
}
