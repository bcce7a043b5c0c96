/*
 * Plain data holder without logic for the function '__init'. It has one boolean flag, an int state
 * and 40 numbered temporaries, _0 to _39, all public and mutable.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Frame class for function '__init'.
 */
public class Participant2pcClientEP___initFrame {
    public Object _0;
    public MapValue _1;
    /**
     * _syn0 is declared between _1 and _2, but fields are reached by name, so its position has no
     * effect. It reads false until set.
     */
    public boolean _syn0;
    public MapValue _2;
    public ObjectValue _3;
    public String _4;
    public ObjectValue _5;
    public ObjectValue _6;
    public ObjectValue _7;
    public ObjectValue _8;
    public String _9;
    public MapValue _10;
    public String _11;
    public MapValue _12;
    public String _13;
    /**
     * _14, _20 and _26 are the only primitive long slots; they read 0, never null, until assigned.
     */
    public long _14;
    public MapValue _15;
    public String _16;
    public String _17;
    public MapValue _18;
    public String _19;
    public long _20;
    public MapValue _21;
    public MapValue _22;
    public String _23;
    public String _24;
    public String _25;
    public long _26;
    public MapValue _27;
    public MapValue _28;
    public String _29;
    public String _30;
    public Object _31;
    public ObjectValue _32;
    public ObjectValue _33;
    public ObjectValue _34;
    public String _35;
    public MapValue _36;
    public ObjectValue _37;
    public String _38;
    public Object _39;
    /**
     * The state is 0 on a newly created frame.
     */
    public int state;
}
