/*
 * Plain public-field holder of locals and a state value for Connection's buildUrlFromQueryParams,
 * following the numbered-field layout of the other frames. It has no behaviour of its own;
 * whatever code fills and reads it assigns by field name. Each field's declared type therefore has
 * to match the value kept in it. The fields include strings, maps, ObjectValue and ArrayValue
 * references, booleans including _syn0 and _syn1, and two longs, _44 and _49. The long fields _44
 * and _49 each follow an ArrayValue field, at _43 and _48.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Connection_buildUrlFromQueryParamsFrame {
    public String _0;
    public String _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public boolean _3;
    public boolean _4;
    public String _5;
    public String _6;
    public MapValue _7;
    public MapValue _8;
    public Object _9;
    public Object _10;
    public MapValue _11;
    public Object _12;
    public Object _13;
    public Object _14;
    public Object _15;
    public Object _16;
    public Object _17;
    public Object _18;
    public boolean _19;
    public Object _20;
    public Object _21;
    public Object _22;
    public Object _23;
    public boolean _24;
    public Object _25;
    public Object _26;
    public Object _27;
    public Object _28;
    public Object _29;
    public Object _30;
    public Object _31;
    public Object _32;
    public Object _33;
    public Object _34;
    public boolean _35;
    /**
     * This is the first ArrayValue slot; the others are at _40, _43 and _48.
     */
    public ArrayValue _36;
    public MapValue _37;
    public Object _38;
    public String _39;
    public ArrayValue _40;
    public String _41;
    public String _42;
    public ArrayValue _43;
    public long _44;
    public Object _45;
    public String _46;
    public String _47;
    public ArrayValue _48;
    public long _49;
    public Object _50;
    public Object _51;
    public Object _52;
    public Object _53;
    public Object _54;
    public boolean _55;
    public String _56;
    public String _57;
    public String _58;
    public String _59;
    public ObjectValue _60;
    public String _61;
    public String _62;
    public String _63;
    public String _64;
    public boolean _65;
    public String _66;
    public ObjectValue _67;
    public String _68;
    public String _69;
    public String _70;
    public String _71;
    public String _72;
    public int state;
}
