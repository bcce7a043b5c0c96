/*
 * Field-only holder of typed public slots and an int state, shaped like the __init_ frames above;
 * _2 to _6 and _7 to _11 repeat one type run: Object, FPValue, MapValue, MapValue, String.
 */
package ballerina.oauth2;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

public class ballerina_oauth2__init_Frame {
    public   Object _0;

    public  Object _2;

    public  FPValue _3;

    public  MapValue _4;

    public  MapValue _5;

    public  String _6;

    public  Object _7;

    public  FPValue _8;

    public  MapValue _9;

    public  MapValue _10;

    public  String _11;

    public   int state;

}
