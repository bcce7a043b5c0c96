/*
 * Saved listener, call result and resume label for __stop across a yield.
 */
package ballerina.rabbitmq;

import org.ballerinalang.jvm.values.ObjectValue;

public class Listener___stopFrame {

   public Object _0;
   public ObjectValue _1;
   public Object _2;
   public int state;
}
