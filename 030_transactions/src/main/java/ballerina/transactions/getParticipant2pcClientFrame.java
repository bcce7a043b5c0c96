/*
 * A separate type with exactly the slot layout of getInitiatorClientFrame: same names, types and
 * order.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class getParticipant2pcClientFrame {

    /**
     * Because the two layouts match, a change meant for both has to be made in each file.
     */
    public ObjectValue _0; public String _1; public boolean _syn0; public ObjectValue _2; public ObjectValue _3; public String _4; public boolean _5; public ObjectValue _7; public String _8; public Object _9; public ObjectValue _10; public String _11; public boolean _12; public ObjectValue _14; public String _15; public Object _16; public ObjectValue _17; public ObjectValue _19; public MapValue _20; public String _21; public String _22; public String _23; public long _24; public String _25; public MapValue _26; public String _27; public long _28; public String _29; public long _30; public Object _31; public ObjectValue _33; public String _34; public ObjectValue _35; public Object _36;
    public int state; 
}
