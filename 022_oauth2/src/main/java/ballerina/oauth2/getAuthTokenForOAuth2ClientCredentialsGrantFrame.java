/*
 * Field-only holder of typed public slots, two _syn booleans and an int state, shaped like the
 * __init_ frames in this package. Slots _12 to _30 and _50 to _68 repeat the same types with the
 * same gaps, offset by 38. For example, _24 and _62 are both ErrorValue, _29 and _67 are both
 * FPValue, and 15 and 53 are both missing.
 */
package ballerina.oauth2;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

public class getAuthTokenForOAuth2ClientCredentialsGrantFrame {
    public  Object _0;

    public  MapValue _1;

    public  boolean _syn0;

    public  MapValue _2;

    public  boolean _syn1;

    public  String _3;

    public  MapValue _5;

    public  String _6;

    public  String _7;

    public  String _8;

    public  boolean _9;

    public  String _10;

    public  String _11;

    public  Object _12;

    public  MapValue _13;

    public  MapValue _14;

    public  boolean _16;

    public  Object _17;

    public  String _18;

    public  Object _20;

    public  boolean _22;

    public  Object _23;

    /**
     * The two ErrorValue slots are _24 and _62; add 38 to a slot in the first run to find its
     * counterpart in the second.
     */
    public  ErrorValue _24;

    public  Object _26;

    public  FPValue _29;

    public  Object _30;

    public  String _32;

    public  MapValue _33;

    public  boolean _34;

    public  FPValue _35;

    public  Object _36;

    public  String _38;

    public  MapValue _39;

    public  boolean _40;

    public  MapValue _42;

    public  String _43;

    public  FPValue _44;

    public  Object _45;

    public  String _47;

    public  String _48;

    public  String _49;

    public  Object _50;

    public  MapValue _51;

    public  MapValue _52;

    public  boolean _54;

    public  Object _55;

    public  String _56;

    public  Object _58;

    public  boolean _60;

    public  Object _61;

    public  ErrorValue _62;

    public  Object _64;

    public  FPValue _67;

    public  Object _68;

    public  String _70;

    public   int state;

}
