/*
 * Holds the locals of Consumer.__init between a yield and the next run. _1 to _26 carry the named
 * locals in order, _syn0 to _syn3 carry the ack, browse, durable and noLocal flags, and state is
 * the case to resume at.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Consumer___initFrame
{
public  Object  _0;
public  ObjectValue  _1;
public  boolean  _syn0;
public  MapValue  _2;
public  boolean  _syn1;
public  boolean  _3;
public  boolean  _syn2;
public  Object  _4;
public  boolean  _syn3;
public  Object  _5;
public  Object  _6;
public  ObjectValue  _7;
public  ObjectValue  _8;
public  MapValue  _9;
public  boolean  _10;
public  Object  _11;
public  Object  _12;
public  Object  _13;
public  Object  _14;
public  boolean  _15;
public  Object  _16;
public  Object  _17;
public  Object  _18;
public  boolean  _19;
public  Object  _20;
public  ErrorValue  _21;
public  ErrorValue  _22;
public  Object  _23;
public  ErrorValue  _24;
public  Object  _25;
public  Object  _26;
public int state;
}
