/*
 * Holds public slots _0 to _32 of types long, MapValue, ObjectValue, String, boolean and Object,
 * plus one boolean _syn0 after _1 and an int state. No constructor sets them, so each starts at
 * its Java default (0L, null, false, 0) until a caller writes it.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class BalToJVMIndexMap_getIndexFrame {
    public long _0;
    public MapValue _1;
    public boolean _syn0;
    public String _2;
    public ObjectValue _3;
    public MapValue _4;
    public String _5;
    public MapValue _6;
    public ObjectValue _7;
    public String _8;
    public String _9;
    public boolean _10;
    public boolean _11;
    public ObjectValue _12;
    public MapValue _13;
    public Object _14;
    public long _15;
    public Object _16;
    public MapValue _17;
    public ObjectValue _18;
    public String _19;
    public String _20;
    public Object _21;
    public Object _22;
    public Object _23;
    public boolean _24;
    public long _25;
    public boolean _26;
    public Object _27;
    public long _28;
    public long _29;
    public Object _30;
    public long _31;
    public long _32;
    public int state;
}
