/*
 * Behaviourless holder of seventy-four numbered public slots plus an int state. It has no methods,
 * so whatever fills it reads and writes the fields directly. The slots mix plain objects,
 * Ballerina object values, map values, strings and booleans, with four extra boolean flags placed
 * among the first few slots.
 */
package caltelin.jms;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class DurableTopicListener___initFrame {
    public Object _0;
    public Object _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public String _3;
    public boolean _syn2;
    public String _4;
    public boolean _syn3;
    public String _5;
    public ObjectValue _6;
    public ObjectValue _7;
    public ObjectValue _8;
    public Object _9;
    public ObjectValue _10;
    public ObjectValue _11;
    public String _12;
    public boolean _13;
    public Object _14;
    public ObjectValue _15;
    public Object _16;
    public ObjectValue _17;
    public String _18;
    public ObjectValue _19;
    public ObjectValue _20;
    public ObjectValue _21;
    public ObjectValue _22;
    public MapValue _23;
    public String _24;
    public String _25;
    public MapValue _26;
    public Object _27;
    public String _28;
    public String _29;
    public String _30;
    public MapValue _31;
    public Object _32;
    public String _33;
    public String _34;
    public String _35;
    public MapValue _36;
    public Object _37;
    public String _38;
    public String _39;
    public MapValue _40;
    public MapValue _41;
    public Object _42;
    public String _43;
    public Object _44;
    public ObjectValue _45;
    public ObjectValue _46;
    public ObjectValue _47;
    public ObjectValue _48;
    public ObjectValue _49;
    public MapValue _50;
    public String _51;
    public String _52;
    public MapValue _53;
    public Object _54;
    public String _55;
    public Object _56;
    public ObjectValue _57;
    public ObjectValue _58;
    public String _59;
    public Object _60;
    public ObjectValue _61;
    public ObjectValue _62;
    public ObjectValue _63;
    public String _64;
    public String _65;
    public String _66;
    public String _67;
    public Object _68;
    public boolean _69;
    public Object _70;
    /**
     * The only slot typed ErrorValue, so an error kept here holds its static type instead of
     * passing through a plain Object slot.
     */
    public ErrorValue _71;
    public Object _72;
    public Object _73;
    /**
     * No initialiser is given, so a fresh frame starts at state 0 with every reference slot null
     * and every boolean false, as Java defaults require.
     */
    public int state;
}
