/*
 * Keeps a fixed set of public, mutable slots and defines no behaviour: an int state, a boolean
 * _syn0, and numbered fields typed Object, MapValue, ObjectValue, String, long, boolean and
 * ArrayValue. Only the implicit no-argument constructor exists, so a new instance starts with
 * state at 0, reference slots null, long slots 0 and boolean slots false. Any required order of
 * writes and reads is fixed by the code that uses the instance, not here.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Every slot is public, so removing one or changing its type makes callers compiled against the
 * current shape fail to link with NoSuchFieldError.
 */
public class InstructionGenerator_generateMapNewInsFrame {
    /**
     * Nothing here bounds this int; which values mean something is decided only by the code that
     * assigns it.
     */
    public int state;
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public Object _2;
    public Object _3;
    public MapValue _4;
    public String _5;
    public String _6;
    public String _7;
    public boolean _8;
    public Object _9;
    public Object _10;
    public Object _11;
    public MapValue _12;
    public String _13;
    public boolean _14;
    public Object _15;
    public MapValue _16;
    public Object _17;
    public String _18;
    public MapValue _19;
    public MapValue _20;
    public Object _21;
    public String _22;
    public String _23;
    public String _24;
    public String _25;
    public String _26;
    public ObjectValue _27;
    public String _28;
    public String _29;
    public MapValue _30;
    public MapValue _31;
    public Object _32;
    public String _33;
    public String _34;
    public String _35;
    public String _36;
    public ObjectValue _37;
    public ObjectValue _38;
    public String _39;
    /**
     * This long is not volatile, so under the Java memory model a write to it is not guaranteed to
     * be atomic when another thread reads it at the same time.
     */
    public long _40;
    public String _41;
    public Object _42;
    public ObjectValue _43;
    public ObjectValue _44;
    public String _45;
    public long _46;
    public Object _47;
    public boolean _48;
    public Object _49;
    public ObjectValue _50;
    public ObjectValue _51;
    public String _52;
    public MapValue _53;
    public Object _54;
    public Object _55;
    public ObjectValue _56;
    public ObjectValue _57;
    public String _58;
    public Object _59;
    public MapValue _60;
    public String _61;
    public Object _62;
    public ObjectValue _63;
    public ObjectValue _64;
    public String _65;
    public long _66;
    public String _67;
    public Object _68;
    public ObjectValue _69;
    public ObjectValue _70;
    public String _71;
    public long _72;
    public Object _73;
    public ObjectValue _74;
    public ObjectValue _75;
    public String _76;
    public Object _77;
    public MapValue _78;
    public String _79;
    public Object _80;
    public ObjectValue _81;
    public ObjectValue _82;
    public String _83;
    public long _84;
    public String _85;
    public String _86;
    public String _87;
    public ArrayValue _88;
    public long _89;
    public Object _90;
    public String _91;
    public long _92;
    public String _93;
    public boolean _94;
    public Object _95;
    public ObjectValue _96;
    public MapValue _97;
    public MapValue _98;
    public MapValue _99;
    public String _100;
    public String _101;
    public Object _102;
    public Object _103;
}
