/*
 * Holds state and public fields _0 to _38, covering Ballerina map and object values plus Java
 * String, long and Object slots. It has no methods, so all reads and writes are direct, and a
 * fresh instance starts with references null, longs 0 and state 0.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class PackageParser_parseTypeDefFrame {

    public int state;
    public MapValue _0;
    public MapValue _1;
    public ObjectValue _2;
    public ObjectValue _3;
    public String _4;
    public MapValue _5;
    public String _6;
    public ObjectValue _7;
    public ObjectValue _8;
    public String _9;
    public String _10;
    public long _11;
    public ObjectValue _12;
    public ObjectValue _13;
    public String _14;
    /**
     * _15 and _16 are adjacent long slots, each 0 until written.
     */
    public long _15;
    public long _16;
    public ObjectValue _17;
    public ObjectValue _18;
    public String _19;
    public long _20;
    public Object _21;
    public ObjectValue _22;
    public ObjectValue _23;
    public String _24;
    public Object _25;
    public MapValue _26;
    public String _27;
    public MapValue _28;
    public String _29;
    public MapValue _30;
    public String _31;
    public String _32;
    public String _33;
    public long _34;
    public String _35;
    public Object _36;
    public String _37;
    public Object _38;

}
