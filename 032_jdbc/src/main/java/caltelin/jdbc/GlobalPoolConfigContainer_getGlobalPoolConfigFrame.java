/*
 * Saved locals and resume step of getGlobalPoolConfig, which writes and reads config, self, key
 * and state.
 */
package caltelin.jdbc;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class GlobalPoolConfigContainer_getGlobalPoolConfigFrame {
    public MapValue result;
    public MapValue config;
    public ObjectValue self;
    public String key;
    public int state;
}
