/*
 * Groups values into public fields with no methods other than an empty constructor, leaving every
 * read and write to other code. The fields cover ObjectValue, ArrayValue, MapValue, String, long,
 * boolean and Object types, ending with an int state. On construction each reference is null, each
 * long and the state are 0, and each boolean is false.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * No field has a final or volatile modifier, so any code holding an instance can change it at any
 * time. Index gaps such as _26, _28 and _85 have no matching field.
 */
public class loadInvokableTypeFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public ObjectValue _3;
    public long _4;
    public String _5;
    public Object _6;
    public ObjectValue _7;
    public long _8;
    public Object _9;
    public ObjectValue _10;
    public Object _11;
    public Object _12;
    public ArrayValue _13;
    public MapValue _14;
    public String _15;
    public long _16;
    public Object _17;
    public ObjectValue _18;
    public long _19;
    public Object _20;
    public ObjectValue _21;
    public long _22;
    public String _23;
    public Object _24;
    public long _25;
    public ArrayValue _27;
    public MapValue _29;
    public String _30;
    public Object _31;
    public Object _32;
    public ArrayValue _33;
    public Object _35;
    public Object _36;
    public Object _37;
    public Object _39;
    public Object _40;
    public boolean _41;
    public Object _42;
    public Object _45;
    public boolean _46;
    public Object _47;
    public Object _48;
    public Object _50;
    public Object _52;
    public Object _53;
    public Object _55;
    public Object _56;
    public boolean _57;
    public Object _58;
    public MapValue _59;
    public Object _60;
    public String _61;
    public Object _64;
    public Object _65;
    public Object _66;
    public ObjectValue _67;
    public long _68;
    public Object _69;
    public ObjectValue _70;
    public Object _71;
    public long _72;
    public Object _73;
    public ObjectValue _74;
    public long _75;
    public Object _76;
    public ObjectValue _77;
    public Object _78;
    public Object _79;
    public ObjectValue _80;
    public long _81;
    public Object _82;
    public long _83;
    public long _84;
    public ObjectValue _86;
    public Object _87;
    public MapValue _88;
    public String _89;
    public Object _90;
    public ObjectValue _91;
    public long _92;
    public String _93;
    public String _94;
    public String _95;
    public ArrayValue _96;
    public long _97;
    public Object _98;
    public String _99;
    public long _100;
    public Object _101;
    public String _102;
    public long _103;
    public String _104;
    public boolean _105;
    public Object _106;
    /**
     * state is the only int field, separate from the long fields, and defaults to 0 until some
     * caller assigns it.
     */
    public int state;

    public loadInvokableTypeFrame() {
    }
}
