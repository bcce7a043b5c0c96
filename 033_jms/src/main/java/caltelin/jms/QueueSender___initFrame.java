/*
 * Holds the saved parameters, locals and state of a suspended QueueSender.__init call so it can
 * resume where it yielded. __init fills one per suspension and pushes it onto the strand's frame
 * stack, then on its next entry pops it and copies each slot back.
 */
package caltelin.jms;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class QueueSender___initFrame {
   public Object _0;
   public Object _1;
   /**
    * _syn0 and _syn1 keep the config and destination flags, while _5 and _52 keep the results of
    * the two type checks.
    */
   public boolean _syn0;
   public Object _2;
   public boolean _syn1;
   public Object _3;
   public Object _4;
   public boolean _5;
   public Object _6;
   public ObjectValue _7;
   public Object _8;
   public ObjectValue _9;
   public String _10;
   public ObjectValue _11;
   public ObjectValue _12;
   public ObjectValue _13;
   public ObjectValue _14;
   public MapValue _15;
   public String _16;
   public String _17;
   public MapValue _18;
   public Object _19;
   public String _20;
   public String _21;
   public String _22;
   public MapValue _23;
   public Object _24;
   public String _25;
   public String _26;
   public String _27;
   public MapValue _28;
   public Object _29;
   public String _30;
   public String _31;
   public MapValue _32;
   public MapValue _33;
   public Object _34;
   public String _35;
   public Object _36;
   public ObjectValue _37;
   public ObjectValue _38;
   public ObjectValue _39;
   public ObjectValue _40;
   public ObjectValue _41;
   public MapValue _42;
   public String _43;
   public String _44;
   public MapValue _45;
   public Object _46;
   public String _47;
   public Object _48;
   public ObjectValue _49;
   public ObjectValue _50;
   public String _51;
   public boolean _52;
   public Object _53;
   public ObjectValue _54;
   public ObjectValue _55;
   public ObjectValue _56;
   public String _57;
   public Object _58;
   public String _59;
   public Object _60;
   public Object _61;
   public Object _62;
   /**
    * The case __init's switch enters on resume; at a yield it is 5, 7 or 13, the call that
    * yielded.
    */
   public int state;
}
