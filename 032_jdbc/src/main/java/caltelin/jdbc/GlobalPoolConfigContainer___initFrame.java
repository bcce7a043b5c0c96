/*
 * Saved state of GlobalPoolConfigContainer.__init: one field per local of that method plus state,
 * the step to resume from; __init writes and reads back every field except spare.
 */
package caltelin.jdbc;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class GlobalPoolConfigContainer___initFrame {
    public Object spare;
    public MapValue options;
    public ObjectValue self;
    public String key;
    public MapValue frozenValue;
    public MapValue frozen;
    public Object configToFreeze;
    public MapValue poolConfig;
    public ObjectValue owner;
    public String fieldName;
    public Object freezeResult;
    public ObjectValue target;
    public MapValue argConfig;
    public Object placeholder;
    public Object placeholder1;
    public int state;
}
