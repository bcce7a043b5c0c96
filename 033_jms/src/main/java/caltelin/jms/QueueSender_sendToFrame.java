/*
 * Holds the saved parameters, locals and state of a suspended QueueSender.sendTo call; sendTo
 * pushes one on a yield and restores each slot when resumed.
 */
package caltelin.jms;

import org.ballerinalang.jvm.values.ObjectValue;

public class QueueSender_sendToFrame {
   public Object _0;
   public ObjectValue _1;
   public boolean _syn0;
   public ObjectValue _2;
   public boolean _syn1;
   public ObjectValue _3;
   public Object _4;
   public ObjectValue _5;
   public ObjectValue _6;
   public ObjectValue _7;
   public String _8;
   public ObjectValue _9;
   public Object _10;
   public ObjectValue _11;
   public ObjectValue _12;
   public Object _13;
   public int state;
}
