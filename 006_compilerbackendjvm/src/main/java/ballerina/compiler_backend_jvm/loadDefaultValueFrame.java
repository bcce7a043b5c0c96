/*
 * Stores values in public fields with no logic of its own, for other code to fill and read
 * directly. Besides ObjectValue, ArrayValue, MapValue and String fields, it keeps ErrorValue
 * fields, a long run of booleans, many plain Object fields and an int state. Every field starts at
 * its Java default of null, 0 or false.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class loadDefaultValueFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public boolean _3;
    public boolean _4;
    public Object _5;
    public Object _8;
    public Object _9;
    public boolean _10;
    public ObjectValue _11;
    public long _12;
    public Object _13;
    public boolean _14;
    public Object _15;
    public Object _16;
    public ObjectValue _17;
    public long _18;
    public Object _19;
    public boolean _20;
    public Object _21;
    public Object _22;
    public ObjectValue _23;
    public long _24;
    public Object _25;
    public boolean _26;
    /**
     * Eighteen booleans in a row, _27 through _44, each false until set, so a reader cannot tell
     * an unset flag from one set to false.
     */
    public boolean _27;
    public boolean _28;
    public boolean _29;
    public boolean _30;
    public boolean _31;
    public boolean _32;
    public boolean _33;
    public boolean _34;
    public boolean _35;
    public boolean _36;
    public boolean _37;
    public boolean _38;
    public boolean _39;
    public boolean _40;
    public boolean _41;
    public boolean _42;
    public boolean _43;
    public boolean _44;
    public Object _45;
    public Object _46;
    /**
     * From _49 on, the fields repeat a group of two Objects and a boolean, with indexes stepping
     * by five per group: _49, _50, _51, then _54, _55, _56, and so on up to _134, _135, _136.
     */
    public Object _49;
    public Object _50;
    public boolean _51;
    public Object _54;
    public Object _55;
    public boolean _56;
    public Object _59;
    public Object _60;
    public boolean _61;
    public Object _64;
    public Object _65;
    public boolean _66;
    public Object _69;
    public Object _70;
    public boolean _71;
    public Object _74;
    public Object _75;
    public boolean _76;
    public Object _79;
    public Object _80;
    public boolean _81;
    public Object _84;
    public Object _85;
    public boolean _86;
    public Object _89;
    public Object _90;
    public boolean _91;
    public Object _94;
    public Object _95;
    public boolean _96;
    public Object _99;
    public Object _100;
    public boolean _101;
    public Object _104;
    public Object _105;
    public boolean _106;
    public Object _109;
    public Object _110;
    public boolean _111;
    public Object _114;
    public Object _115;
    public boolean _116;
    public Object _119;
    public Object _120;
    public boolean _121;
    public Object _124;
    public Object _125;
    public boolean _126;
    public Object _129;
    public Object _130;
    public boolean _131;
    public Object _134;
    public Object _135;
    public boolean _136;
    public ObjectValue _137;
    public long _138;
    public Object _139;
    /**
     * ErrorValue keeps its own type here, unlike the Object fields, so a reader can use it without
     * a cast, and it stays null until assigned.
     */
    public ErrorValue _140;
    public String _142;
    public String _143;
    public ArrayValue _144;
    public long _145;
    public Object _146;
    public Object _147;
    public long _148;
    public String _149;
    public String _150;
    public Object _151;
    public MapValue _152;
    public Object _153;
    public ErrorValue _154;
    public int state;

    public loadDefaultValueFrame() {
    }
}
