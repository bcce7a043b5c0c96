/*
 * Saved state of Connection.__init_: config, its set flag, the two call operands, slot4, slot5 and
 * the resume state.
 */
package ballerina.rabbitmq;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Connection___initFrame {

    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public MapValue _3;
    public Object _4;
    public Object _5;
    public int state;
}
