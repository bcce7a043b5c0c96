/*
 * Holds working values in public mutable fields: an int state, ArrayValue, MapValue and
 * ObjectValue slots, strings, longs, booleans and Object references. The class has no methods, so
 * outside code handles every read and write, and a new instance starts with null, zero and false
 * defaults.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ObjectGenerator_createRecordValueClassFrame {
    public int state;
    public ArrayValue _0;
    public MapValue _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public MapValue _3;
    public boolean _syn2;
    public ObjectValue _4;
    public ObjectValue _5;
    public ObjectValue _6;
    public ObjectValue _7;
    public long _8;
    public Object _9;
    public ObjectValue _10;
    public ObjectValue _11;
    public String _12;
    public MapValue _13;
    public MapValue _14;
    public String _15;
    public String _16;
    public Object _17;
    public String _18;
    public ObjectValue _19;
    public long _20;
    public long _21;
    public long _22;
    public long _23;
    public String _24;
    public Object _25;
    public String _26;
    public ArrayValue _27;
    public long _28;
    public String _29;
    public long _30;
    public Object _31;
    public Object _32;
    public Object _33;
    public MapValue _34;
    public String _35;
    /**
     * _36 and the three _syn flags are the only boolean slots here, and each starts false.
     */
    public boolean _36;
    public Object _37;
    public ObjectValue _38;
    public ObjectValue _39;
    public ArrayValue _40;
    public Object _41;
    public Object _42;
    public ObjectValue _43;
    public ObjectValue _44;
    public String _45;
    public Object _46;
    public ObjectValue _47;
    public ObjectValue _48;
    public Object _49;
    public ObjectValue _50;
    public Object _51;
    public ObjectValue _52;
    public ArrayValue _53;
}
