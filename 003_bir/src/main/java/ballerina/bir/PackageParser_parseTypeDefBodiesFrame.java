/*
 * Keeps state, a _syn0 flag and public fields _0 to _71. Most of them are typed Object, alongside
 * a few Ballerina array, map and object references, Strings and a scattering of boolean flags. The
 * class does nothing itself; whichever code holds an instance reads and writes the slots directly,
 * starting from null, 0 and false.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class PackageParser_parseTypeDefBodiesFrame {

    public int state;
    public boolean _syn0;
    public Object _0;
    public ArrayValue _1;
    public long _2;
    public Object _3;
    public ArrayValue _4;
    public long _5;
    public ArrayValue _6;
    public ArrayValue _7;
    public Object _8;
    /**
     * _11 to _17 are seven Object slots in a row, so a reader must check what each one holds
     * before using it.
     */
    public Object _9;
    public ArrayValue _10;
    public Object _11;
    public Object _12;
    public Object _13;
    public Object _14;
    public Object _15;
    public Object _16;
    public Object _17;
    public boolean _18;
    public Object _19;
    public Object _20;
    public Object _21;
    public Object _22;
    public boolean _23;
    /**
     * _24 through _33 form a run of ten Object slots, each null until assigned.
     */
    public Object _24;
    public Object _25;
    public Object _26;
    public Object _27;
    public Object _28;
    public Object _29;
    public Object _30;
    public Object _31;
    public Object _32;
    public Object _33;
    public boolean _34;
    public Object _35;
    public MapValue _36;
    public Object _37;
    public String _38;
    public Object _39;
    public Object _40;
    public Object _41;
    public Object _42;
    public Object _43;
    public MapValue _44;
    public Object _45;
    public MapValue _46;
    public Object _47;
    public Object _48;
    public MapValue _49;
    public String _50;
    /**
     * Booleans cluster from here: _51 to _53, _55 and _56, and _59 to _61 are primitive flags that
     * read false until written.
     */
    public boolean _51;
    public boolean _52;
    public boolean _53;
    public Object _54;
    public boolean _55;
    public boolean _56;
    public Object _57;
    public Object _58;
    public boolean _59;
    public boolean _60;
    public boolean _61;
    public Object _62;
    public Object _63;
    public boolean _64;
    public Object _65;
    public ObjectValue _66;
    public ArrayValue _67;
    public ArrayValue _68;
    public MapValue _69;
    public String _70;
    public Object _71;

}
