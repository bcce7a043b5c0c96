/*
 * Plain holder of public object, string, array and boolean fields plus an int state. It has no
 * methods, so callers read and write fields directly; new instances start with nulls, false and
 * zero.
 */
package caltelin.jdbc;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Client_batchUpdateFrame {

    public Object _0;
    public String _1;
    public boolean _syn0;
    public ArrayValue _2;
    public boolean _syn1;
    public boolean _3;
    public ObjectValue _4;
    public String _5;
    public boolean _6;
    public ObjectValue _7;
    public Object _8;
    public ObjectValue _9;
    public ObjectValue _10;
    public String _11;
    public String _12;
    public ArrayValue _13;
    public Object _14;

    public int state;
}
