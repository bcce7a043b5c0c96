/*
 * Bundles many numbered slots, mostly map, object and string typed, with a few arrays and longs
 * and an int state. They are bare public fields, laid out as in ConstPool___init_Frame. Nothing
 * initialises them, so every reference slot is null and every long is 0 until written. Readers
 * must not assume any slot was filled.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ConstPoolParser_parseModuleIDFrame {
    
    public ArrayValue _4;
    public ArrayValue _15;
    public ArrayValue _26;
    public ArrayValue _37;
    public MapValue _1;
    public MapValue _2;
    public MapValue _5;
    public MapValue _16;
    public MapValue _27;
    public MapValue _36;
    public MapValue _38;
    public long _12;
    public long _23;
    public long _34;
    public long _42;
    public Object _0;
    public Object _45;
    public ObjectValue _6;
    public ObjectValue _9;
    public ObjectValue _10;
    public ObjectValue _17;
    public ObjectValue _20;
    public ObjectValue _21;
    public ObjectValue _28;
    public ObjectValue _31;
    public ObjectValue _32;
    public ObjectValue _39;
    public ObjectValue _43;
    public String _3;
    public String _7;
    public String _8;
    public String _11;
    public String _13;
    public String _14;
    public String _18;
    public String _19;
    public String _22;
    public String _24;
    public String _25;
    public String _29;
    public String _30;
    public String _33;
    public String _35;
    public String _40;
    public String _41;
    public String _44;
    /**
     * Resume point, 0 by default.
     */
    public int state;
}
