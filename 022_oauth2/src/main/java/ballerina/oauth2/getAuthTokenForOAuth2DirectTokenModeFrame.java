/*
 * Field-only holder of typed public slots, two _syn booleans and an int state, shaped like the
 * __init_ frames in this package. From _30 to _88, the slot types and gaps match those of
 * getAuthTokenForOAuth2ClientCredentialsGrantFrame from _12 to _70, offset by 18. For example,
 * that class's ErrorValue _24 corresponds to _42 here.
 */
package ballerina.oauth2;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

public class getAuthTokenForOAuth2DirectTokenModeFrame {
    /**
     * _0 to _9, with _syn0 and _syn1, have the same types in the same order as the first slots of
     * getAuthTokenForOAuth2ClientCredentialsGrantFrame, and slot 4 is missing from both.
     */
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

    public  Object _10;

    public  MapValue _12;

    public  String _13;

    public  boolean _14;

    public  boolean _15;

    public  Object _16;

    public  String _17;

    public  Object _18;

    public  String _19;

    public  boolean _22;

    public  FPValue _23;

    public  Object _24;

    public  String _26;

    public  Object _27;

    public  String _28;

    public  String _29;

    public  Object _30;

    public  MapValue _31;

    public  MapValue _32;

    public  boolean _34;

    public  Object _35;

    public  String _36;

    public  Object _38;

    public  boolean _40;

    public  Object _41;

    /**
     * _42 and _80 are the only ErrorValue slots; as in the client-credentials frame, the runs
     * holding them are offset by 38, so _47 and _85 are both FPValue.
     */
    public  ErrorValue _42;

    public  Object _44;

    public  FPValue _47;

    public  Object _48;

    public  String _50;

    public  MapValue _51;

    public  boolean _52;

    public  FPValue _53;

    public  Object _54;

    public  String _56;

    public  MapValue _57;

    public  boolean _58;

    public  MapValue _60;

    public  String _61;

    public  FPValue _62;

    public  Object _63;

    public  String _65;

    public  String _66;

    public  String _67;

    public  Object _68;

    public  MapValue _69;

    public  MapValue _70;

    public  boolean _72;

    public  Object _73;

    public  String _74;

    public  Object _76;

    public  boolean _78;

    public  Object _79;

    public  ErrorValue _80;

    public  Object _82;

    public  FPValue _85;

    public  Object _86;

    public  String _88;

    public   int state;

}
