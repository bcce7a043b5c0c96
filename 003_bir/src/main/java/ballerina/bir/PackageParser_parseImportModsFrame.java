/*
 * Keeps state and fields _0 to _81 as public slots with no methods, and unlike several sibling
 * classes it has no _syn0 flag. Most of the middle fields, from _15 to _50, are typed Object,
 * while the tail mixes String, ObjectValue and MapValue fields. The code that holds an instance
 * reads and writes everything directly, starting from Java defaults.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class PackageParser_parseImportModsFrame {

    public int state;
    public ArrayValue _0;
    public long _1;
    public ObjectValue _2;
    public ObjectValue _3;
    public String _4;
    public long _5;
    public ArrayValue _6;
    public ArrayValue _7;
    public long _8;
    public ArrayValue _9;
    public long _10;
    public long _11;
    public long _12;
    public long _13;
    public ArrayValue _14;
    public Object _15;
    public Object _16;
    public ArrayValue _17;
    /**
     * _18 through _24 are seven consecutive Object slots; each may hold any reference, so its
     * runtime type has to be checked before it is used as a particular value.
     */
    public Object _18;
    public Object _19;
    public Object _20;
    public Object _21;
    public Object _22;
    public Object _23;
    public Object _24;
    public boolean _25;
    public Object _26;
    public Object _27;
    public Object _28;
    public Object _29;
    /**
     * _25, _30 and _41 are the only boolean fields here, each false until set.
     */
    public boolean _30;
    /**
     * _31 to _40 form a run of ten Object slots, each null until assigned.
     */
    public Object _31;
    public Object _32;
    public Object _33;
    public Object _34;
    public Object _35;
    public Object _36;
    public Object _37;
    public Object _38;
    public Object _39;
    public Object _40;
    public boolean _41;
    public long _42;
    public MapValue _43;
    public Object _44;
    public String _45;
    public long _46;
    public Object _47;
    public Object _48;
    public Object _49;
    public Object _50;
    public String _51;
    public ObjectValue _52;
    public ObjectValue _53;
    public String _54;
    public String _55;
    public String _56;
    public ObjectValue _57;
    public ObjectValue _58;
    public String _59;
    public String _60;
    public String _61;
    public ObjectValue _62;
    public ObjectValue _63;
    public String _64;
    public String _65;
    public MapValue _66;
    public String _67;
    public MapValue _68;
    public String _69;
    public String _70;
    public String _71;
    public MapValue _72;
    public String _73;
    public String _74;
    public String _75;
    public MapValue _76;
    public String _77;
    public String _78;
    public ArrayValue _79;
    public long _80;
    public ArrayValue _81;

}
