/*
 * Field-only holder of public typed slots, two _syn booleans and an int state, shaped like the
 * __init_ frames in this package, where each slot mirrors one local. Its slots _0 to _8 have the
 * same types, in the same order, as those in getAccessTokenFromAuthorizationRequestFrame. Its last
 * five slots, String, ObjectValue, MapValue, MapValue and long, also match that class's last five.
 * Many slots in between come in MapValue, Object, String runs, such as _46 to _48.
 */
package ballerina.oauth2;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class getAccessTokenFromRefreshRequestFrame {
    public  Object _0;

    public  Object _1;

    /**
     * _syn0 and _syn1 carry no number, so _1, _2 and _3 stay consecutive around them.
     */
    public  boolean _syn0;

    public  MapValue _2;

    public  boolean _syn1;

    public  MapValue _3;

    /**
     * _4 and _162 are the only long slots; an unset one reads 0.
     */
    public  long _4;

    public  String _5;

    public  MapValue _6;

    public  boolean _7;

    public  Object _8;

    public  Object _9;

    public  MapValue _11;

    public  Object _12;

    public  String _13;

    public  boolean _14;

    public  Object _15;

    public  boolean _16;

    public  String _17;

    public  MapValue _18;

    public  Object _19;

    public  String _20;

    public  String _21;

    public  boolean _22;

    public  String _24;

    public  MapValue _25;

    public  Object _26;

    public  String _27;

    public  String _28;

    public  boolean _30;

    public  String _31;

    /**
     * _31 is followed by _34, so slots 32 and 33 are not declared; 69 and 70, and 135 and 136, are
     * skipped the same way.
     */
    public  MapValue _34;

    public  Object _35;

    public  String _36;

    public  String _38;

    public  String _39;

    public  String _40;

    public  MapValue _41;

    public  String _42;

    public  String _43;

    public  String _44;

    public  String _45;

    public  MapValue _46;

    public  Object _47;

    public  String _48;

    public  String _49;

    public  String _50;

    public  MapValue _51;

    public  Object _52;

    public  String _53;

    public  String _54;

    public  Object _55;

    public  MapValue _56;

    public  Object _57;

    public  String _58;

    public  String _59;

    public  Object _60;

    public  MapValue _61;

    public  Object _62;

    public  String _63;

    public  MapValue _65;

    public  Object _66;

    public  String _67;

    public  String _68;

    public  MapValue _71;

    public  Object _72;

    public  String _73;

    public  Object _74;

    public  MapValue _76;

    public  Object _77;

    public  String _78;

    public  boolean _79;

    public  Object _80;

    public  boolean _81;

    public  String _82;

    public  MapValue _83;

    public  Object _84;

    public  String _85;

    public  String _86;

    public  boolean _87;

    public  String _89;

    public  MapValue _90;

    public  Object _91;

    public  String _92;

    public  String _93;

    public  boolean _95;

    public  String _96;

    public  MapValue _99;

    public  Object _100;

    public  String _101;

    public  String _103;

    public  String _104;

    public  String _105;

    public  MapValue _106;

    public  Object _107;

    public  String _108;

    public  String _109;

    public  String _110;

    public  String _111;

    public  MapValue _112;

    public  Object _113;

    public  String _114;

    public  String _115;

    public  String _116;

    public  MapValue _117;

    public  Object _118;

    public  String _119;

    public  String _120;

    public  Object _121;

    public  MapValue _122;

    public  Object _123;

    public  String _124;

    public  String _125;

    public  Object _126;

    public  MapValue _127;

    public  Object _128;

    public  String _129;

    public  MapValue _131;

    public  Object _132;

    public  String _133;

    public  String _134;

    public  MapValue _137;

    public  Object _138;

    public  String _139;

    public  ObjectValue _140;

    public  ObjectValue _141;

    public  Object _142;

    public  MapValue _143;

    public  boolean _145;

    public  Object _146;

    public  ObjectValue _147;

    public  Object _149;

    public  boolean _151;

    public  Object _152;

    /**
     * _153 is the only ErrorValue slot; its neighbours _152 and _155 are Object, and slot 154 is
     * not declared.
     */
    public  ErrorValue _153;

    public  Object _155;

    public  String _158;

    public  ObjectValue _159;

    public  MapValue _160;

    public  MapValue _161;

    public  long _162;

    /**
     * state reads 0 in a new frame, which is the first case in the shown __init_ switches.
     */
    public   int state;

}
