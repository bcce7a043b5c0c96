/*
 * Holds boolean, String and MapValue slots and an int state, with no methods.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.MapValue;

public class isRegisteredParticipantFrame {

    public boolean _0;
    public String _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public MapValue _3;
    public String _4;
    public int state;
}
