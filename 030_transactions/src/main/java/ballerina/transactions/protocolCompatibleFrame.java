/*
 * Stores a large set of public slots: ArrayValue, MapValue, Object, String and boolean values,
 * with a single long at _15. It also keeps an int state and declares no methods. Slot numbers have
 * many gaps, so any copy to or from these fields has to list each name explicitly. Types differ
 * even between neighbouring slots, such as ArrayValue at _5 and _6 and Object at _7, so
 * assignments must match each declared type.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class protocolCompatibleFrame {

    public boolean _0;
    public String _1;
    public boolean _syn0;
    public ArrayValue _2;
    public boolean _syn1;
    public boolean _3;
    public ArrayValue _5;
    public ArrayValue _6;
    public Object _7;
    public MapValue _8;
    public String _9;
    public Object _11;
    public Object _12;
    public boolean _13;
    public long _15;
    public boolean _16;
    public Object _17;
    public ArrayValue _18;
    public Object _20;
    public ArrayValue _23;
    public Object _25;
    public Object _26;
    public ArrayValue _27;
    public Object _29;
    public Object _30;
    public Object _31;
    public Object _33;
    public Object _34;
    public boolean _35;
    public Object _36;
    public Object _39;
    public boolean _40;
    public Object _41;
    public Object _42;
    public Object _44;
    public Object _46;
    public Object _47;
    public Object _49;
    public Object _50;
    public boolean _51;
    public Object _52;
    public MapValue _53;
    public Object _54;
    public String _55;
    public Object _58;
    public Object _59;
    public Object _60;
    public boolean _61;
    public Object _62;
    public Object _63;
    public Object _65;
    public ArrayValue _66;
    public Object _68;
    public Object _69;
    public ArrayValue _70;
    public Object _72;
    public Object _73;
    public Object _74;
    public Object _76;
    public Object _77;
    public boolean _78;
    public Object _79;
    public Object _82;
    public boolean _83;
    public Object _84;
    public Object _85;
    public Object _87;
    public Object _89;
    public Object _90;
    public Object _92;
    public Object _93;
    public boolean _94;
    public String _95;
    public MapValue _96;
    public Object _97;
    public String _98;
    public Object _101;
    public Object _102;
    public Object _103;
    public Object _104;
    public String _105;
    public String _106;
    public boolean _107;
    public boolean _110;
    public boolean _111;
    /**
     * Nothing here checks the range of this value. In the frames used by scheduleTimer__service_0,
     * the matching field selects the switch case to re-enter, and a value that fits no case is
     * saved back unchanged.
     */
    public int state;
}
