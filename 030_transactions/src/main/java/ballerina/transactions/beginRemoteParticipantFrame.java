/*
 * A methodless holder of typed public slots plus an int state. In data.java a frame of this shape
 * is filled with a suspended function's locals, pushed onto strand.frames, and popped on resume to
 * restore them.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

public class beginRemoteParticipantFrame {
    /**
     * Slots are numbered with gaps (no _9, _13, _29, _44 or _52). They mix Object, String,
     * FPValue, MapValue and ErrorValue, and each _synN boolean directly follows one of the slots
     * _1 to _4.
     */
    public Object _0; public String _1; public boolean _syn0; public FPValue _2; public boolean _syn1; public FPValue _3; public boolean _syn2; public FPValue _4; public boolean _syn3; public Object _5; public String _6; public FPValue _7; public FPValue _8; public boolean _10; public Object _11; public FPValue _12; public Object _14; public Object _15; public String _16; public MapValue _17; public Object _18; public String _19; public String _20; public String _21; public MapValue _22; public Object _23; public String _24; public String _25; public MapValue _26; public Object _27; public String _28; public boolean _30; public Object _31; public Object _32; public ErrorValue _33; public Object _34; public Object _35; public String _36; public String _37; public MapValue _38; public Object _39; public String _40; public String _41; public Object _42; public Object _43; public FPValue _45; public MapValue _46; public boolean _47; public Object _48; public Object _49; public ErrorValue _50; public Object _51; public MapValue _53; public Object _54; public String _55;
    /**
     * Reads 0 until assigned; in the data.java pattern it holds the step to resume at.
     */
    public int state; 
}
