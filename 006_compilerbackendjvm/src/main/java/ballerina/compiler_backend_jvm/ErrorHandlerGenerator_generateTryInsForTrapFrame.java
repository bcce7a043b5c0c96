/*
 * Holds public fields _0 to _101, five booleans _syn0 to _syn4 placed before _6, and an int state.
 * Beyond the Object, MapValue, ObjectValue, String, long and boolean slots used elsewhere, it also
 * has ArrayValue slots at _2, _17, _38 and _40. The class has no methods and only carries values
 * between whatever writes and reads them.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * No constructor is declared, so Java's default one leaves every object slot null, every long 0,
 * every boolean false and state 0.
 */
public class ErrorHandlerGenerator_generateTryInsForTrapFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    /**
     * The first ArrayValue slot sits among the _syn booleans, so slot numbers and _syn numbers
     * advance independently.
     */
    public ArrayValue _2;
    public boolean _syn1;
    public ObjectValue _3;
    public boolean _syn2;
    public ObjectValue _4;
    public boolean _syn3;
    public ObjectValue _5;
    public boolean _syn4;
    public MapValue _6;
    public MapValue _7;
    public MapValue _8;
    public MapValue _9;
    public MapValue _10;
    public String _11;
    public String _12;
    public long _13;
    public ObjectValue _14;
    public MapValue _15;
    public long _16;
    public ArrayValue _17;
    public String _18;
    public MapValue _19;
    public MapValue _20;
    public MapValue _21;
    public MapValue _22;
    public String _23;
    public String _24;
    public String _25;
    public String _26;
    public boolean _27;
    public boolean _28;
    public String _29;
    public MapValue _30;
    public MapValue _31;
    public MapValue _32;
    public MapValue _33;
    public String _34;
    public String _35;
    public String _36;
    public String _37;
    public ArrayValue _38;
    public Object _39;
    public ArrayValue _40;
    public long _41;
    public ObjectValue _42;
    public ObjectValue _43;
    public String _44;
    public long _45;
    public Object _46;
    public ObjectValue _47;
    public ObjectValue _48;
    public String _49;
    public MapValue _50;
    public String _51;
    public ObjectValue _52;
    public String _53;
    public long _54;
    public Object _55;
    public ObjectValue _56;
    public ObjectValue _57;
    public ObjectValue _58;
    public ObjectValue _59;
    public Object _60;
    public ObjectValue _61;
    public ObjectValue _62;
    public ObjectValue _63;
    public String _64;
    public ObjectValue _65;
    public ObjectValue _66;
    public ObjectValue _67;
    public String _68;
    public Object _69;
    public ObjectValue _70;
    public ObjectValue _71;
    public ObjectValue _72;
    public ObjectValue _73;
    public Object _74;
    public ObjectValue _75;
    public ObjectValue _76;
    public ObjectValue _77;
    public String _78;
    public ObjectValue _79;
    public Object _80;
    public ObjectValue _81;
    public ObjectValue _82;
    public String _83;
    public MapValue _84;
    public String _85;
    public ObjectValue _86;
    public String _87;
    public long _88;
    public Object _89;
    public ObjectValue _90;
    public ObjectValue _91;
    public String _92;
    public long _93;
    public ObjectValue _94;
    public Object _95;
    public ObjectValue _96;
    public ObjectValue _97;
    public String _98;
    public ObjectValue _99;
    public Object _100;
    public Object _101;
    /**
     * In ExternalFunctionWrapper___init_Frame the field of this name stores the switch case
     * __init_ resumes at, with 0 as the starting case; here it starts at 0 because nothing
     * initialises it.
     */
    public int state;
}
