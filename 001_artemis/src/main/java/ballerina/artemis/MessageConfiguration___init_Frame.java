/*
 * Holds the locals of MessageConfiguration.__init_ across a yield. _1 is the expiration long, _2
 * the map itself, _3 the key string and _5 the time map, and the remaining slots mirror the other
 * locals in order. state is the case to resume at, which is 1 after a yield in the time call.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;

public class MessageConfiguration___init_Frame
{
public  Object  _0;
public  long  _1;
public  MapValue  _2;
public  String _3;
public  long  _4;
public  MapValue  _5;
public  String _6;
public  MapValue  _7;
public  String _8;
public  int  _9;
public  MapValue  _10;
public  String _11;
public  boolean  _12;
public  MapValue  _13;
public  String _14;
public  Object  _15;
public  Object  _16;
public  MapValue  _17;
public  String _18;
public  Object  _19;
public  Object  _20;
public  MapValue  _21;
public  String _22;
public  long  _23;
public  MapValue  _24;
public  String _25;
public  Object  _26;
public  Object  _27;
public  MapValue  _28;
public  String _29;
public  Object  _30;
public  Object  _31;
public  MapValue  _32;
public  String _33;
public  Object  _34;
public int state;
}
