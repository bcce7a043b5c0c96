/*
 * Plain holder of public fields and an int state, with no methods. _0 to _64 mix Object,
 * ObjectValue, MapValue, String and boolean slots, and _syn0 adds one more boolean. The fields
 * carry no checks, so each slot must be read back with the type it was written with.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Listener___initFrame
{
public  Object  _0;
public  Object  _1;
public  boolean  _syn0;
public  boolean  _2;
public  Object  _3;
public  ObjectValue  _4;
public  Object  _5;
public  ObjectValue  _6;
public  String _7;
public  ObjectValue  _8;
public  Object  _9;
public  Object  _10;
public  MapValue  _11;
public  Object  _12;
public  String _13;
public  boolean  _14;
public  Object  _15;
public  ObjectValue  _16;
public  ObjectValue  _17;
public  ObjectValue  _18;
public  MapValue  _19;
public  Object  _20;
public  String _21;
public  MapValue  _22;
public  String _23;
public  MapValue  _24;
public  Object  _25;
public  Object  _26;
public  ObjectValue  _27;
public  ObjectValue  _28;
public  ObjectValue  _29;
public  ObjectValue  _30;
public  MapValue  _31;
public  Object  _32;
public  String _33;
public  Object  _34;
public  ObjectValue  _35;
public  ObjectValue  _36;
public  ObjectValue  _37;
public  ObjectValue  _38;
public  ObjectValue  _39;
public  MapValue  _40;
public  String _41;
public  Object  _42;
public  MapValue  _43;
public  Object  _44;
public  String _45;
public  String _46;
public  Object  _47;
public  MapValue  _48;
public  Object  _49;
public  String _50;
public  String _51;
public  boolean  _52;
public  String _53;
public  boolean  _54;
public  Object  _55;
public  ObjectValue  _56;
public  ObjectValue  _57;
public  String _58;
public  boolean  _59;
public  ObjectValue  _60;
public  ObjectValue  _61;
public  String _62;
public  String _63;
public  Object  _64;
/**
 * Holds the resume point and starts at 0 on a new instance.
 */
public int state;
}
