/*
 * Holds only public fields, all at Java defaults when new: an int state, a boolean _syn0, and
 * slots _0 to _16, where an ObjectValue, three MapValue, two String and an Object occur from _2
 * and again from _9.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class InstructionGenerator_generateMoveInsFrame {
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
    public MapValue _10;
    public MapValue _11;
    public MapValue _12;
    public String _13;
    public String _14;
    public Object _15;
    public Object _16;
}
