/*
 * Plain holder of public fields with an int state. _0 to _26 hold Object, MapValue, ObjectValue,
 * String and boolean values, and _syn0 to _syn2 add three booleans.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Listener_createAndGetConsumerFrame
{
public  Object  _0;
public  MapValue  _1;
public  boolean  _syn0;
public  boolean  _2;
public  boolean  _syn1;
/**
 * Declared before _3, so source order does not follow the numbering. Fields must be addressed by
 * name.
 */
public  Object  _4;
public  boolean  _syn2;
public  boolean  _3;
public  Object  _5;
public  Object  _6;
public  ObjectValue  _7;
public  ObjectValue  _8;
public  Object  _9;
public  Object  _10;
public  ObjectValue  _11;
public  ObjectValue  _12;
public  ObjectValue  _13;
public  String _14;
public  MapValue  _15;
public  boolean  _16;
public  Object  _17;
public  Object  _18;
public  Object  _19;
public  boolean  _20;
public  Object  _21;
public  Object  _22;
public  Object  _23;
public  Object  _24;
public  ObjectValue  _25;
public  Object  _26;
public int state;
}
