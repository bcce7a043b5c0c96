/*
 * Holds one typed slot per local of a suspended call, plus state for the point to resume at. It
 * follows the frame pattern used across these files: it is filled and pushed onto strand.frames
 * when the call stops early, then popped and copied back into locals when the call is re-entered.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

public class beginLocalParticipantFrame {
    public Object _0;
    public String _1;
    public boolean _syn0;
    /**
     * The FPValue slots keep function pointers across a suspension, as $annot_func$6 keeps
     * fpValue3 in frame._3, so resumed code can call them again without rebuilding them.
     */
    public FPValue _2;
    public boolean _syn1;
    public FPValue _3;
    public boolean _syn2;
    public FPValue _4;
    public boolean _syn3;
    public Object _5;
    public String _6;
    public FPValue _7;
    public FPValue _8;
    public boolean _10;
    public Object _11;
    public FPValue _13;
    public Object _14;
    public Object _15;
    public Object _16;
    public String _17;
    public MapValue _18;
    public Object _19;
    public String _20;
    public String _21;
    public String _22;
    public MapValue _23;
    public Object _24;
    public String _25;
    public String _26;
    public MapValue _27;
    public Object _28;
    public String _29;
    public boolean _31;
    public Object _32;
    public Object _33;
    public ErrorValue _34;
    public Object _35;
    public Object _36;
    public String _37;
    public String _38;
    public MapValue _39;
    public Object _40;
    public String _41;
    public String _42;
    public Object _43;
    public Object _44;
    public FPValue _46;
    public MapValue _47;
    public boolean _48;
    public Object _49;
    public Object _50;
    public ErrorValue _51;
    public Object _52;
    public MapValue _54;
    public Object _55;
    public String _56;
    /**
     * Resumption switches on this value, so it must match the case where the call stopped.
     */
    public int state;
}
