/*
 * Stores a suspended call's values in typed public slots and its resume point in state. It
 * declares no methods, so all reading and writing is done by whatever code uses it.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/*****************************
 *   createTransactionContext Frame
 ****************************/

public class createTransactionContextFrame {

    /**
     * Mostly String slots, plus ObjectValue slots _20, _21, _23, _31, _34 and _36, MapValue slots
     * _17, _37 and _39, one ErrorValue _13 and one long _54. _syn0 and _syn1 follow _1 and _2.
     */
    public Object _0; public String _1; public boolean _syn0; public String _2; public boolean _syn1; public String _3; public boolean _4; public boolean _5; public String _6; public String _7; public String _8; public Object _10; public String _11; public Object _12; public ErrorValue _13; public String _15; public Object _16; public MapValue _17; public Object _18; public ObjectValue _20; public ObjectValue _21; public ObjectValue _23; public String _24; public String _25; public String _26; public Object _27; public String _29; public ObjectValue _31; public String _32; public boolean _33; public ObjectValue _34; public String _35; public ObjectValue _36; public MapValue _37; public String _38; public MapValue _39; public String _41; public String _42; public String _43; public String _44; public String _45; public String _46; public String _47; public String _48; public String _49; public String _50; public String _51; public String _52; public String _53; public long _54; public String _55; public String _56; public String _57; public String _58; public String _59; public String _60; public String _61; public String _62; public String _63; public Object _64; public String _65; public String _66; public String _67; public Object _68;
    /**
     * Starts at 0 on a new instance.
     */
    public int state; 
}
