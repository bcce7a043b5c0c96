/*
 * Holds every parameter and local of OperandEmitter.emitOp plus its resume state, pushed when the
 * call yields and popped when it resumes.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class OperandEmitter_emitOpFrame {
    public Object _0;
    public MapValue _1;
    /**
     * _syn0 and _syn1 hold the boolean parameters nested and useIndent.
     */
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public String _3;
    public String _4;
    public MapValue _5;
    public MapValue _6;
    public MapValue _7;
    public String _8;
    public String _9;
    public String _10;
    public String _11;
    public boolean _12;
    public ArrayValue _13;
    public long _14;
    public Object _15;
    public String _16;
    public long _17;
    public Object _18;
    public ArrayValue _19;
    public long _20;
    public Object _21;
    public String _22;
    public MapValue _23;
    public MapValue _24;
    public MapValue _25;
    public String _26;
    public String _27;
    public String _28;
    public long _29;
    public Object _30;
    public Object _31;
    /**
     * Picks the case where emitOp continues, such as 3 or 7.
     */
    public int state;
}
