/*
 * Field-only holder with public typed slots, one boolean _syn field after each of _1 to _5, and an
 * int state; it has no methods. It has the same shape as the __init_ frames in this package, where
 * each slot holds one local of matching type and state picks the branch to resume. Slot numbers
 * skip 7, 15, 23, 28 and 37, so a slot's number is not its position.
 */
package ballerina.oauth2;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class doRequestFrame {
    public  Object _0;

    public  String _1;

    public  boolean _syn0;

    public  ObjectValue _2;

    public  boolean _syn1;

    public  MapValue _3;

    public  boolean _syn2;

    public  MapValue _4;

    public  boolean _syn3;

    public  long _5;

    public  boolean _syn4;

    public  MapValue _6;

    public  MapValue _8;

    public  Object _9;

    public  String _10;

    public  MapValue _11;

    public  String _12;

    public  ObjectValue _13;

    public  ObjectValue _14;

    public  ObjectValue _16;

    public  String _17;

    public  MapValue _18;

    public  String _19;

    public  Object _20;

    public  MapValue _21;

    public  Object _22;

    public  Object _24;

    public  ObjectValue _25;

    public  String _26;

    public  ObjectValue _27;

    public  boolean _29;

    public  Object _30;

    public  FPValue _31;

    public  Object _32;

    public  ObjectValue _33;

    public  Object _34;

    public  MapValue _35;

    public  long _36;

    public  String _38;

    public  String _39;

    public  MapValue _40;

    public  String _41;

    public  Object _42;

    public  String _43;

    public  ErrorValue _44;

    public  Object _45;

    /**
     * A frame created with new has state 0 until it is written, and 0 is the first case in the
     * shown __init_ switches.
     */
    public   int state;

}
