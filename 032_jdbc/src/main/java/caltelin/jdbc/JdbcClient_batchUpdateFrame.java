/*
 * Saved arguments, locals and resume step of JdbcClient.batchUpdate; every field except spare is
 * written on a yield and read back on re-entry.
 */
package caltelin.jdbc;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class JdbcClient_batchUpdateFrame {
    public Object spare;
    public String sql;
    public boolean sqlSet;
    public ArrayValue batch;
    public boolean batchSet;
    public ObjectValue self;
    public String query;
    public ArrayValue batchArgs;
    public Object nativeResult;
    public int state;
}
