/*
 * Holds the locals of a resumable function as public fields, alongside the state it was in. It has
 * no methods or behaviour of its own. Each field keeps its Java default until the function fills
 * it before pushing the frame onto the strand.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals for data.toProtocolArray; state marks where execution resumes.
 */
public class toProtocolArrayFrame {
    public ArrayValue _0;
    public ArrayValue _1;
    public boolean _syn0;
    public ArrayValue _2;
    public long _4;
    public ArrayValue _5;
    public Object _7;
    public Object _8;
    public ArrayValue _9;
    public Object _11;
    public Object _12;
    public Object _13;
    public Object _15;
    public Object _16;
    public boolean _17;
    public Object _18;
    public Object _21;
    public boolean _22;
    public Object _23;
    public Object _24;
    public Object _26;
    public Object _28;
    public Object _29;
    public Object _31;
    public Object _32;
    public boolean _33;
    public MapValue _34;
    public MapValue _35;
    public Object _36;
    public String _37;
    public Object _40;
    public Object _41;
    public Object _42;
    public MapValue _43;
    public String _45;
    public String _46;
    public MapValue _47;
    public String _48;
    public Object _49;
    public MapValue _50;
    public ArrayValue _51;
    public Object _52;
    public ArrayValue _53;
    public long _54;
    /**
     * On restore, this value picks the branch of the function's switch to continue at.
     */
    public int state;
}
