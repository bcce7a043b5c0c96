/*
 * Saved arguments, locals and resume step of the seven-argument JdbcClient.call; every field
 * except spare is written on a yield and read back on the next entry.
 */
package caltelin.jdbc;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class JdbcClient_callFrame {
    public Object spare;
    public String sql;
    public boolean sqlSet;
    public Object param;
    public boolean paramSet;
    public ArrayValue params;
    public boolean paramsSet;
    public ObjectValue self;
    public String query;
    public Object arg;
    public ArrayValue args;
    public Object nativeResult;
    public int state;
}
