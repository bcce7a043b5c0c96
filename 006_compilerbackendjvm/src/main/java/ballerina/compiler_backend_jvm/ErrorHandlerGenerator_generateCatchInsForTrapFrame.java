/*
 * Holds public slots _0 to _46 with four booleans _syn0 to _syn3 set between _1 and _5, and an int
 * state. Values are typed Object, MapValue, ObjectValue, String and long. The class sets none of
 * them itself, so each reads as its Java default until assigned.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ErrorHandlerGenerator_generateCatchInsForTrapFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public boolean _syn1;
    public ObjectValue _3;
    public boolean _syn2;
    public ObjectValue _4;
    public boolean _syn3;
    public ObjectValue _5;
    public ObjectValue _6;
    public String _7;
    public ObjectValue _8;
    public Object _9;
    public ObjectValue _10;
    public ObjectValue _11;
    public String _12;
    public long _13;
    public ObjectValue _14;
    public Object _15;
    public ObjectValue _16;
    public ObjectValue _17;
    public String _18;
    public ObjectValue _19;
    public Object _20;
    public MapValue _21;
    public MapValue _22;
    public MapValue _23;
    public MapValue _24;
    public MapValue _25;
    public String _26;
    public String _27;
    public long _28;
    public ObjectValue _29;
    public MapValue _30;
    public long _31;
    public ObjectValue _32;
    public ObjectValue _33;
    public String _34;
    public MapValue _35;
    public String _36;
    public ObjectValue _37;
    public String _38;
    public long _39;
    public Object _40;
    public ObjectValue _41;
    public ObjectValue _42;
    public String _43;
    public ObjectValue _44;
    public Object _45;
    public Object _46;
    /**
     * Kept apart from the numbered slots; in ExternalFunctionWrapper.__init_ a field of this name
     * picks the switch case that a resumed call restarts at.
     */
    public int state;
}
