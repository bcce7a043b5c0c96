/*
 * Stores InitiatorClientConfig.__init_ locals between save and restore: _1 to _10 hold string1 to
 * object10, and state holds stateIndex.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.MapValue;

public class InitiatorClientConfig___init_Frame {
    public Object _0;
    public String _1;
    public MapValue _2;
    public String _3;
    public long _4;
    public MapValue _5;
    public String _6;
    public MapValue _7;
    public MapValue _8;
    public String _9;
    public Object _10;
    public int state;
}
