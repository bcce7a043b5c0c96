/*
 * Plain holder of public object, map, string and boolean fields plus an int state, with no
 * methods; new instances start with nulls, false and zero.
 */
package caltelin.jdbc;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Client___initFrame {

    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public boolean _2;
    public ObjectValue _3;
    public String _4;
    public MapValue _5;
    public ObjectValue _6;
    public MapValue _7;
    public ObjectValue _8;
    public ObjectValue _9;
    public String _10;
    public Object _11;

    public int state;
}
