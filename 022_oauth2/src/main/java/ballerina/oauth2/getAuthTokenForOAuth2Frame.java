/*
 * Field-only holder of typed public slots, three _syn booleans after _1, _2 and _3, and an int
 * state, shaped like the __init_ frames in this package. Its only slot types are Object, MapValue,
 * boolean and String, and slots 9 and 16 are not declared.
 */
package ballerina.oauth2;

import org.ballerinalang.jvm.values.MapValue;

public class getAuthTokenForOAuth2Frame {
    public  Object _0;

    public  Object _1;

    public  boolean _syn0;

    public  MapValue _2;

    public  boolean _syn1;

    public  boolean _3;

    public  boolean _syn2;

    public  boolean _4;

    public  Object _5;

    public  MapValue _6;

    public  Object _7;

    public  MapValue _8;

    public  boolean _10;

    public  Object _11;

    public  Object _12;

    public  MapValue _13;

    public  Object _14;

    public  MapValue _15;

    public  boolean _17;

    public  String _18;

    public  MapValue _19;

    public  Object _20;

    public  String _21;

    public  MapValue _22;

    public  Object _23;

    public  MapValue _24;

    public   int state;

}
