/*
 * Holds a set of working values as public fields and has no methods: forty numbered slots _0 to
 * _39, one boolean _syn0 placed after _1, and an int state. Its shape matches
 * ExternalFunctionWrapper___init_Frame, the kind of object ExternalFunctionWrapper.__init_ pushes
 * into strand.frames and pops back on resume. Whatever writes it must read it back by the same
 * slot names.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class BalToJVMIndexMap_addFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public String _2;
    public ObjectValue _3;
    public MapValue _4;
    public String _5;
    public long _6;
    public ObjectValue _7;
    public String _8;
    public MapValue _9;
    public ObjectValue _10;
    public String _11;
    public String _12;
    public Object _13;
    public Object _14;
    public MapValue _15;
    public String _16;
    public boolean _17;
    public boolean _18;
    public Object _19;
    public boolean _20;
    public boolean _21;
    public Object _22;
    public Object _23;
    public boolean _24;
    public long _25;
    public ObjectValue _26;
    public String _27;
    public long _28;
    public long _29;
    public ObjectValue _30;
    public String _31;
    public long _32;
    public ObjectValue _33;
    public String _34;
    public long _35;
    public long _36;
    public ObjectValue _37;
    public String _38;
    public Object _39;
    public int state;
}
