/*
 * Holds an int state and many public, typed slots, with no methods, so all reads and writes happen
 * in the code that uses it. Beyond the slot types used by the add-side holder, it also holds
 * ObjectValue and more MapValue slots from the Ballerina runtime value types. Every field starts
 * at its Java default: 0, false or null.
 */
package ballerina.cache;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class runCacheExpiryFrame {
    /**
     * Starts at 0 because nothing here assigns it, and the class adds no constructor.
     */
    public int state;
    public Object _0;
    public long _1;
    public ArrayValue _3;
    public long _5;
    public long _6;
    public ArrayValue _8;
    /**
     * MapValue slots hold Ballerina runtime maps. Several appear across this class, and each
     * starts null until assigned.
     */
    public MapValue _9;
    public long _11;
    public Object _12;
    public ArrayValue _13;
    public long _15;
    public long _16;
    public boolean _17;
    public String _18;
    public ArrayValue _19;
    public long _20;
    public long _22;
    public long _23;
    public Object _25;
    public MapValue _26;
    public String _27;
    public boolean _29;
    public Object _30;
    public long _31;
    /**
     * ObjectValue slots hold Ballerina runtime objects. This class declares them and the add-side
     * holder does not.
     */
    public ObjectValue _33;
    public Object _34;
    public String _35;
    public ArrayValue _36;
    public long _38;
    public long _39;
    public long _41;
    public ArrayValue _43;
    public MapValue _44;
    public ObjectValue _45;
    public Object _46;
    public String _47;
    public long _49;
    public Object _50;
    public ArrayValue _51;
    public long _53;
    public long _54;
    public boolean _55;
    public String _56;
    public ArrayValue _57;
    public long _58;
    public long _60;
    public long _61;
    public Object _63;
    public MapValue _64;
    public ObjectValue _65;
    public Object _66;
    public String _67;
    public String _68;
    public boolean _70;
    public Object _71;
    public long _72;
    public MapValue _74;
    public String _75;
    public long _76;
    public long _77;
    public MapValue _78;
    public Object _79;
    public String _80;
    public long _81;
    public long _82;
    public boolean _83;
    public String _84;
    /**
     * The last slot, a boolean, starts false like the others.
     */
    public ArrayValue _85;
    public long _86;
    public long _87;
    public long _88;
    public long _90;
    public long _92;
    public long _93;
    public boolean _94;
    public String _95;
    public ArrayValue _96;
    public long _97;
    public Object _99;
    public MapValue _100;
    public ObjectValue _101;
    public Object _102;
    public String _103;
    public String _104;
    public boolean _105;
    public long _106;
    public long _107;
    public long _109;
    public Object _110;
    public MapValue _111;
    public ObjectValue _112;
    public Object _113;
    public String _114;
    public long _116;
    public long _117;
    public boolean _118;
    public String _119;
    public ArrayValue _120;
    public long _121;
    public long _122;
    public long _123;
    public ArrayValue _125;
    public Object _127;
    public Object _128;
    public ArrayValue _129;
    public Object _131;
    public Object _132;
    public Object _133;
    public Object _135;
    public Object _136;
    public boolean _137;
    public Object _138;
    public Object _141;
    public boolean _142;
    public Object _143;
    public Object _144;
    public Object _146;
    public Object _148;
    public Object _149;
    public Object _151;
    public Object _152;
    public boolean _153;
    public String _154;
    public MapValue _155;
    public Object _156;
    public String _157;
    public Object _160;
    public Object _161;
    public Object _162;
    public Object _163;
    public MapValue _164;
    public String _165;
    public boolean _166;
}
