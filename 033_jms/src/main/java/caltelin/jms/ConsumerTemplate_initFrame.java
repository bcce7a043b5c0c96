/*
 * Keeps init's config map, sync flag and state across a suspension.
 */
package caltelin.jms;

import org.ballerinalang.jvm.values.MapValue;

public class ConsumerTemplate_initFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public Object _2;
    public int state;
}
