/*
 * Saved arguments, locals and resume step of JdbcClient.update, including paramHold and paramNull
 * from the null default for a missing param; every field except spare is saved and restored.
 */
package caltelin.jdbc;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class JdbcClient_updateFrame {
    public Object spare;
    public String sql;
    public boolean sqlSet;
    public Object param;
    public boolean paramSet;
    public ArrayValue params;
    public boolean paramsSet;
    public Object paramHold;
    public Object paramNull;
    public ObjectValue self;
    public String query;
    public Object arg;
    public ArrayValue args;
    public Object nativeResult;
    public int state;
}
