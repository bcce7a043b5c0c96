/*
 * Saves QueueListener.__init between yields: _1 to _4 hold options, destination, selector and
 * identifier, _syn0 to _syn3 their set flags, and _5 to _10 the locals in declaration order.
 */
package caltelin.jms;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Holds a suspended __init call's locals; state marks the resume step.
 */
public class QueueListener___initFrame {
    public Object _0;
    public Object _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public String _3;
    public boolean _syn2;
    public String _4;
    public boolean _syn3;
    public ObjectValue _5;
    public boolean _6;
    public ObjectValue _7;
    public MapValue _8;
    public ObjectValue _9;
    public MapValue _10;
    public int state;
}
