/*
 * Holds the widest mix of slot types among these holders: ObjectValue, ArrayValue, MapValue,
 * ErrorValue, Object, String and boolean. It also has four flags, _syn0 to _syn3, and an int
 * state, but no methods. The numbering has many gaps (for example _7, _11, _18, _23 and _43), so
 * nothing may assume the names are contiguous. All fields are public and mutable, so whatever code
 * fills an instance is also responsible for keeping its values consistent with each other and with
 * state.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class registerParticipantWithRemoteInitiatorFrame {

    public Object _0;
    public String _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public String _3;
    public boolean _syn2;
    public ArrayValue _4;
    public boolean _syn3;
    public ObjectValue _5;
    public String _6;
    public String _8;
    public String _9;
    public String _10;
    public MapValue _12;
    public String _13;
    public boolean _14;
    public String _15;
    public String _16;
    public String _17;
    public Object _19;
    public String _20;
    public Object _21;
    public ErrorValue _22;
    public String _24;
    public Object _25;
    public MapValue _26;
    public Object _27;
    public Object _29;
    public String _30;
    public String _31;
    public String _32;
    public String _33;
    public String _34;
    public String _35;
    public String _36;
    public Object _37;
    public Object _38;
    public ObjectValue _39;
    public String _40;
    public String _41;
    public ArrayValue _42;
    public boolean _44;
    public Object _45;
    public String _46;
    public String _47;
    public String _48;
    public Object _50;
    public String _51;
    public ErrorValue _52;
    public Object _53;
    public Object _54;
    public ErrorValue _55;
    public String _57;
    public Object _58;
    public MapValue _59;
    public Object _60;
    public ArrayValue _62;
    public MapValue _64;
    public Object _65;
    public String _66;
    public ObjectValue _67;
    public ObjectValue _68;
    public ObjectValue _70;
    public String _71;
    public String _72;
    public Object _73;
    public ArrayValue _75;
    public ArrayValue _76;
    public ObjectValue _77;
    public String _78;
    public ObjectValue _79;
    public MapValue _80;
    public String _81;
    public MapValue _82;
    public String _84;
    public String _85;
    public String _86;
    public String _87;
    public String _88;
    public String _89;
    public String _90;
    public String _91;
    public Object _92;
    public String _93;
    public String _94;
    public String _95;
    public Object _96;
    /**
     * This value starts at 0 in a new instance. No setter or validation exists, so any int can be
     * stored.
     */
    public int state;
}
