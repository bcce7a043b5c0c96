/*
 * Public-field holder with no methods for a state and ninety numbered fields, _0 to _89, with
 * _syn0 to _syn2 placed after _1, _2 and _3. Fields are typed MapValue, Object, String, boolean,
 * ObjectValue or ErrorValue, and none is long. The class only stores values, so the code that
 * saves and restores it decides what each field means.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class FuncBodyParser_getDeclFrame {
    // Saved local vars
    public MapValue _0;
    public Object _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public Object _3;
    public boolean _syn2;
    public Object _4;
    public Object _5;
    public String _6;
    public boolean _7;
    public Object _8;
    public Object _9;
    public String _10;
    public boolean _11;
    public Object _12;
    public ObjectValue _13;
    public ObjectValue _14;
    public String _15;
    public Object _16;
    public MapValue _17;
    public ObjectValue _18;
    public ObjectValue _19;
    public String _20;
    public MapValue _21;
    public MapValue _22;
    public MapValue _23;
    public String _24;
    public Object _25;
    public String _26;
    public Object _27;
    public String _28;
    public MapValue _29;
    public String _30;
    public String _31;
    public String _32;
    public Object _33;
    public String _34;
    public MapValue _35;
    public MapValue _36;
    public Object _37;
    public MapValue _38;
    public ObjectValue _39;
    public String _40;
    public String _41;
    public Object _42;
    /**
     * Fields _43 to _55 repeat, type for type, the run at _77 to _89: boolean, Object, MapValue,
     * Object, two ErrorValue, three String, Object, MapValue, Object, ErrorValue.
     */
    public boolean _43;
    public Object _44;
    public MapValue _45;
    public Object _46;
    public ErrorValue _47;
    public ErrorValue _48;
    public String _49;
    public String _50;
    public String _51;
    public Object _52;
    public MapValue _53;
    public Object _54;
    public ErrorValue _55;
    public Object _56;
    public Object _57;
    public String _58;
    public boolean _59;
    public MapValue _60;
    public MapValue _61;
    public String _62;
    public Object _63;
    public String _64;
    public Object _65;
    public String _66;
    public MapValue _67;
    public String _68;
    public String _69;
    public MapValue _70;
    public Object _71;
    public MapValue _72;
    public ObjectValue _73;
    public String _74;
    public String _75;
    public Object _76;
    /**
     * Start of the second copy of the thirteen-type run that begins at _43.
     */
    public boolean _77;
    public Object _78;
    public MapValue _79;
    public Object _80;
    public ErrorValue _81;
    public ErrorValue _82;
    public String _83;
    public String _84;
    public String _85;
    public Object _86;
    public MapValue _87;
    public Object _88;
    public ErrorValue _89;
    
    public int state;
}
