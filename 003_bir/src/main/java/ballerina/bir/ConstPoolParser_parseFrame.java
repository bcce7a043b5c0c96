/*
 * Collects numbered slots of array, map, boolean, long, object and string type plus an int state,
 * as in ConstPool___init_Frame. The fields are public and unguarded, with no methods. Each starts
 * at null, 0 or false until assigned, and the declaration order follows no numbering. Object-typed
 * slots hold whatever was stored and need a cast on the way back.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ConstPoolParser_parseFrame {
    
    public ArrayValue _24;
    public ArrayValue _32;
    public ArrayValue _46;
    public MapValue _0;
    public MapValue _43;
    public MapValue _58;
    public boolean _10;
    public boolean _30;
    public boolean _37;
    public long _13;
    public long _1;
    public long _5;
    public long _6;
    public long _56;
    public long _57;
    public long _9;
    public long _16;
    public long _17;
    public long _20;
    public long _21;
    public long _22;
    public long _27;
    public long _28;
    public long _29;
    public long _35;
    public long _49;
    public long _55;
    public Object _31;
    public Object _38;
    public ObjectValue _53;
    public ObjectValue _59;
    public ObjectValue _2;
    public ObjectValue _14;
    public ObjectValue _18;
    public ObjectValue _25;
    public ObjectValue _33;
    public ObjectValue _40;
    public ObjectValue _41;
    public ObjectValue _42;
    public ObjectValue _47;
    public ObjectValue _11;
    public ObjectValue _39;
    public ObjectValue _44;
    public ObjectValue _51;
    public ObjectValue _3;
    public ObjectValue _7;
    public Object _36;
    public Object _23;
    public Object _12;
    public Object _50;
    public Object _54;
    public Object _52;
    public String _26;
    public String _34;
    public String _48;
    public String _60;
    public String _4;
    public String _45;
    public String _15;
    public String _19;
    public String _8;
    /**
     * Resume point; a value of 0 is indistinguishable from one never set.
     */
    public int state;
}
