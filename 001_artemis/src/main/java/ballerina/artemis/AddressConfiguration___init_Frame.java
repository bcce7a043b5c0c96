/*
 * Holds the locals of AddressConfiguration.__init_ while that call is suspended, with state giving
 * the switch case to resume at.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;

public class AddressConfiguration___init_Frame {
    public Object _0;
    public Object _1;
    public Object _2;
    public String _3;
    public MapValue _4;
    public String _5;
    public boolean _6;
    public MapValue _7;
    public String _8;
    public Object _9;
    public int state;
}
