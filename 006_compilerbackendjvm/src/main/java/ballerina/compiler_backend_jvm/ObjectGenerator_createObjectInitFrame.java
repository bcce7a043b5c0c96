/*
 * Stores working values in public mutable fields: an int state, ObjectValue and ArrayValue slots,
 * strings, longs, booleans and Object references. The class has no behaviour, so outside code
 * reads and writes every field. All of them begin at their Java defaults.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ObjectGenerator_createObjectInitFrame {
    public int state;
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public ObjectValue _3;
    public long _4;
    public String _5;
    public String _6;
    public ArrayValue _7;
    public long _8;
    public Object _9;
    public String _10;
    public long _11;
    public String _12;
    public Object _13;
    public Object _14;
    public ObjectValue _15;
    public ObjectValue _16;
    public Object _17;
    public ObjectValue _18;
    public long _19;
    public long _20;
    public Object _21;
    public ObjectValue _22;
    public long _23;
    public long _24;
    public Object _25;
    public ObjectValue _26;
    public long _27;
    public String _28;
    public String _29;
    public String _30;
    public ArrayValue _31;
    public long _32;
    public Object _33;
    public String _34;
    public long _35;
    public String _36;
    /**
     * Apart from _syn0, this is the only boolean slot here, and both start false.
     */
    public boolean _37;
    public Object _38;
    public ObjectValue _39;
    public long _40;
    public Object _41;
    public ObjectValue _42;
    public long _43;
    public long _44;
    public Object _45;
    public ObjectValue _46;
    public Object _47;
    public Object _48;
}
