/*
 * Plain holder of public object, string and boolean fields plus an int state, with no methods.
 */
package caltelin.jdbc;

import org.ballerinalang.jvm.values.ObjectValue;

public class Client_stopFrame {

    public Object _0;
    public boolean _1;
    public ObjectValue _2;
    public String _3;
    public ObjectValue _4;
    public ObjectValue _5;
    public String _6;
    public Object _7;

    public int state;
}
