/*
 * Holds nothing but public fields: an int state, a boolean _syn0, and slots _0 to _34. An
 * ObjectValue, three MapValue, two String and an Object appear at _2 and again at _27, with one
 * ArrayValue at _16, and each slot starts at its Java default.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * No field is volatile or final, so writes made on one thread need synchronization outside this
 * class to become visible on another.
 */
public class InstructionGenerator_generateNewXMLTextInsFrame {
    public int state;
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public MapValue _3;
    public MapValue _4;
    public MapValue _5;
    public String _6;
    public String _7;
    public Object _8;
    public ObjectValue _9;
    public ObjectValue _10;
    public String _11;
    public long _12;
    public String _13;
    public String _14;
    public String _15;
    public ArrayValue _16;
    public long _17;
    public Object _18;
    public String _19;
    public long _20;
    public Object _21;
    public String _22;
    public long _23;
    public String _24;
    public boolean _25;
    public Object _26;
    public ObjectValue _27;
    public MapValue _28;
    public MapValue _29;
    public MapValue _30;
    public String _31;
    public String _32;
    public Object _33;
    public Object _34;
}
