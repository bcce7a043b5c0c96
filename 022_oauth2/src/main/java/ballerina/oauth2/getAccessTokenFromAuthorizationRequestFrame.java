/*
 * Field-only holder of public typed slots, two _syn booleans and an int state, shaped like the
 * __init_ frames in this package, where each slot mirrors one local by type. The slot types here
 * are Object, String, MapValue, boolean, ObjectValue, ErrorValue and long. Many slots come in
 * consecutive MapValue, Object, String runs, such as _35 to _37 and _40 to _42. The numbering has
 * gaps, so the highest number, 181, is not the field count.
 */
package ballerina.oauth2;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class getAccessTokenFromAuthorizationRequestFrame {
    public  Object _0;

    public  Object _1;

    /**
     * The _syn booleans take no slot number, so _1 and _2 on either side of _syn0 stay
     * consecutive.
     */
    public  boolean _syn0;

    public  MapValue _2;

    public  boolean _syn1;

    public  MapValue _3;

    /**
     * _4 and _181 are the only long slots, so an unset one reads 0; unset boolean slots read false
     * and reference slots read null.
     */
    public  long _4;

    public  String _5;

    public  MapValue _6;

    public  boolean _7;

    public  Object _8;

    public  boolean _9;

    public  String _10;

    public  MapValue _11;

    public  Object _12;

    public  String _13;

    public  String _14;

    public  boolean _15;

    public  String _17;

    public  MapValue _18;

    public  Object _19;

    public  String _20;

    public  String _21;

    public  boolean _23;

    public  String _24;

    /**
     * _24 is followed by _27, so slots 25 and 26 are not declared; 94 and 95, and 175 and 176, are
     * skipped the same way, so code naming a slot must use a declared number.
     */
    public  MapValue _27;

    public  Object _28;

    public  String _29;

    public  String _31;

    public  String _32;

    public  String _33;

    public  String _34;

    public  MapValue _35;

    public  Object _36;

    public  String _37;

    public  String _38;

    public  String _39;

    public  MapValue _40;

    public  Object _41;

    public  String _42;

    public  String _43;

    public  Object _44;

    public  MapValue _45;

    public  Object _46;

    public  String _47;

    public  String _48;

    public  Object _49;

    public  MapValue _50;

    public  Object _51;

    public  String _52;

    public  MapValue _54;

    public  Object _55;

    public  String _56;

    public  MapValue _58;

    public  Object _59;

    public  String _60;

    public  MapValue _62;

    public  Object _63;

    public  String _64;

    public  Object _65;

    public  MapValue _67;

    public  Object _68;

    public  String _69;

    public  Object _70;

    public  MapValue _72;

    public  Object _73;

    public  String _74;

    public  boolean _75;

    public  boolean _76;

    public  Object _77;

    public  Object _79;

    public  boolean _81;

    public  boolean _82;

    public  String _83;

    public  Object _84;

    public  String _85;

    public  boolean _86;

    public  String _88;

    public  Object _89;

    public  String _90;

    public  boolean _92;

    public  String _93;

    public  String _96;

    public  String _97;

    public  String _98;

    public  MapValue _99;

    public  Object _100;

    public  String _101;

    public  String _102;

    public  String _103;

    public  String _104;

    public  String _105;

    public  MapValue _106;

    public  Object _107;

    public  String _108;

    public  String _109;

    public  String _110;

    public  String _111;

    public  Object _112;

    public  String _113;

    public  String _114;

    public  Object _115;

    public  String _116;

    public  Object _117;

    public  MapValue _118;

    public  Object _119;

    public  String _120;

    public  String _121;

    public  Object _122;

    public  MapValue _123;

    public  Object _124;

    public  String _125;

    public  String _127;

    public  String _128;

    public  String _129;

    public  MapValue _130;

    public  Object _131;

    public  String _132;

    public  String _133;

    public  String _134;

    public  String _135;

    public  String _136;

    public  MapValue _137;

    public  Object _138;

    public  String _139;

    public  String _140;

    public  String _141;

    public  Object _142;

    public  MapValue _143;

    public  Object _144;

    public  String _145;

    public  String _146;

    public  Object _147;

    public  MapValue _148;

    public  Object _149;

    public  String _150;

    public  MapValue _152;

    public  Object _153;

    public  String _154;

    public  MapValue _156;

    public  Object _157;

    public  String _158;

    public  ObjectValue _159;

    public  ObjectValue _160;

    public  Object _161;

    public  MapValue _162;

    public  boolean _164;

    public  Object _165;

    public  ObjectValue _166;

    public  Object _168;

    public  boolean _170;

    public  Object _171;

    /**
     * _172 is the only ErrorValue slot; its neighbours _171 and _174 are Object, and slot 173 is
     * not declared.
     */
    public  ErrorValue _172;

    public  Object _174;

    public  String _177;

    public  ObjectValue _178;

    public  MapValue _179;

    public  MapValue _180;

    public  long _181;

    /**
     * A newly created frame has state 0 until it is written, and 0 selects the first case in the
     * shown __init_ switches.
     */
    public   int state;

}
