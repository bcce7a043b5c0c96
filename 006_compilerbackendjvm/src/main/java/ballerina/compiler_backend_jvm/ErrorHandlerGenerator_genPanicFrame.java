/*
 * Holds public slots _0 to _26 of types Object, MapValue, ObjectValue, String and long, plus one
 * boolean _syn0 after _1 and an int state. Like ExternalFunctionWrapper___init_Frame, it carries
 * values and a state number and has no logic of its own.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ErrorHandlerGenerator_genPanicFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public MapValue _2;
    public MapValue _3;
    public MapValue _4;
    public MapValue _5;
    public String _6;
    public String _7;
    public long _8;
    public ObjectValue _9;
    public MapValue _10;
    public long _11;
    public ObjectValue _12;
    public ObjectValue _13;
    public String _14;
    public MapValue _15;
    public String _16;
    public ObjectValue _17;
    public String _18;
    public long _19;
    public Object _20;
    public ObjectValue _21;
    public ObjectValue _22;
    public String _23;
    public long _24;
    public Object _25;
    public Object _26;
    public int state;
}
