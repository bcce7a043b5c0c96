/*
 * Exposes a JMS topic subscriber caller as a runtime object with one field, topicListener, reached
 * through the name-based get, set and call methods. receive and acknowledge hand off to the native
 * Receive and Acknowledge actions. receiveFrom chains several steps: listener lookup, topic
 * validation, subscriber creation, a log line, a receive and a subscriber close. Before each step
 * that may suspend the strand, receiveFrom records a state number. On a yield, its locals go into
 * a frame pushed onto strand.frames, and the next call pops that frame and jumps back to the step
 * the saved state names. __init leaves the field null, and receiveFrom reads it again after
 * receiving to choose which listener to close.
 */
package caltelin.jms;

import ballerina.log.natives;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.nativeimpl.endpoint.topic.subscriber.action.Acknowledge;
import org.ballerinalang.net.jms.nativeimpl.endpoint.topic.subscriber.action.Receive;

/**
 * {@link TopicSubscriberCaller} represents the caller of a JMS topic subscriber.
 *
 */
public class TopicSubscriberCaller extends AbstractObjectValue implements ObjectValue  {
    //Holds the topicListener attached to the object.
    Object topicListener;    /**
     * Initialize the object parameters.
     */
    public void __init(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[]{  });
        // A cancelled strand stops here with a cancelled-future error before the field is touched.
        if(strand.cancel) { throw BallerinaErrors.createCancelledFutureError(); }
        int state = 0;
        // A positive resumeIndex means an earlier suspended run pushed a frame; the pre-decrement
        // pops it and restores the saved state.
        if (strand.resumeIndex > 0) {
            TopicSubscriberCaller___initFrame frame = (TopicSubscriberCaller___initFrame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        // State 0 clears topicListener and falls through to the break; states 1 to 3 do nothing,
        // so a resumed init does not clear the field again.
        switch (state) {
            case 0:
                this.set("topicListener",null);
            case 1:
            case 2:
            case 3:
                break;
            default:
                // Unknown state: keep it for a later resume.
                TopicSubscriberCaller___initFrame frame = new TopicSubscriberCaller___initFrame();
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }
    
    /**
     * Passes this caller and the message straight to the native Acknowledge action; the messageSet
     * flag plays no part.
     */
    public Object acknowledge(Strand strand,ObjectValue message,boolean messageSet) {
        return Acknowledge.acknowledge(strand, this, message);
    }
    
    public Object receive(Strand strand,long timeout,boolean timeoutSet) {
        // When the caller omitted timeout, 0 replaces whatever value arrived in the argument.
        if(!timeoutSet){
            timeout = 0;
        }
        return Receive.receive(strand, this, timeout);
    }
    
    /**
     * Creates a subscriber for the destination, receives a message and closes the subscriber again.
     * When the strand yields, the locals are kept in a frame and the call resumes at the saved state.
     */
    public Object receiveFrom(Strand strand,ObjectValue destination,boolean destinationSet,long timeout,boolean timeoutSet) {
        
        strand.updateChannelDetails(new ChannelDetails[]{  });
        if(strand.cancel) { throw BallerinaErrors.createCancelledFutureError(); }
        // Every local that must outlive a suspension is declared up front, so the restore block
        // and the save block at the end can copy each one by slot.
        long defaultTimeout = 0L;
        Object listener = null;
        boolean isListener = false;
        ObjectValue session = null;
        ObjectValue listenerObject = null;
        String messageSelector = null;
        Object createdMessage = null;
        Object errorMessage = null;
        Object receiveResult = null;
        ObjectValue receiver = null;
        long receiveTimeout = 0L;
        Object closeResult = null;
        Object currentListener = null;
        boolean isNull = false;
        boolean isListenerType = false;
        ObjectValue listenerToClose = null;
        int state = 0;
        // Restores all twenty saved locals and the state from the frame on top of strand.frames;
        // the slot numbers must match the save block at the end.
        if (strand.resumeIndex > 0) {
            TopicSubscriberCaller_receiveFromFrame frame = (TopicSubscriberCaller_receiveFromFrame) strand.frames[--strand.resumeIndex];
            destination = frame._1;
            destinationSet = frame._syn0;
            timeout = frame._2;
            timeoutSet = frame._syn1;
            defaultTimeout = frame._3;
            listener = frame._4;
            isListener = frame._8;
            session = frame._10;
            listenerObject = frame._17;
            messageSelector = frame._20;
            createdMessage = frame._26;
            errorMessage = frame._33;
            receiveResult = frame._36;
            receiver = frame._37;
            receiveTimeout = frame._38;
            closeResult = frame._41;
            currentListener = frame._42;
            isNull = frame._48;
            isListenerType = frame._53;
            listenerToClose = frame._58;
            state = frame.state;
        }
        // result is not kept in the frame, so a resume straight into states 28 to 31 returns null.
        Object result = null;
        // This runs again after a resume because timeoutSet comes back from the frame; an omitted
        // timeout becomes 0.
        if(!timeoutSet){
            defaultTimeout = 0L;
            timeout = defaultTimeout;
        }
        // The nested labels let the switch jump forward to the step a saved state names. Breaking
        // a label continues just after its block, and breaking suspend skips to the frame save.
        suspend: {
            done: {
                afterClose: {
                    close: {
                        typeCheck: {
                            nullCheck: {
                                receiveCall: {
                                    prepareReceive: {
                                        printCreated: {
                                            createSubscriber: {
                                                // State 0 is a fresh call, and each listed pair of
                                                // states maps to the step that resumes. For example,
                                                // state 5 breaks createSubscriber and reissues the
                                                // createSubscriber call. Any unlisted state saves
                                                // the frame again and returns.
                                                switch (state) {
                                                    case 0:
                                                        listener = this.get("topicListener");
                                                        isListener = TypeChecker.checkIsType(listener, ___init.$type$TopicListener);
                                                    case 1:
                                                        // With a TopicListener present, its session is read
                                                        // and the switch exits to topic validation at state
                                                        // 3.
                                                        if (isListener) {
                                                            session = (ObjectValue) ((ObjectValue) listener).get("session");
                                                            break;
                                                        }
                                                        // Without a listener, the message is cast to the
                                                        // string-or-function union that printInfo takes,
                                                        // then control falls into state 11 to log it.
                                                        errorMessage = TypeChecker.checkCast("Topic subscriber is not properly initialized",
                                                                new BUnionType(new BType[]{BTypes.typeString,
                                                                        new BFunctionType(new BType[0], BTypes.typeString)}));
                                                    case 10:
                                                    case 11:
                                                        state = 11;
                                                        // On a resume after printInfo blocked, the flag is
                                                        // cleared instead of logging a second time.
                                                        if (strand.blockedOnExtern) {
                                                            strand.blockedOnExtern = false;
                                                        } else {
                                                            natives.printInfo(strand, errorMessage, true);
                                                        }
                                                        if (strand.yield) {
                                                            break suspend;
                                                        }
                                                    // After the log, control jumps past topic validation
                                                    // and subscriber creation straight to the receive
                                                    // setup, so receive still runs on this path.
                                                    case 12:
                                                    case 13:
                                                        break prepareReceive;
                                                    // States 2 and 3 leave the switch and rerun
                                                    // validateTopic with the restored destination.
                                                    case 2:
                                                    case 3:
                                                        break;
                                                    case 4:
                                                    case 5:
                                                        break createSubscriber;
                                                    case 6:
                                                    case 7:
                                                        break printCreated;
                                                    case 8:
                                                    case 9:
                                                        break prepareReceive;
                                                    case 14:
                                                    case 15:
                                                        break receiveCall;
                                                    case 16:
                                                    case 17:
                                                        break nullCheck;
                                                    case 18:
                                                    case 19:
                                                    case 24:
                                                    case 25:
                                                    case 26:
                                                    case 27:
                                                        break afterClose;
                                                    case 20:
                                                    case 21:
                                                        break typeCheck;
                                                    case 22:
                                                    case 23:
                                                        break close;
                                                    case 28:
                                                        break done;
                                                    case 29:
                                                    case 30:
                                                    case 31:
                                                        return result;
                                                    default:
                                                        break suspend;
                                                }
                                                // Each state is stored before the call that may
                                                // yield, so a resume reissues exactly that call.
                                                state = 3;
                                                topic_subscriber.validateTopic(strand, destination, true);
                                                if (strand.yield) {
                                                    break suspend;
                                                }
                                                listenerObject = (ObjectValue) listener;
                                                messageSelector = (String) listenerObject.get("messageSelector");
                                            }
                                            state = 5;
                                            // Each argument is paired with a true set-flag,
                                            // matching the value-plus-flag parameters these
                                            // methods take.
                                            listenerObject.call(strand, "createSubscriber",
                                                    new Object[]{session, true, messageSelector, true, destination, true});
                                            if (strand.yield) {
                                                break suspend;
                                            }
                                            // Example: a destination whose destinationName is
                                            // orders gives the log text "Subscriber created for
                                            // topic orders".
                                            createdMessage = TypeChecker.checkCast(
                                                    "Subscriber created for topic ".concat((String) destination.get("destinationName")),
                                                    new BUnionType(new BType[]{BTypes.typeString,
                                                            new BFunctionType(new BType[0], BTypes.typeString)}));
                                        }
                                        state = 7;
                                        if (strand.blockedOnExtern) {
                                            strand.blockedOnExtern = false;
                                        } else {
                                            natives.printInfo(strand, createdMessage, true);
                                        }
                                        if (strand.yield) {
                                            break suspend;
                                        }
                                    }
                                    receiver = this;
                                    receiveTimeout = timeout;
                                }
                                state = 15;
                                // If the strand yields inside receive, the resume at state 15 goes
                                // through call(). There a set blockedOnExtern returns
                                // strand.returnValue instead of receiving again.
                                receiveResult = receiver.call(strand, "receive", new Object[]{receiveTimeout, true});
                                if (strand.yield) {
                                    break suspend;
                                }
                                // topicListener is read afresh after receiving, so the close acts
                                // on whatever the field holds at this point.
                                currentListener = this.get("topicListener");
                                isNull = TypeChecker.isEqual(currentListener, null);
                            }
                            // A null field skips the close, and the receive result is still
                            // returned.
                            if (isNull) {
                                closeResult = currentListener;
                                break afterClose;
                            }
                            isListenerType = TypeChecker.checkIsType(currentListener, ___init.$type$TopicListener);
                        }
                        // A value that is not a TopicListener also skips the close.
                        if (!isListenerType) {
                            break afterClose;
                        }
                        listenerToClose = (ObjectValue) currentListener;
                    }
                    state = 23;
                    closeResult = listenerToClose.call(strand, "closeSubscriber", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                }
                // On this path the caller gets the receive result; closeResult is only carried in
                // the frame.
                result = receiveResult;
            }
            return result;
        }
        // Reached only through break suspend, while result is still null. Copies the locals and
        // state into a new frame and pushes it so the next call resumes at that state.
        TopicSubscriberCaller_receiveFromFrame frame = new TopicSubscriberCaller_receiveFromFrame();
        frame._1 = destination;
        frame._syn0 = destinationSet;
        frame._2 = timeout;
        frame._syn1 = timeoutSet;
        frame._3 = defaultTimeout;
        frame._4 = listener;
        frame._8 = isListener;
        frame._10 = session;
        frame._17 = listenerObject;
        frame._20 = messageSelector;
        frame._26 = createdMessage;
        frame._33 = errorMessage;
        frame._36 = receiveResult;
        frame._37 = receiver;
        frame._38 = receiveTimeout;
        frame._41 = closeResult;
        frame._42 = currentListener;
        frame._48 = isNull;
        frame._53 = isListenerType;
        frame._58 = listenerToClose;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
    
    public TopicSubscriberCaller(BObjectType type) {
        super(type);
    }

     @Override
     public Object call(Strand strand,String functionName,Object[] args) {
         // Dispatches by name, converting integer arguments with anyToInt. For receive and
         // acknowledge, a set blockedOnExtern means the native call already finished, so its
         // stored return value is handed back and the flag cleared. Unknown names throw.
         switch (functionName) {case "__init":{__init(strand);return null;}case "receive":{if(strand.blockedOnExtern){strand.blockedOnExtern = false; return strand.returnValue;}return receive(strand,TypeChecker.anyToInt(args[0]),((Boolean)args[1]));}case "receiveFrom":{return receiveFrom(strand,((ObjectValue)args[0]),((Boolean)args[1]),TypeChecker.anyToInt(args[2]),((Boolean)args[3]));}case "acknowledge":{if(strand.blockedOnExtern){strand.blockedOnExtern = false; return strand.returnValue;}return acknowledge(strand,((ObjectValue)args[0]),((Boolean)args[1]));}default:throw new BLangRuntimeException("No such field or method: "+functionName);
        }
    }
    
    @Override
    public java.lang.Object get(String var) {
        // Only topicListener can be read by name; any other name throws.
        switch (var) {
            case "topicListener":
            return topicListener;
        default:
            throw new BLangRuntimeException("No such field or method: "+var);
        }
    }
    
    @Override
    public void set(String var, Object value) {
        // checkFieldUpdate is called for any name, before the switch rejects unknown ones.
        checkFieldUpdate(var, value);
        switch (var) {
            case "topicListener":
                this.topicListener = ((java.lang.Object)value);
                return;
            default:
                throw new BLangRuntimeException("No such field or method: "+var);
        }
    }
}
