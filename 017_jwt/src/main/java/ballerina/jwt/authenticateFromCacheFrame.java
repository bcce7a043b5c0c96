/*
 * A plain holder of typed public fields, including two FPValue and two ObjectValue slots, with no
 * methods. Every field starts at its Java default.
 */
package ballerina.jwt;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class authenticateFromCacheFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public Object _3;
    public MapValue _5;
    public ObjectValue _6;
    public MapValue _7;
    public String _8;
    public String _9;
    public Object _10;
    public boolean _11;
    public Object _12;
    public long _13;
    public MapValue _14;
    public Object _15;
    public String _16;
    public long _17;
    public MapValue _18;
    public String _19;
    public long _20;
    public long _21;
    public boolean _22;
    public MapValue _23;
    public MapValue _25;
    public MapValue _26;
    public Object _27;
    public String _28;
    public MapValue _29;
    public String _30;
    public FPValue _31;
    public Object _32;
    public MapValue _33;
    public String _34;
    public ObjectValue _36;
    public MapValue _37;
    public String _38;
    public String _39;
    public Object _40;
    /**
     * state is a plain int that defaults to 0. The other fields are read back only as their
     * declared types.
     */
    public int state;
}
