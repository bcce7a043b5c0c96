/*
 * Holds the thirty-eight locals of ConnectionConfiguration.__init_ plus the resume state. Each
 * field's number and type match the local that the restore and save steps copy through it: longs,
 * maps, strings, one double at _26 and one Object at _38. Changing a field's type breaks those
 * assignments.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;

public class ConnectionConfiguration___init_Frame {
    public Object _0;
    public long _1;
    public MapValue _2;
    public String _3;
    public long _4;
    public MapValue _5;
    public String _6;
    public long _7;
    public long _8;
    public long _9;
    public MapValue _10;
    public String _11;
    public long _12;
    public MapValue _13;
    public String _14;
    public long _15;
    public long _16;
    public long _17;
    public MapValue _18;
    public String _19;
    public long _20;
    public MapValue _21;
    public String _22;
    public long _23;
    public MapValue _24;
    public String _25;
    public double _26;
    public MapValue _27;
    public String _28;
    public long _29;
    public MapValue _30;
    public String _31;
    public long _32;
    public MapValue _33;
    public String _34;
    public long _35;
    public MapValue _36;
    public String _37;
    public Object _38;
    public int state;
}
