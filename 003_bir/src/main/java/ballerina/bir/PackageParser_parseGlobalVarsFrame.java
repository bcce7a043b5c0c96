/*
 * Gives one place to keep state, a _syn0 flag and fields _0 to _63, whose types range over
 * Ballerina array, map and object values and Java String, long, boolean and Object. There are no
 * methods or constructor logic, so callers write and read slots directly and are responsible for
 * any order between them. References start null, numbers 0 and flags false.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class PackageParser_parseGlobalVarsFrame {

    public int state;
    public boolean _syn0;
    /**
     * _0 is declared as Object rather than a specific value type, so it can carry any reference
     * and readers must check its type first.
     */
    public Object _0;
    public ArrayValue _1;
    public long _2;
    public ObjectValue _3;
    public ObjectValue _4;
    public String _5;
    public long _6;
    public long _7;
    public Object _8;
    public ArrayValue _9;
    /**
     * _10 to _14 form a run of five longs, each defaulting to 0.
     */
    public long _10;
    public long _11;
    public long _12;
    public long _13;
    public long _14;
    public boolean _15;
    public Object _16;
    public ObjectValue _17;
    public ObjectValue _18;
    public String _19;
    public Object _20;
    public String _21;
    public ObjectValue _22;
    public ObjectValue _23;
    public String _24;
    public String _25;
    public long _26;
    public ObjectValue _27;
    public ObjectValue _28;
    public String _29;
    public long _30;
    public Object _31;
    public ObjectValue _32;
    public ObjectValue _33;
    public String _34;
    public Object _35;
    public MapValue _36;
    public MapValue _37;
    public String _38;
    public Object _39;
    public String _40;
    public MapValue _41;
    public String _42;
    public String _43;
    public String _44;
    public Object _45;
    public String _46;
    public long _47;
    public Object _48;
    public MapValue _49;
    public ArrayValue _50;
    public long _51;
    public long _52;
    public long _53;
    public MapValue _54;
    public MapValue _55;
    public MapValue _56;
    public ObjectValue _57;
    public String _58;
    public String _59;
    /**
     * _60 to _62 are three more long slots with the same default of 0.
     */
    public long _60;
    public long _61;
    public long _62;
    public Object _63;

}
