/*
 * A holder with no methods. It has public boolean, long, String, Object and ObjectValue slots:
 * five booleans, three longs, ten Strings, fifteen Objects and twenty ObjectValues, plus an int
 * state.
 */
package ballerina.io;

import org.ballerinalang.jvm.values.ObjectValue;

public class ReadableCSVChannel___initFrame {

    /**
     * Like every primitive field here, these start at false, and the reference fields start at
     * null, until a caller assigns them directly.
     */
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
    public long _5;
    public long _6;
    public long _47;
    public String _4;
    public String _9;
    public String _16;
    public String _20;
    public String _23;
    public String _31;
    public String _30;
    public String _35;
    public String _41;
    public String _45;
    public Object _0;
    public Object _2;
    public Object _3;
    public Object _7;
    public Object _8;
    public Object _11;
    public Object _17;
    public Object _21;
    public Object _22;
    public Object _25;
    public Object _32;
    public Object _36;
    public Object _42;
    public Object _48;
    public Object _49;
    public ObjectValue _1;
    public ObjectValue _12;
    public ObjectValue _13;
    public ObjectValue _14;
    public ObjectValue _15;
    public ObjectValue _18;
    public ObjectValue _19;
    public ObjectValue _26;
    public ObjectValue _27;
    public ObjectValue _28;
    public ObjectValue _29;
    public ObjectValue _33;
    public ObjectValue _34;
    public ObjectValue _37;
    public ObjectValue _38;
    public ObjectValue _39;
    public ObjectValue _40;
    public ObjectValue _43;
    public ObjectValue _44;
    public ObjectValue _46;
    public boolean _10;
    public boolean _24;

    /**
     * state defaults to 0 when the holder is created with new and nothing sets it.
     */
    public int state;
}
