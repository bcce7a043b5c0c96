/*
 * Holds the locals of ballerina_cache__init_ and its resume state, which the function pushes on a
 * yield and pops when it is re-entered.
 */
package ballerina.cache;

import org.ballerinalang.jvm.values.ObjectValue;

public class ballerina_cache__init_Frame {

    public Object _0;
    public ObjectValue _3;
    public ObjectValue _5;
    public ObjectValue _6;
    public ObjectValue _8;
    public boolean _9;
    public ObjectValue _10;
    public int state;
}
