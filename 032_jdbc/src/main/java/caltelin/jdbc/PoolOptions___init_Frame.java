/*
 * Carries every local of PoolOptions.__init_ across a suspension. Fields _1 to _51 take the locals
 * in the order they are declared there, mostly in groups of five per setting: key, default, value
 * read, map alias and field name.
 */
package caltelin.jdbc;

import org.ballerinalang.jvm.values.MapValue;

public class PoolOptions___init_Frame {
    public Object _0;
    public String _1;
    public String _2;
    public String _3;
    public MapValue _4;
    public String _5;
    public String _6;
    public String _7;
    public String _8;
    public MapValue _9;
    public String _10;
    public String _11;
    public boolean _12;
    public boolean _13;
    public MapValue _14;
    public String _15;
    public String _16;
    public boolean _17;
    public boolean _18;
    public MapValue _19;
    public String _20;
    public String _21;
    public long _22;
    public long _23;
    public MapValue _24;
    public String _25;
    public String _26;
    public long _27;
    public long _28;
    public MapValue _29;
    public String _30;
    public String _31;
    public long _32;
    public long _33;
    public MapValue _34;
    public String _35;
    public String _36;
    public long _37;
    public long _38;
    public MapValue _39;
    public String _40;
    public String _41;
    public long _42;
    public long _43;
    public MapValue _44;
    public String _45;
    public String _46;
    public long _47;
    public long _48;
    public MapValue _49;
    public String _50;
    public Object _51;
    /**
     * Holds the switch case to reenter, which is the odd state set just before the pending config
     * read.
     */
    public int state;
}
