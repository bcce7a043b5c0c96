/*
 * Plain storage for one suspended call's values: typed public slots and a resume state, with no
 * methods.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/*****************************
 *   beginTransaction Frame
 ****************************/

public class beginTransactionFrame {

    /**
     * Mostly String slots, with long slots _20 and _28 and ArrayValue slots _18 and _33. The
     * numbering skips _15, _17, _19 and _34, so those indices have no field.
     */
    public Object _0; public Object _1; public boolean _syn0; public String _2; public boolean _syn1; public String _3; public boolean _syn2; public String _4; public boolean _syn3; public boolean _5; public Object _6; public MapValue _7; public String _8; public Object _9; public boolean _10; public String _11; public Object _12; public String _13; public String _14; public String _16; public ArrayValue _18; public long _20; public MapValue _21; public String _22; public String _23; public String _24; public String _25; public String _26; public String _27; public long _28; public String _29; public Object _30; public String _31; public String _32; public ArrayValue _33; public String _35; public String _36;
    public int state; 
}
