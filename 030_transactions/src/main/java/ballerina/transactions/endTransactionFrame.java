/*
 * Keeps a suspended call's locals and resume state as public fields with no logic.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/*****************************
 *   endTransaction Frame
 ****************************/

public class endTransactionFrame {

    /**
     * Boolean slots are common here (_7, _10, _11, _14, _17, _31, _32, _37, _47), beside MapValue,
     * ObjectValue and ErrorValue slots. _syn0 and _syn1 follow _1 and _2, and gaps such as _6, _15
     * and _16 have no field.
     */
    public Object _0; public String _1; public boolean _syn0; public String _2; public boolean _syn1; public String _3; public String _4; public String _5; public boolean _7; public MapValue _8; public String _9; public boolean _10; public boolean _11; public MapValue _12; public String _13; public boolean _14; public boolean _17; public ErrorValue _18; public String _20; public String _21; public String _22; public String _23; public String _24; public Object _25; public MapValue _26; public Object _27; public ErrorValue _28; public MapValue _29; public String _30; public boolean _31; public boolean _32; public Object _33; public MapValue _34; public String _35; public boolean _37; public Object _38; public String _40; public Object _41; public ObjectValue _42; public Object _43; public String _44; public Object _45; public String _46; public boolean _47; public ObjectValue _48; public Object _49; public Object _51; public ObjectValue _52; public Object _53; public String _55; public Object _56; public String _59;
    /**
     * Zero by default; it holds the resume point.
     */
    public int state; 
}
