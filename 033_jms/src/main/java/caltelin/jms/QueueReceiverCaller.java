/*
 * An object with one field, queueListener, that links a queue receiver's actions to its
 * QueueListener: QueueListener.__init creates it, runs its __init, which stores nil, and then sets
 * the field to that listener. receive and acknowledge forward to the native helpers with this
 * object. receiveFrom chains destination validation, receiver creation on the listener, a log
 * line, a receive through call and a close through the listener. Methods are reached by name
 * through call, and __init and receiveFrom follow the same resumable frame pattern as the
 * listener.
 */
package caltelin.jms;

import ballerina.log.natives;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.nativeimpl.endpoint.queue.receiver.action.Acknowledge;
import org.ballerinalang.net.jms.nativeimpl.endpoint.queue.receiver.action.Receive;

/**
 * The caller of a JMS queue receiver: receives from its listener's queue, or once from another
 * queue, and acknowledges messages.
 */
public class QueueReceiverCaller extends AbstractObjectValue implements ObjectValue {
    // Holds the QueueListener the caller belongs to; set by that listener's __init.
    Object queueListener;

    public QueueReceiverCaller(BObjectType type) {
        super(type);
    }

    public void __init(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            QueueReceiverCaller___initFrame frame = (QueueReceiverCaller___initFrame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Only state 0 clears the field; state 1 does nothing, and any other state is
                // saved back in a new frame.
                this.set("queueListener", null);
            case 1:
                break;
            default:
                QueueReceiverCaller___initFrame frame = new QueueReceiverCaller___initFrame();
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
        }
    }

    public Object acknowledge(Strand strand, ObjectValue message, boolean messageIsSet) {
        // The is-set flag is ignored; the native gets this caller and the message.
        return Acknowledge.acknowledge(strand, this, message);
    }

    public Object receive(Strand strand, long timeout, boolean timeoutIsSet) {
        // An omitted timeout is passed on as 0.
        if (!timeoutIsSet) {
            timeout = 0;
        }
        return Receive.receive(strand, this, timeout);
    }

    /**
     * Points the listener's receiver at the given queue, receives one message and closes the
     * receiver again. Without a listener it logs that and receives as it is. Each step that may
     * yield has its own state, so a resumed call repeats only that step.
     */
    public Object receiveFrom(Strand strand, ObjectValue destination, boolean destinationIsSet, long timeout,
            boolean timeoutIsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object listener = null;
        boolean isListener = false;
        ObjectValue session = null;
        String messageSelector = null;
        String errorMessage = null;
        String createdMessage = null;
        Object receiveResult = null;
        Object currentListener = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            QueueReceiverCaller_receiveFromFrame frame = (QueueReceiverCaller_receiveFromFrame) strand.frames[--strand.resumeIndex];
            destination = frame._1;
            destinationIsSet = frame._syn0;
            timeout = frame._2;
            timeoutIsSet = frame._syn1;
            listener = frame._3;
            isListener = frame._4;
            session = frame._5;
            messageSelector = frame._6;
            errorMessage = frame._7;
            createdMessage = frame._8;
            receiveResult = frame._9;
            currentListener = frame._10;
            state = frame.state;
        }
        // The default is applied after the restore, so an unset timeout stays 0 across resumes.
        if (!timeoutIsSet) {
            timeout = 0L;
        }
        switch (state) {
            case 0:
                // The listener is read and checked once, in state 0; isListener is saved in the
                // frame, so a resumed call takes the same branch even if the field changed
                // meanwhile.
                listener = this.get("queueListener");
                isListener = TypeChecker.checkIsType(listener, ___init.$type$QueueListener);
                errorMessage = "Queue receiver is not properly initialized";
            case 1:
                // Without a listener only this log step runs before the receive; states 2, 3 and 4
                // each test isListener and fall straight through.
                if (!isListener) {
                    state = 1;
                    // A resume after a blocked print clears the flag instead of printing twice.
                    if (strand.blockedOnExtern) {
                        strand.blockedOnExtern = false;
                    } else {
                        natives.printInfo(strand, errorMessage, true);
                    }
                    if (strand.yield) {
                        break;
                    }
                }
            case 2:
                if (isListener) {
                    state = 2;
                    // The session is read before validation, and a resume into state 2 reads it
                    // and validates the destination again.
                    session = (ObjectValue) ((ObjectValue) listener).get("session");
                    queue_receiver.validateQueue(strand, destination, true);
                    if (strand.yield) {
                        break;
                    }
                    // The listener's own selector is reused, so the new receiver gets the same
                    // selector the listener passes in its own __init.
                    messageSelector = (String) ((ObjectValue) listener).get("messageSelector");
                }
            case 3:
                if (isListener) {
                    // This creates a receiver on the listener for the given destination instead of
                    // the listener's queue, going through the listener's dispatcher so a resume
                    // does not create it twice.
                    state = 3;
                    ((ObjectValue) listener).call(strand, "createQueueReceiver",
                            new Object[]{session, true, messageSelector, true, destination, true});
                    if (strand.yield) {
                        break;
                    }
                    // For a destination whose destinationName is orders, the log line reads
                    // Message receiver created for queue orders.
                    createdMessage = "Message receiver created for queue " + destination.get("destinationName");
                }
            case 4:
                if (isListener) {
                    state = 4;
                    if (strand.blockedOnExtern) {
                        strand.blockedOnExtern = false;
                    } else {
                        natives.printInfo(strand, createdMessage, true);
                    }
                    if (strand.yield) {
                        break;
                    }
                }
            case 5:
                state = 5;
                // The timeout is boxed into the argument array and the dispatcher converts it back
                // with anyToInt; going through call gives a resumed strand the stored native
                // result.
                receiveResult = this.call(strand, "receive", new Object[]{timeout, true});
                if (strand.yield) {
                    break;
                }
                // Closing uses the field's current value, not the listener read at the start.
                currentListener = this.get("queueListener");
            case 6:
                // The receiver is closed only when the field holds a QueueListener at this point;
                // passing this caller lets the listener close this caller's receiver.
                if (TypeChecker.checkIsType(currentListener, ___init.$type$QueueListener)) {
                    state = 6;
                    ((ObjectValue) currentListener).call(strand, "closeQueueReceiver", new Object[]{this, true});
                    if (strand.yield) {
                        break;
                    }
                }
                // Only the receive result is returned.
                return receiveResult;
            default:
                break;
        }
        // Reached only after a break; every argument with its flag and every local are saved with
        // the state, as the restore at the top expects.
        QueueReceiverCaller_receiveFromFrame frame = new QueueReceiverCaller_receiveFromFrame();
        frame._1 = destination;
        frame._syn0 = destinationIsSet;
        frame._2 = timeout;
        frame._syn1 = timeoutIsSet;
        frame._3 = listener;
        frame._4 = isListener;
        frame._5 = session;
        frame._6 = messageSelector;
        frame._7 = errorMessage;
        frame._8 = createdMessage;
        frame._9 = receiveResult;
        frame._10 = currentListener;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // A yielded call returns null; the receive result is returned only by the resumed run that
        // completes.
        return null;
    }

    @Override
    public Object call(Strand strand, String functionName, Object[] args) {
        switch (functionName) {
            case "__init":
                __init(strand);
                return null;
            case "receive":
                // A strand resumed after a parked native call gets its result, not a second
                // message.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                // anyToInt converts the boxed timeout, so the long that receiveFrom puts into the
                // array arrives as the long parameter.
                return receive(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1]);
            case "receiveFrom":
                // Arguments come as destination, flag, timeout, flag; receiveFrom has no
                // blockedOnExtern check here because it handles resumes through its own frame.
                return receiveFrom(strand, (ObjectValue) args[0], (Boolean) args[1], TypeChecker.anyToInt(args[2]),
                        (Boolean) args[3]);
            case "acknowledge":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return acknowledge(strand, (ObjectValue) args[0], (Boolean) args[1]);
        }
        throw new BLangRuntimeException("No such field or method: " + functionName);
    }

    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "queueListener":
                return queueListener;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        // Any value passing checkFieldUpdate is stored without a cast, which is why receiveFrom
        // checks its type before use.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "queueListener":
                queueListener = value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
