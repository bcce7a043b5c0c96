/*
 * Gathers many numbered slots: longs, booleans, errors, a map, object and string values, plus an
 * int state. They are bare public fields, laid out as in ConstPool___init_Frame. No constructor or
 * accessor guards them, so any slot not written before being read yields null, 0 or false.
 * Object-typed slots must be cast back by whoever reads them.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ConstPoolParser_parseConstPoolEntryFrame {
    
    public long _16;
    public long _1;
    public long _11;
    public long _12;
    public long _17;
    public long _21;
    public long _22;
    public long _26;
    public long _27;
    public long _31;
    public long _32;
    public long _5;
    public long _6;
    public long _7;
    public boolean _8;
    public boolean _13;
    public boolean _18;
    public boolean _23;
    public boolean _28;
    public boolean _33;
    public ErrorValue _37;
    public ErrorValue _36;
    public ErrorValue _47;
    public MapValue _45;
    public Object _44;
    public Object _10;
    public Object _15;
    public Object _20;
    public Object _25;
    public Object _30;
    public Object _35;
    public Object _46;
    public Object _48;
    public Object _0;
    public ObjectValue _9;
    public ObjectValue _14;
    public ObjectValue _2;
    public ObjectValue _19;
    public ObjectValue _24;
    public ObjectValue _29;
    public ObjectValue _34;
    public ObjectValue _3;
    public long _40;
    public String _4;
    public String _41;
    public String _42;
    public String _43;
    public String _39;
    public String _38;
    /**
     * Resume point, 0 until assigned.
     */
    public int state;
}
