/*
 * Keeps a set of working values as plain public fields on one mutable object: an int state,
 * Ballerina runtime ObjectValue, ArrayValue and MapValue slots, strings, longs, booleans and
 * untyped Object references. The class has no methods and no explicit constructor, so it does no
 * work itself; outside code writes and reads the fields directly, and nothing here checks their
 * values or the order in which they are set. A new instance from the implicit no-argument
 * constructor starts with every reference null, every long and state at zero, and every boolean
 * false.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ObjectGenerator_createGetMethodFrame {
    /**
     * State is 0 on a new instance. Nothing in this class reads it, bounds it or changes it, so
     * the code that shares the object decides which values mean something.
     */
    public int state;
    public Object _0;
    public ObjectValue _1;
    /**
     * _syn0, _syn1 and _syn2 sit among the first slots and start false. Plain field writes carry
     * no locking, so if an instance is shared across threads, the callers must coordinate access
     * themselves.
     */
    public boolean _syn0;
    public ArrayValue _2;
    public boolean _syn1;
    public String _3;
    public boolean _syn2;
    public ObjectValue _4;
    public ObjectValue _5;
    public long _6;
    public String _7;
    public String _8;
    public ArrayValue _9;
    public long _10;
    /**
     * A slot declared as Object takes any reference, so a long or boolean stored in it is boxed. A
     * reader must cast it or test it with instanceof first, and a wrong cast fails with
     * ClassCastException at run time, not at compile time.
     */
    public Object _11;
    public String _12;
    public long _13;
    public Object _14;
    public String _15;
    public long _16;
    public String _17;
    public Object _18;
    public Object _19;
    public ObjectValue _20;
    public ObjectValue _21;
    public Object _22;
    public long _23;
    public long _24;
    public ObjectValue _25;
    public ObjectValue _26;
    public ObjectValue _27;
    public ObjectValue _28;
    public Object _29;
    public ObjectValue _30;
    public ObjectValue _31;
    public ObjectValue _32;
    public ObjectValue _33;
    public ObjectValue _34;
    public Object _35;
    public ObjectValue _36;
    public ArrayValue _37;
    public ArrayValue _38;
    public Object _39;
    public ArrayValue _40;
    public Object _41;
    public ObjectValue _42;
    public ArrayValue _43;
    public Object _44;
    public ArrayValue _45;
    public ObjectValue _46;
    public long _47;
    public ArrayValue _48;
    public ObjectValue _49;
    public ArrayValue _50;
    public ArrayValue _51;
    public ObjectValue _52;
    public long _53;
    public ArrayValue _54;
    public ArrayValue _55;
    public ObjectValue _56;
    public ArrayValue _57;
    public long _58;
    public long _59;
    public ArrayValue _60;
    public ArrayValue _61;
    public Object _62;
    public Object _63;
    public ArrayValue _64;
    public Object _65;
    public Object _66;
    public Object _67;
    public Object _68;
    public Object _69;
    public Object _70;
    public Object _71;
    public boolean _72;
    public Object _73;
    public Object _74;
    public Object _75;
    public Object _76;
    public boolean _77;
    public Object _78;
    public Object _79;
    public Object _80;
    public Object _81;
    public Object _82;
    public Object _83;
    public Object _84;
    public Object _85;
    public Object _86;
    public Object _87;
    public boolean _88;
    public Object _89;
    /**
     * MapValue slots start null like the other references. Calling a method on one before it is
     * assigned throws NullPointerException.
     */
    public MapValue _90;
    public Object _91;
    public String _92;
    public Object _93;
    public Object _94;
    public Object _95;
    public Object _96;
    public Object _97;
    public MapValue _98;
    public Object _99;
    public MapValue _100;
    public ObjectValue _101;
    public ArrayValue _102;
    public long _103;
    public ObjectValue _104;
    public ObjectValue _105;
    public ObjectValue _106;
    public Object _107;
    public ObjectValue _108;
    public long _109;
    public long _110;
    public Object _111;
    public ObjectValue _112;
    public long _113;
    public String _114;
    public String _115;
    public MapValue _116;
    public MapValue _117;
    public String _118;
    public String _119;
    public Object _120;
    public MapValue _121;
    public String _122;
    public String _123;
    public Object _124;
    public ObjectValue _125;
    public Object _126;
    public MapValue _127;
    public String _128;
    public Object _129;
    public ObjectValue _130;
    public long _131;
    public Object _132;
    public long _133;
    public long _134;
    public long _135;
    public ObjectValue _136;
    public ObjectValue _137;
    public long _138;
    public Object _139;
    public ObjectValue _140;
    public Object _141;
    public ArrayValue _142;
    public long _143;
    public long _144;
    public long _145;
    public Object _146;
    public ArrayValue _147;
    public long _148;
    public long _149;
    public long _150;
    public Object _151;
    public ObjectValue _152;
    public Object _153;
    public Object _154;
}
