/*
 * Gathers the working values of one task into public mutable fields: an int state, ObjectValue,
 * MapValue and ArrayValue slots, strings, longs, booleans and Object references. There are no
 * methods, so every read and write happens in outside code.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ObjectGenerator_createLambdasFrame {
    public int state;
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public MapValue _2;
    public MapValue _3;
    public Object _4;
    public Object _5;
    public MapValue _6;
    public Object _7;
    public Object _8;
    public Object _9;
    public Object _10;
    public Object _11;
    public Object _12;
    public Object _13;
    /**
     * Boolean slots such as this one are false until assigned, so a reader cannot tell an explicit
     * false from a slot that was never written.
     */
    public boolean _14;
    public Object _15;
    public Object _16;
    public Object _17;
    public Object _18;
    public boolean _19;
    public Object _20;
    public Object _21;
    public Object _22;
    public Object _23;
    public Object _24;
    public Object _25;
    public Object _26;
    public Object _27;
    public Object _28;
    public Object _29;
    public boolean _30;
    public ArrayValue _31;
    public MapValue _32;
    public Object _33;
    public String _34;
    public ArrayValue _35;
    public String _36;
    public String _37;
    public ArrayValue _38;
    /**
     * Long slots start at 0, which a reader cannot tell apart from a stored zero.
     */
    public long _39;
    public Object _40;
    public ArrayValue _41;
    public ArrayValue _42;
    public ArrayValue _43;
    public long _44;
    public Object _45;
    public Object _46;
    public Object _47;
    public Object _48;
    public Object _49;
    public ArrayValue _50;
    public long _51;
    public Object _52;
    public ObjectValue _53;
    public ArrayValue _54;
    public long _55;
    public String _56;
    public String _57;
    public Object _58;
    public MapValue _59;
    public Object _60;
}
