/*
 * Consists solely of public fields: an int state, a boolean _syn0, and slots _0 to _42. ArrayValue
 * appears once, at _27, and a run of an ObjectValue, three MapValue, two String and an Object
 * appears at _13 and again at _35. A new instance has state 0 and every other slot at its default.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The fields are neither final nor volatile, so using an instance from more than one thread relies
 * on synchronization outside this class.
 */
public class InstructionGenerator_generateNewStringXMLQNameInsFrame {
    public int state;
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public ObjectValue _3;
    public String _4;
    public long _5;
    public String _6;
    public Object _7;
    public ObjectValue _8;
    public ObjectValue _9;
    public String _10;
    public long _11;
    public Object _12;
    public ObjectValue _13;
    public MapValue _14;
    public MapValue _15;
    public MapValue _16;
    public String _17;
    public String _18;
    public Object _19;
    public ObjectValue _20;
    public ObjectValue _21;
    public String _22;
    public long _23;
    public String _24;
    public String _25;
    public String _26;
    public ArrayValue _27;
    public long _28;
    public Object _29;
    public String _30;
    public long _31;
    public String _32;
    public boolean _33;
    public Object _34;
    public ObjectValue _35;
    public MapValue _36;
    public MapValue _37;
    public MapValue _38;
    public String _39;
    public String _40;
    public Object _41;
    public Object _42;
}
