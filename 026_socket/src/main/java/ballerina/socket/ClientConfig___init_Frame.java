/*
 * Saved locals and resume state for the ClientConfig initialiser; _0 is never written.
 */
package ballerina.socket;

import org.ballerinalang.jvm.values.MapValue;

public class ClientConfig___init_Frame {

    public Object _0;
    public long _1;
    public MapValue _2;
    public String _3;
    public Object _4;

    public int state;
}
