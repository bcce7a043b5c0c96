/*
 * Holds only public mutable fields and no methods: an int state plus numbered slots typed as
 * Ballerina runtime values (ObjectValue, MapValue), String, long, boolean and Object. A new
 * instance starts with state 0, numbers 0, booleans false and references null, and any holder of
 * the instance can read or overwrite every slot.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class genYieldCheckFrame {

    public int state;
    public Object _0;
    public ObjectValue _1;
    /**
     * _syn0 through _syn4 each sit right after _1 through _5 in turn and start false.
     */
    public boolean _syn0;
    public ObjectValue _2;
    public boolean _syn1;
    public MapValue _3;
    public boolean _syn2;
    public String _4;
    public boolean _syn3;
    public long _5;
    public boolean _syn4;
    public ObjectValue _6;
    public long _7;
    public long _8;
    public Object _9;
    public ObjectValue _10;
    public long _11;
    public String _12;
    public String _13;
    public String _14;
    public Object _15;
    public ObjectValue _16;
    public ObjectValue _17;
    public String _18;
    public String _19;
    public String _20;
    /**
     * Numbering skips _21 here and _35 later, so a slot's number is not its declaration position.
     */
    public ObjectValue _22;
    public long _23;
    public ObjectValue _24;
    public Object _25;
    public ObjectValue _26;
    public ObjectValue _27;
    public String _28;
    public String _29;
    public MapValue _30;
    public MapValue _31;
    public String _32;
    public String _33;
    public String _34;
    public ObjectValue _36;
    public long _37;
    public ObjectValue _38;
    public Object _39;
}
