/*
 * Public-field holder of locals and a state value for Connection's
 * setQueryParamsForKeyAndTrustStores, the largest frame here after buildUrlFromQueryParams. Its
 * fields are mostly strings, maps and Objects, with ObjectValue slots at _15, _25, _43 and _53 and
 * booleans that include _syn0 and _syn1. Like the other frames, it has only public fields, so
 * whatever uses it assigns and reads each slot by name and declared type.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Connection_setQueryParamsForKeyAndTrustStoresFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public Object _3;
    public Object _4;
    public MapValue _5;
    public String _6;
    public boolean _7;
    public Object _8;
    public String _9;
    public String _10;
    public MapValue _11;
    public Object _12;
    public String _13;
    public String _14;
    /**
     * ObjectValue appears at _15, _25, _43 and _53.
     */
    public ObjectValue _15;
    public String _16;
    public MapValue _17;
    public String _18;
    public Object _19;
    public String _20;
    public String _21;
    public MapValue _22;
    public Object _23;
    public String _24;
    public ObjectValue _25;
    public String _26;
    public boolean _27;
    public String _28;
    public MapValue _29;
    public String _30;
    public Object _31;
    public Object _32;
    public MapValue _33;
    public String _34;
    public boolean _35;
    public Object _36;
    public String _37;
    public String _38;
    public MapValue _39;
    public Object _40;
    public String _41;
    public String _42;
    public ObjectValue _43;
    public String _44;
    public MapValue _45;
    public String _46;
    public Object _47;
    public String _48;
    public String _49;
    public MapValue _50;
    public Object _51;
    public String _52;
    public ObjectValue _53;
    public String _54;
    public boolean _55;
    public String _56;
    public MapValue _57;
    public String _58;
    public Object _59;
    public int state;
}
