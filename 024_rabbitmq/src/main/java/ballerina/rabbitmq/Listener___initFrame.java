/*
 * Saved state of Listener's __init while its strand is suspended: the three arguments with their
 * supplied flags, every local, and the label to resume at. __init writes every field except _0
 * before pushing the frame and reads them back on resume.
 */
package ballerina.rabbitmq;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Listener___initFrame {

   public Object _0;
   public Object _1;
   public boolean _syn0;
   public Object _2;
   public boolean _syn1;
   public Object _5;
   public boolean _syn2;
   public Object _3;
   public Object _4;
   public Object _6;
   public Object _7;
   public Object _8;
   public ObjectValue _9;
   public ObjectValue _10;
   public ObjectValue _11;
   public Object _12;
   public Object _13;
   public ObjectValue _14;
   public ObjectValue _15;
   public String _16;
   public Object _17;
   public ObjectValue _18;
   public Object _19;
   public Object _20;
   public Object _21;
   public boolean _22;
   public Object _23;
   public ErrorValue _24;
   public Object _25;
   public Object _26;
   public int state;
}
