/*
 * Wraps a message consumer object for the Ballerina JVM runtime. createConsumer and receive hand
 * their work to the extern CreateConsumer and Receive helpers, and __init reaches createConsumer
 * through the name-based call dispatcher. __init is a resumable state machine. When the strand
 * yields, it saves its locals into a Consumer___initFrame on strand.frames. A later run with
 * resumeIndex above zero restores those locals and continues at the saved state. For extern
 * methods, call returns strand.returnValue while blockedOnExtern is set, instead of invoking the
 * method again.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.consumer.CreateConsumer;
import org.ballerinalang.messaging.artemis.externimpl.consumer.Receive;

public class Consumer extends 
org.ballerinalang.jvm.values.AbstractObjectValue implements
ObjectValue
 {
/**
 * Passes only this object, the session, the config, the temporary flag and the selector to
 * CreateConsumer.createConsumer, and returns its result unchanged.
 */
public Object  createConsumer     (Strand strand,ObjectValue session,boolean ack,MapValue config,boolean browse,boolean temporary,boolean durable,Object selector,boolean noLocal)
 {
return  ((CreateConsumer.createConsumer(strand, this,(ObjectValue)(session),(config),(temporary),(selector))));
}
public Object  receive     (Strand strand,long timeout,boolean hasTimeout)
 {
// When there is no timeout flag, the timeout is forced to 0 before the call. A value such as 5000
// passed with hasTimeout false reaches Receive.receive as 0.
if (!hasTimeout)
 {
 timeout= 0; }
return  ((Receive.receive(strand, this,(timeout))));
}
/**
 * Returns null on success, or the ErrorValue produced by createConsumer. It also returns null
 * right after saving a frame when the strand yields mid-call.
 */
public Object  __init     (Strand strand,ObjectValue session,boolean ack,MapValue config,boolean browse,boolean temporary,boolean durable,Object selector,boolean noLocal)
{
org.ballerinalang.jvm.values.ChannelDetails[] channels = new org.ballerinalang.jvm.values.ChannelDetails[0];
strand.updateChannelDetails(channels);
// Cancellation is checked before any state is restored, so a cancelled strand throws without
// popping its saved frame.
if (strand.cancel) throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
Object 
result 
= null;
Object 
createResult 
= null;
ObjectValue 
self 
= null;
ObjectValue 
sessionRef 
= null;
MapValue 
configRef 
= null;
boolean 
temporaryRef 
= false;
Object 
selectorRef 
= null;
Object 
callResult 
= null;
Object 
spare5 
= null;
Object 
spare6 
= null;
int 
isNull 
= 0;
Object 
spare7 
= null;
Object 
spare8 
= null;
Object 
spare9 
= null;
int 
isError 
= 0;
Object 
spare10 
= null;
ErrorValue 
errorA 
= null;
ErrorValue 
errorB 
= null;
Object 
spare11 
= null;
ErrorValue 
errorC 
= null;
Object 
spare12 
= null;
Object 
spare13 
= null;
int state = 0;
// A positive resumeIndex means an earlier run yielded. Pop that run's frame and restore every
// local, including state, so the switch resumes where it stopped.
if (strand.resumeIndex > 0)
{
 Consumer___initFrame frame= (Consumer___initFrame)(strand.frames[--strand.resumeIndex]);
 session = frame._1 ;
 ack = frame._syn0 ;
 config = frame._2 ;
 browse = frame._syn1 ;
 temporary = frame._3 ;
 durable = frame._syn2 ;
 selector = frame._4 ;
 noLocal = frame._syn3 ;
 result = frame._5 ;
 createResult = frame._6 ;
 self = frame._7 ;
 sessionRef = frame._8 ;
 configRef = frame._9 ;
 temporaryRef = frame._10 ;
 selectorRef = frame._11 ;
 callResult = frame._12 ;
 spare5 = frame._13 ;
 spare6 = frame._14 ;
 isNull = frame._15 ? 1: 0 ;
 spare7 = frame._16 ;
 spare8 = frame._17 ;
 spare9 = frame._18 ;
 isError = frame._19 ? 1: 0 ;
 spare10 = frame._20 ;
 errorA = frame._21 ;
 errorB = frame._22 ;
 spare11 = frame._23 ;
 errorC = frame._24 ;
 spare12 = frame._25 ;
 spare13 = frame._26 ;
 state = frame.state ;
}
 ErrorValue  errorResult= null;
switch (state)
{
 // State 0 copies the arguments into locals and falls straight through into state 1, since no
 // break separates them.
 case 0  :self = this; sessionRef =  session; configRef =  config; temporaryRef =  temporary; selectorRef =  selector;
 case 1  :{ 
 // State is set before the call, so a yield inside it saves 1 and the retry re-enters here rather
 // than at 0.
 state = 1 ;
 // The order must match how call() unpacks createConsumer: session, ack, config, browse,
 // temporary, durable, selector, noLocal. All four flag slots receive true.
 Object[] callArgs = new Object[8];
 callArgs[0] = sessionRef;
 callArgs[1] = true;
 callArgs[2] = configRef;
 callArgs[3] = true;
 callArgs[4] = temporaryRef;
 callArgs[5] = true;
 callArgs[6] = selectorRef;
 callArgs[7] = true;
 // On resume this same call repeats. Because blockedOnExtern is set, call() returns
 // strand.returnValue instead of running createConsumer again.
 callResult = ((ObjectValue)self).call(strand,"createConsumer", callArgs);
 // A yield leaves the switch, so the frame-saving code below runs with state 1.
 if (strand.yield)  {
 break;
 }
 createResult =  callResult;
// isNull and isError are kept as 1 or 0 because the frame stores them as booleans, and they are
// converted back on restore.
isNull = TypeChecker.isEqual((createResult), null)  ? 1: 0;
 }
case 2  :
// A null result means creation succeeded, so null is returned.
case 3  :if (isNull > 0) {
result =  createResult;
 errorResult= null;
 return errorResult; }
 // A non-null value of the error type is returned as the ErrorValue. Any other non-null value
 // falls through to cases 4 and 5 and ends as null.
 isError = TypeChecker.checkIsType((createResult), BTypes.typeError)  ? 1: 0;
case 6  :
case 7  :if (isError > 0) {
 errorResult= (ErrorValue)(createResult);
 return errorResult; }
case 10  :
case 11  :
case 4  :
case 5  :errorResult= null;
 return errorResult;
// These states return errorResult, which is still null here.
case 8  :
case 9  :
case 12  :
case 13  :
case 14  :
case 15  : return errorResult;
// The frame save below is reached only by a yield in state 1 or by a state outside 0 to 15.
default  : break;
}
// Saves every local, with _15 and _19 taking the int flags as booleans. It then pushes the frame
// and advances resumeIndex so the next run pops it.
Consumer___initFrame frame= new Consumer___initFrame();
frame._1 = session;
frame._syn0 = ack;
frame._2 = config;
frame._syn1 = browse;
frame._3 = temporary;
frame._syn2 = durable;
frame._4 = selector;
frame._syn3 = noLocal;
frame._5 = result;
frame._6 = createResult;
frame._7 = self;
frame._8 = sessionRef;
frame._9 = configRef;
frame._10 = temporaryRef;
frame._11 = selectorRef;
frame._12 = callResult;
frame._13 = spare5;
frame._14 = spare6;
frame._15 =  isNull != 0;
frame._16 = spare7;
frame._17 = spare8;
frame._18 = spare9;
frame._19 =  isError != 0;
frame._20 = spare10;
frame._21 = errorA;
frame._22 = errorB;
frame._23 = spare11;
frame._24 = errorC;
frame._25 = spare12;
frame._26 = spare13;
frame.state =  state;
strand.frames[strand.resumeIndex++] = frame;
return errorResult;
}
public Consumer(BObjectType type) {
 super(type);
}public Object call(Strand strand, String name, Object... args) {
// Dispatches by method name and unpacks the varargs with casts. Too few args or wrong types raise
// an index or cast exception.
switch(name) {
case "__init" :
return __init(strand,(ObjectValue) args[0], (Boolean) args[1], (MapValue) args[2], (Boolean) args[3], (Boolean) args[4], (Boolean) args[5], args[6], (Boolean) args[7]);
case "createConsumer" :
// The strand resumes with blockedOnExtern set. The flag is cleared and the stored result is
// returned without calling createConsumer again.
if (strand.blockedOnExtern) {
 strand.blockedOnExtern = false;
return strand.returnValue;
}
return createConsumer(strand,(ObjectValue) args[0], (Boolean) args[1], (MapValue) args[2], (Boolean) args[3], (Boolean) args[4], (Boolean) args[5], args[6], (Boolean) args[7]);
case "receive" :
if (strand.blockedOnExtern) {
 strand.blockedOnExtern = false;
return strand.returnValue;
}
// The timeout arrives as any value and is converted with anyToInt before receive runs.
return receive(strand,org.ballerinalang.jvm.TypeChecker.anyToInt(args[0]) , (Boolean) args[1]);
default :
throw new BLangRuntimeException("No such field or method: " + name);
}
}
public Object get(String fieldName) {
// No case exists, so every non-null name falls to the default and throws. A null name fails on
// hashCode.
switch (fieldName.hashCode()) {
default :
throw new BLangRuntimeException("No such field or method: " + fieldName);
}
}
public void set(String fieldName, Object value) {
// checkFieldUpdate runs first, so its checks apply before the unconditional throw.
checkFieldUpdate(fieldName, value);
switch (fieldName.hashCode()) {
default :
throw new BLangRuntimeException("No such field or method: " + fieldName);
}
}
}
