/*
 * Plain holder of public object, string, array and boolean fields plus an int state. It has no
 * methods; new instances start with nulls, false and zero.
 */
package caltelin.jdbc;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Client_updateFrame {

    public Object _0;
    public String _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public ArrayValue _5;
    public boolean _syn2;
    /**
     * Declared after _5, but fields are reached by name, so this order does not change direct
     * reads or writes.
     */
    public Object _3;
    public Object _4;
    public boolean _6;
    public ObjectValue _7;
    public String _8;
    public boolean _9;
    public ObjectValue _10;
    public Object _11;
    public ObjectValue _12;
    public ObjectValue _13;
    public String _14;
    public String _15;
    public Object _16;
    public ArrayValue _17;
    public Object _18;

    public int state;
}
