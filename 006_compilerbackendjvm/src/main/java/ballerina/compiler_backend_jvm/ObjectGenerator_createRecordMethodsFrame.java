/*
 * Groups working values into public mutable fields: an int state, ObjectValue, ArrayValue and
 * MapValue slots, strings, booleans and Object references. With no methods, the fields are read
 * and written only by outside code. Each field starts at its Java default.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ObjectGenerator_createRecordMethodsFrame {
    public int state;
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ArrayValue _2;
    public boolean _syn1;
    public ArrayValue _3;
    public ArrayValue _4;
    public Object _5;
    public Object _6;
    public ArrayValue _7;
    public Object _8;
    public Object _9;
    public Object _10;
    public Object _11;
    public Object _12;
    public Object _13;
    public Object _14;
    public boolean _15;
    public Object _16;
    public Object _17;
    public Object _18;
    public Object _19;
    public boolean _20;
    public Object _21;
    public Object _22;
    public Object _23;
    public Object _24;
    public Object _25;
    public Object _26;
    public Object _27;
    public Object _28;
    public Object _29;
    public Object _30;
    public boolean _31;
    public Object _32;
    public MapValue _33;
    public Object _34;
    public String _35;
    public Object _36;
    public Object _37;
    public Object _38;
    public Object _39;
    public Object _40;
    public boolean _41;
    public Object _42;
    /**
     * A MapValue slot is null until assigned, so a reader must assign it or test it before calling
     * anything on it, or a NullPointerException follows.
     */
    public MapValue _43;
    public Object _44;
    public ObjectValue _45;
    public MapValue _46;
    public ObjectValue _47;
    public String _48;
    public Object _49;
    public ObjectValue _50;
    public String _51;
    public Object _52;
    public Object _53;
}
