/*
 * Plain holder of public error, map, string and object fields plus an int state, with no methods;
 * new instances start with nulls and a zero state.
 */
package caltelin.jdbc;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

public class Client_handleStoppedClientInvocationFrame {

    public Object _0;
    public ErrorValue _1;
    public ErrorValue _2;
    public String _3;
    public Object _4;
    public MapValue _5;
    public Object _6;
    public MapValue _7;
    public String _8;
    public Object _9;
    public String _10;
    public Object _11;
    public Object _12;
    public ErrorValue _13;

    public int state;
}
