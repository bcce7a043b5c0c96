/*
 * Public-field holder of locals and a state value for Connection's getPopulatedUrl. It holds
 * strings, two maps, two ObjectValue slots and two _syn booleans, and it carries no behaviour of
 * its own.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Connection_getPopulatedUrlFrame {
    public String _0;
    public String _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public boolean _3;
    public Object _4;
    public ObjectValue _5;
    public String _6;
    public ObjectValue _7;
    public MapValue _8;
    public Object _9;
    public MapValue _10;
    public String _11;
    public String _12;
    public int state;
}
