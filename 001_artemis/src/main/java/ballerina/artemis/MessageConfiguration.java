/*
 * Builds a map value holding default message settings. The constructor runs __init_ on a fresh
 * Strand. __init_ stores an expiration of 0, asks timelib.currentTime for the time, then fills
 * timeStamp, priority, durable, routingType, groupId, groupSequence, correlationId and replyTo.
 * __init_ is resumable: if the time call yields, its locals go into a
 * MessageConfiguration___init_Frame on strand.frames. A later run with resumeIndex above zero
 * restores them and continues at state 1.
 */
package ballerina.artemis;

import ballerina.time.timelib;

import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;

public class MessageConfiguration extends 
org.ballerinalang.jvm.values.MapValueImpl implements
MapValue
 {
public void  __init_     (Strand strand)
{
org.ballerinalang.jvm.values.ChannelDetails[] channels = new org.ballerinalang.jvm.values.ChannelDetails[0];
strand.updateChannelDetails(channels);
// Cancellation is tested first, so a cancelled strand throws before any key is stored.
if (strand.cancel) throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
long 
expiration 
= 0;
MapValue 
self 
= null;
String 
key 
= null;
long 
spareLong1 
= 0;
MapValue 
timeMap 
= null;
String 
spareKey1 
= null;
MapValue 
spareMap2 
= null;
String 
spareKey2 
= null;
int 
spareInt 
= 0;
MapValue 
spareMap3 
= null;
String 
spareKey3 
= null;
boolean 
spareFlag 
= false;
MapValue 
spareMap4 
= null;
String 
spareKey4 
= null;
Object 
spareObj 
= null;
Object 
spareObj1 
= null;
MapValue 
spareMap5 
= null;
String 
spareKey5 
= null;
Object 
spareObj2 
= null;
Object 
spareObj3 
= null;
MapValue 
spareMap6 
= null;
String 
spareKey6 
= null;
long 
spareLong2 
= 0;
MapValue 
spareMap7 
= null;
String 
spareKey7 
= null;
Object 
spareObj4 
= null;
Object 
spareObj5 
= null;
MapValue 
spareMap8 
= null;
String 
spareKey8 
= null;
Object 
spareObj6 
= null;
Object 
spareObj7 
= null;
MapValue 
spareMap9 
= null;
String 
spareKey9 
= null;
Object 
spareObj8 
= null;
int state = 0;
if (strand.resumeIndex > 0)
{
 MessageConfiguration___init_Frame frame= (MessageConfiguration___init_Frame)(strand.frames[--strand.resumeIndex]);
 expiration = frame._1 ;
 self = frame._2 ;
 key = frame._3 ;
 spareLong1 = frame._4 ;
 timeMap = frame._5 ;
 spareKey1 = frame._6 ;
 spareMap2 = frame._7 ;
 spareKey2 = frame._8 ;
 spareInt = frame._9 ;
 spareMap3 = frame._10 ;
 spareKey3 = frame._11 ;
 spareFlag = frame._12 ;
 spareMap4 = frame._13 ;
 spareKey4 = frame._14 ;
 spareObj = frame._15 ;
 spareObj1 = frame._16 ;
 spareMap5 = frame._17 ;
 spareKey5 = frame._18 ;
 spareObj2 = frame._19 ;
 spareObj3 = frame._20 ;
 spareMap6 = frame._21 ;
 spareKey6 = frame._22 ;
 spareLong2 = frame._23 ;
 spareMap7 = frame._24 ;
 spareKey7 = frame._25 ;
 spareObj4 = frame._26 ;
 spareObj5 = frame._27 ;
 spareMap8 = frame._28 ;
 spareKey8 = frame._29 ;
 spareObj6 = frame._30 ;
 spareObj7 = frame._31 ;
 spareMap9 = frame._32 ;
 spareKey9 = frame._33 ;
 spareObj8 = frame._34 ;
 state = frame.state ;
}
Object 
spareObj9 = null;
switch (state)
{
 // State 0 stores expiration 0 and falls through into state 1 without a break.
 case 0  :expiration = 0;
self = this;
key = "expiration";
MapUtils.handleMapStore(self, key, expiration);
case 1  :{
 // State is set to 1 before the extern call, so a yield saves 1 and the retry skips the expiration
 // store.
 state = 1 ;
  // On a resumed run the extern result is already on the strand. The flag is cleared and timeMap
  // is taken from returnValue instead of calling currentTime again.
  if (strand.blockedOnExtern)  {
 strand.blockedOnExtern = false;
 timeMap = (MapValue) strand.returnValue;} else {
  timeMap =     timelib.currentTime  (strand)
;}
 // A yield breaks out before any key below is written, so those keys are set only on the run that
 // has a time map.
 if (strand.yield)  {
 break;
 }
// The time entry is read with getOrThrow, so a map without "time" throws. Its value passes through
// anyToInt; for example, a time of 1500 is stored as timeStamp 1500.
MapUtils.handleMapStore(this, "timeStamp", org.ballerinalang.jvm.TypeChecker.anyToInt(((MapValue)(timeMap)).getOrThrow("time")));
// Byte.toUnsignedInt maps a byte into 0 to 255. For the literal 0 the stored priority is 0.
MapUtils.handleMapStore(this, "priority", Byte.toUnsignedInt((byte) 0));
MapUtils.handleMapStore(this, "durable", true);
MapUtils.handleMapStore(this, "routingType", null);
MapUtils.handleMapStore(this, "groupId", null);
MapUtils.handleMapStore(this, "groupSequence", 0L);
MapUtils.handleMapStore(this, "correlationId", null);
MapUtils.handleMapStore(this, "replyTo", null);
 }
case 2  :
case 3  :
case 4  :
// Once the defaults are stored, control falls into these cases and returns without pushing a
// frame.
case 5  :{
 return;
 }
default  : break;
}
// Reached after a yield in state 1 or with a state outside 0 to 5. Pushes every local with the
// current state and advances resumeIndex so the next run pops it.
MessageConfiguration___init_Frame frame= new MessageConfiguration___init_Frame();
frame._1 =  expiration;
frame._2 = self;
frame._3 = key;
frame._4 =  spareLong1;
frame._5 = timeMap;
frame._6 = spareKey1;
frame._7 = spareMap2;
frame._8 = spareKey2;
frame._9 =  spareInt;
frame._10 = spareMap3;
frame._11 = spareKey3;
frame._12 =  spareFlag;
frame._13 = spareMap4;
frame._14 = spareKey4;
frame._15 = spareObj;
frame._16 = spareObj1;
frame._17 = spareMap5;
frame._18 = spareKey5;
frame._19 = spareObj2;
frame._20 = spareObj3;
frame._21 = spareMap6;
frame._22 = spareKey6;
frame._23 =  spareLong2;
frame._24 = spareMap7;
frame._25 = spareKey7;
frame._26 = spareObj4;
frame._27 = spareObj5;
frame._28 = spareMap8;
frame._29 = spareKey8;
frame._30 = spareObj6;
frame._31 = spareObj7;
frame._32 = spareMap9;
frame._33 = spareKey9;
frame._34 = spareObj8;
frame.state =  state;
strand.frames[strand.resumeIndex++] = frame;
}
public MessageConfiguration(org.ballerinalang.jvm.types.BType type) {
 // The strand created here is passed straight to __init_ and is not kept by the constructor.
 super(type); __init_((new Strand((new org.ballerinalang.jvm.Scheduler(4, false)))));
}}
