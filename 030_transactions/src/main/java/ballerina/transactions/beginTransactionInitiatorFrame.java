/*
 * Holds the largest set of saved values among these frames: well over a hundred typed public slots
 * and a resume state, with no methods. In the pattern data.java shows, a suspending function
 * copies each live local into its slot and its step number into state. It then pushes the frame on
 * strand.frames and reads everything back when resumed, so the slot types here must match the
 * locals they receive.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

/*****************************
 *   beginTransactionInitiator Frame
 ****************************/

public class beginTransactionInitiatorFrame {

    /**
     * Six booleans, _syn0 to _syn5, interleave with slots _1 to _6. Later slots repeat runs of
     * Object, ErrorValue, MapValue, FPValue, String and long values. A number with no field, such
     * as _8 or _10, has no storage, and writing to it would not compile.
     */
    public Object _0; public String _1; public boolean _syn0; public long _2; public boolean _syn1; public FPValue _3; public boolean _syn2; public FPValue _4; public boolean _syn3; public FPValue _5; public boolean _syn4; public FPValue _6; public boolean _syn5; public boolean _7; public long _9; public long _11; public long _12; public boolean _13; public ErrorValue _14; public String _16; public Object _17; public MapValue _18; public Object _19; public MapValue _20; public String _21; public String _22; public Object _23; public Object _24; public ErrorValue _25; public boolean _26; public ErrorValue _27; public String _29; public Object _30; public MapValue _31; public Object _32; public MapValue _33; public String _34; public String _35; public Object _36; public Object _37; public ErrorValue _38; public Object _39; public String _40; public Object _42; public long _44; public Object _45; public Object _47; public Object _48; public Object _50; public Object _51; public Object _53; public Object _54; public Object _56; public boolean _57; public Object _58; public String _59; public String _60; public String _61; public boolean _63; public Object _64; public ErrorValue _65; public Object _66; public MapValue _68; public Object _69; public String _70; public MapValue _71; public Object _72; public Object _73; public FPValue _75; public long _76; public boolean _77; public Object _78; public long _79; public Object _80; public long _81; public boolean _82; public Object _83; public String _84; public String _85; public boolean _87; public Object _88; public String _89; public Object _90; public String _91; public boolean _92; public long _94; public Object _95; public long _96; public boolean _97; public String _98; public String _99; public Object _101; public ErrorValue _102; public Object _103; public String _104; public Object _105; public long _106; public long _107; public long _109; public long _110; public boolean _111; public String _112; public Object _113; public Object _114; public boolean _115; public Object _116; public Object _117; public ErrorValue _118; public Object _119; public String _120; public Object _121; public FPValue _122; public Object _123; public Object _124; public boolean _125; public Object _126; public Object _127; public ErrorValue _128; public Object _129; public String _130; public Object _131; public boolean _132; public FPValue _133; public Object _134; public Object _135; public boolean _136; public Object _137; public Object _138; public ErrorValue _139; public Object _140; public String _141; public Object _142; public String _143; public String _144; public FPValue _145; public Object _146; public Object _147; public boolean _148; public Object _149; public Object _150; public ErrorValue _151; public Object _152; public String _153; public Object _154; public String _155; public Object _156; public boolean _157; public Object _158; public ErrorValue _159; public Object _160;
    /**
     * An int wide enough for any step number; on a new instance it reads 0, which is the step a
     * fresh call starts at in data.java.
     */
    public int state; 
}
