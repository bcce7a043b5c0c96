/*
 * Plain holder of public object, string, array and boolean fields plus an int state. It has no
 * methods, so callers read and write fields directly; new instances start with nulls, false and a
 * zero state.
 */
package caltelin.jdbc;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Client_callFrame {

    public Object _0;
    public String _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public ArrayValue _3;
    public boolean _syn2;
    public boolean _4;
    public ObjectValue _5;
    public String _6;
    public boolean _7;
    public ObjectValue _8;
    public Object _9;
    public ObjectValue _10;
    public ObjectValue _11;
    public String _12;
    public String _13;
    public Object _14;
    public ArrayValue _15;
    public Object _16;

    public int state;
}
