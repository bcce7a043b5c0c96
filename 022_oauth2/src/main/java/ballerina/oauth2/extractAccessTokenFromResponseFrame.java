/*
 * Field-only holder of typed public slots and an int state, shaped like the __init_ frames whose
 * saving and restoring are shown in this package. Three boolean _syn fields follow _1, _2 and _3
 * and carry no number. The numbering skips 11, 21, 30, 33 and 47, so the highest number, 55, is
 * not the field count.
 */
package ballerina.oauth2;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class extractAccessTokenFromResponseFrame {
    public  Object _0;

    public  ObjectValue _1;

    public  boolean _syn0;

    public  MapValue _2;

    public  boolean _syn1;

    public  long _3;

    public  boolean _syn2;

    public  long _4;

    public  ObjectValue _5;

    public  String _6;

    public  long _7;

    public  boolean _8;

    public  Object _9;

    public  ObjectValue _10;

    public  boolean _12;

    public  Object _13;

    public  FPValue _14;

    public  Object _15;

    public  Object _16;

    public  Object _17;

    public  MapValue _18;

    public  long _19;

    public  Object _20;

    public  Object _22;

    public  Object _23;

    public  Object _24;

    public  String _25;

    public  String _26;

    public  String _27;

    public  ErrorValue _28;

    public  Object _29;

    public  Object _31;

    public  ObjectValue _32;

    public  boolean _34;

    public  Object _35;

    public  String _36;

    public  String _37;

    public  long _38;

    public  ObjectValue _39;

    public  String _40;

    public  String _41;

    public  String _42;

    public  String _43;

    public  String _44;

    public  Object _45;

    public  String _46;

    public  String _48;

    public  String _49;

    public  long _50;

    public  ObjectValue _51;

    public  String _52;

    public  String _53;

    public  ErrorValue _54;

    public  Object _55;

    /**
     * In the shown frames, slots are saved and restored one at a time by name, so a slot added
     * here keeps Java's default of null, 0 or false until some code writes it.
     */
    public   int state;

}
