/*
 * Keeps state and public fields _0 to _57 of Ballerina map, array and object types alongside Java
 * String, long and Object slots, with no methods or checks. From _41 onward each MapValue field is
 * followed by String fields, two per group except the last. A new instance starts with every
 * reference null and _11, its only long, at 0.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class PackageParser_parsePackageFrame {

    public int state;
    public MapValue _0;
    public MapValue _1;
    public ObjectValue _2;
    public ObjectValue _3;
    public String _4;
    public MapValue _5;
    public ArrayValue _6;
    public ObjectValue _7;
    public ArrayValue _8;
    public ArrayValue _9;
    public ArrayValue _10;
    public long _11;
    public ObjectValue _12;
    public ArrayValue _13;
    public Object _14;
    public ArrayValue _15;
    public ObjectValue _16;
    public ArrayValue _17;
    public ObjectValue _18;
    public ArrayValue _19;
    public Object _20;
    public ObjectValue _21;
    public ArrayValue _22;
    public Object _23;
    public ArrayValue _24;
    public ObjectValue _25;
    public ArrayValue _26;
    public ArrayValue _27;
    public ObjectValue _28;
    public Object _29;
    /**
     * _30 and _31 are adjacent MapValue slots that, like every reference here, start null.
     */
    public MapValue _30;
    public MapValue _31;
    public String _32;
    public ArrayValue _33;
    public String _34;
    public ArrayValue _35;
    public String _36;
    public ArrayValue _37;
    public String _38;
    public ArrayValue _39;
    public String _40;
    public MapValue _41;
    public String _42;
    public String _43;
    public MapValue _44;
    public String _45;
    public String _46;
    public MapValue _47;
    public String _48;
    public String _49;
    public MapValue _50;
    public String _51;
    public String _52;
    public MapValue _53;
    public String _54;
    public String _55;
    public MapValue _56;
    public String _57;

}
