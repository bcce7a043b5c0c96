/*
 * Holds __attach's arguments with their supplied flags, its locals and the resume label while its
 * strand is suspended.
 */
package ballerina.rabbitmq;

import org.ballerinalang.jvm.values.ObjectValue;

public class Listener___attachFrame {

   public Object _0;
   public ObjectValue _1;
   public boolean _syn0;
   public Object _2;
   public boolean _syn1;
   public Object _3;
   public Object _4;
   public ObjectValue _5;
   public ObjectValue _6;
   public Object _7;
   public int state;
}
