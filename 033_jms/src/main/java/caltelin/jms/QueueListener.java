/*
 * A listener object for a JMS queue whose four fields are reached only through get and set by
 * name, and whose methods are reached through call by name. __init builds a QueueReceiverCaller,
 * points it back at this listener, takes or builds a Session and, for a queue given by name,
 * creates the receiver. __stop and getCallerActions read the caller that __init stored, so they
 * rely on __init having run. The __ methods share one resumable shape: check cancellation, pop and
 * restore their frame when resumeIndex is above zero, jump to the saved state, and on a yield push
 * a fresh frame and return.
 */
package caltelin.jms;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.nativeimpl.endpoint.queue.receiver.CloseQueueReceiver;
import org.ballerinalang.net.jms.nativeimpl.endpoint.queue.receiver.CreateQueueReceiver;
import org.ballerinalang.net.jms.nativeimpl.endpoint.queue.receiver.RegisterMessageListener;
import org.ballerinalang.net.jms.nativeimpl.endpoint.queue.receiver.Start;

/**
 * Listener object for a JMS queue, the queue counterpart of TopicListener. The methods whose
 * names start with __ can suspend the strand; the others forward to the native receiver helpers.
 */
public class QueueListener extends AbstractObjectValue implements ObjectValue {

    /**
     * Backing fields for the names handled by get and set; they stay null until __init sets them,
     * so getCallerActions before __init returns null.
     */
    ObjectValue consumerActions;
    ObjectValue session;
    String messageSelector;
    String identifier;

    public QueueListener(BObjectType type) {
        super(type);
    }

    /**
     * Builds the caller, then takes or creates the session, then creates the receiver when the
     * queue is given by name. Each step that can yield has its own state, so a resumed call skips
     * the steps that already finished.
     */
    public void __init(Strand strand, Object options, boolean optionsIsSet, Object destination,
            boolean destinationIsSet, String messageSelector, boolean messageSelectorIsSet, String identifier,
            boolean identifierIsSet) {
        // A cancelled strand throws before any state is restored or any object is built.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue caller = null;
        boolean isSession = false;
        ObjectValue connection = null;
        MapValue connectionConfig = null;
        ObjectValue newSession = null;
        MapValue sessionConfig = null;
        int state = 0;
        // A resume pops the frame this method pushed, so the arguments passed in are replaced by
        // the saved ones, along with every local and the step to continue from.
        if (strand.resumeIndex > 0) {
            QueueListener___initFrame frame = (QueueListener___initFrame) strand.frames[--strand.resumeIndex];
            options = frame._1;
            optionsIsSet = frame._syn0;
            destination = frame._2;
            destinationIsSet = frame._syn1;
            messageSelector = frame._3;
            messageSelectorIsSet = frame._syn2;
            identifier = frame._4;
            identifierIsSet = frame._syn3;
            caller = frame._5;
            isSession = frame._6;
            connection = frame._7;
            connectionConfig = frame._8;
            newSession = frame._9;
            sessionConfig = frame._10;
            state = frame.state;
        }
        // As in TopicListener: no destination is nil, and the selector defaults to "" (the
        // identifier too).
        if (!destinationIsSet) {
            destination = null;
        }
        if (!messageSelectorIsSet) {
            messageSelector = "";
        }
        if (!identifierIsSet) {
            identifier = "";
        }
        // The loop exists so that the continue for a given Session re-enters the switch at state
        // 3; each break out of the switch leads to the frame save below.
        while (true) {
            switch (state) {
                case 0:
                    // The caller is created only in state 0; a resume at state 1 keeps the
                    // restored caller and repeats just its __init.
                    caller = new QueueReceiverCaller((BObjectType) ___init.$type$QueueReceiverCaller);
                case 1:
                    // The state is stored before each call that can yield, so the saved frame
                    // names that call as the step to repeat.
                    state = 1;
                    caller.call(strand, "__init", new Object[0]);
                    if (strand.yield) {
                        break;
                    }
                    // These stores happen only after the caller's __init returned without
                    // yielding, so a yielded first attempt leaves the fields untouched.
                    this.set("consumerActions", caller);
                    this.set("messageSelector", messageSelector);
                    this.set("identifier", identifier);
                    // The caller gets a reference back to this listener.
                    ((ObjectValue) this.get("consumerActions")).set("queueListener", this);
                    // Any options value that is not a Session goes down the configuration path
                    // below, which casts it to MapValue.
                    isSession = TypeChecker.checkIsType(options, ___init.$type$Session);
                    if (isSession) {
                        // A given Session is used as it is.
                        this.set("session", options);
                        state = 3;
                        continue;
                    }
                    // Otherwise a Connection and a Session are built from the configuration map; a
                    // missing key throws.
                    connection = new Connection((BObjectType) ___init.$type$Connection);
                    // A fresh ConnectionConfiguration already holds nil username and password, so
                    // only these four keys are copied from options.
                    connectionConfig = new ConnectionConfiguration(___init.$type$ConnectionConfiguration);
                    MapUtils.handleMapStore(connectionConfig, "initialContextFactory",
                            ((MapValue) options).getOrThrow("initialContextFactory"));
                    MapUtils.handleMapStore(connectionConfig, "providerUrl",
                            ((MapValue) options).getOrThrow("providerUrl"));
                    MapUtils.handleMapStore(connectionConfig, "connectionFactoryName",
                            ((MapValue) options).getOrThrow("connectionFactoryName"));
                    MapUtils.handleMapStore(connectionConfig, "properties",
                            ((MapValue) options).getOrThrow("properties"));
                case 2:
                    state = 2;
                    // Each argument is followed by true as its is-set flag, the convention the
                    // dispatchers in this document expect.
                    connection.call(strand, "__init", new Object[]{connectionConfig, true});
                    if (strand.yield) {
                        break;
                    }
                    // The session is built only after the connection's __init finished, and it is
                    // handed that connection plus a configuration holding the acknowledgement
                    // mode.
                    newSession = new Session((BObjectType) ___init.$type$Session);
                    sessionConfig = new SessionConfiguration(___init.$type$SessionConfiguration);
                    MapUtils.handleMapStore(sessionConfig, "acknowledgementMode",
                            ((MapValue) options).getOrThrow("acknowledgementMode"));
                // State numbers do not follow execution order: a configuration map runs states 0,
                // 1, 2, 4, 3, 5 by fall-through, while a given Session runs 0 and 1, then jumps to
                // 3 and 5.
                case 4:
                    state = 4;
                    newSession.call(strand, "__init", new Object[]{connection, true, sessionConfig, true});
                    if (strand.yield) {
                        break;
                    }
                    // The session field is set only once the new session's __init completed; in
                    // the Session path it was set before the jump to state 3.
                    this.set("session", newSession);
                case 3:
                    // A receiver is only created for a queue given by name.
                    if (!TypeChecker.checkIsType(destination, BTypes.typeString)) {
                        // Returning here leaves the caller and session in place; with no
                        // destination given, destination is nil and this branch is taken.
                        return;
                    }
                case 5:
                    state = 5;
                    // The receiver is created through call rather than directly, so that on a
                    // resume the dispatcher can return without creating it twice; it uses the
                    // session field, which both paths have set.
                    this.call(strand, "createQueueReceiver",
                            new Object[]{this.get("session"), true, messageSelector, true, destination, true});
                    if (strand.yield) {
                        break;
                    }
                    return;
                default:
                    break;
            }
            // Reached only after a break: every argument with its set flag and every local are
            // saved together with the state, matching the restore above field for field.
            QueueListener___initFrame frame = new QueueListener___initFrame();
            frame._1 = options;
            frame._syn0 = optionsIsSet;
            frame._2 = destination;
            frame._syn1 = destinationIsSet;
            frame._3 = messageSelector;
            frame._syn2 = messageSelectorIsSet;
            frame._4 = identifier;
            frame._syn3 = identifierIsSet;
            frame._5 = caller;
            frame._6 = isSession;
            frame._7 = connection;
            frame._8 = connectionConfig;
            frame._9 = newSession;
            frame._10 = sessionConfig;
            frame.state = state;
            // The push increments resumeIndex while the restore decrements it, so frames come back
            // off the strand in reverse order of saving.
            strand.frames[strand.resumeIndex++] = frame;
            return;
        }
    }

    /**
     * Registers the service as the message listener. The name is only defaulted and never passed
     * on.
     */
    public Object __attach(Strand strand, ObjectValue service, boolean serviceIsSet, Object name, boolean nameIsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object nameDefault = null;
        Object nameDefault1 = null;
        ObjectValue self = null;
        ObjectValue serviceArg = null;
        Object callResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            QueueListener___attachFrame frame = (QueueListener___attachFrame) strand.frames[--strand.resumeIndex];
            service = frame._1;
            serviceIsSet = frame._syn0;
            name = frame._2;
            nameIsSet = frame._syn1;
            nameDefault = frame._3;
            nameDefault1 = frame._4;
            self = frame._5;
            serviceArg = frame._6;
            callResult = frame._7;
            state = frame.state;
        }
        if (!nameIsSet) {
            name = nameDefault = nameDefault1 = null;
        }
        switch (state) {
            case 0:
                // The copies are taken in state 0 and saved in the frame, so a resume at state 1
                // calls the same listener with the same service.
                self = this;
                serviceArg = service;
            case 1:
                state = 1;
                // Going through call lets the dispatcher hand a resumed strand the native result
                // stored on it instead of registering the service a second time.
                callResult = self.call(strand, "registerListener", new Object[]{serviceArg, true});
                if (strand.yield) {
                    break;
                }
            // State 2 is never assigned in this method; the case is reached only by falling
            // through from a call that did not yield.
            case 2:
                return callResult;
            default:
                break;
        }
        QueueListener___attachFrame frame = new QueueListener___attachFrame();
        frame._1 = service;
        frame._syn0 = serviceIsSet;
        frame._2 = name;
        frame._syn1 = nameIsSet;
        frame._3 = nameDefault;
        frame._4 = nameDefault1;
        frame._5 = self;
        frame._6 = serviceArg;
        frame._7 = callResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // A yielded call returns null here; the real result comes back when the strand resumes and
        // repeats state 1.
        return null;
    }

    public Object registerListener(Strand strand, ObjectValue service, boolean serviceIsSet) {
        // The is-set flag is ignored; the native receives this listener and the service.
        return RegisterMessageListener.registerListener(strand, this, service);
    }

    public void createQueueReceiver(Strand strand, ObjectValue session, boolean sessionIsSet, String messageSelector,
            boolean messageSelectorIsSet, Object destination, boolean destinationIsSet) {
        // The is-set flags are dropped; the native gets this listener, the session, the selector
        // and the destination, which may be any value.
        CreateQueueReceiver.createQueueReceiver(strand, this, session, messageSelector, destination);
    }

    /**
     * Starts delivery to the registered service through the native start.
     */
    public Object __start(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue self = null;
        Object callResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            QueueListener___startFrame frame = (QueueListener___startFrame) strand.frames[--strand.resumeIndex];
            self = frame._1;
            callResult = frame._2;
            state = frame.state;
        }
        // Same single-call shape as __attach: state 0 captures this, state 1 calls the native
        // start through call, and falling into case 2 returns its result.
        switch (state) {
            case 0:
                self = this;
            case 1:
                state = 1;
                callResult = self.call(strand, "start", new Object[0]);
                if (strand.yield) {
                    break;
                }
            case 2:
                return callResult;
            default:
                break;
        }
        QueueListener___startFrame frame = new QueueListener___startFrame();
        frame._1 = self;
        frame._2 = callResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    public Object start(Strand strand) {
        return Start.start(strand, this);
    }

    /**
     * This method saves no frame and has no yield check; before __init has run it returns null.
     */
    public ObjectValue getCallerActions(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        return (ObjectValue) this.get("consumerActions");
    }

    /**
     * Closes the receiver of this listener's caller through the native closeQueueReceiver.
     */
    public Object __stop(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue self = null;
        Object callResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            QueueListener___stopFrame frame = (QueueListener___stopFrame) strand.frames[--strand.resumeIndex];
            self = frame._1;
            callResult = frame._2;
            state = frame.state;
        }
        switch (state) {
            case 0:
                self = this;
            case 1:
                state = 1;
                // The caller stored by __init is the one whose receiver is closed; the field is
                // read when state 1 runs, so a resume reads it again.
                callResult = self.call(strand, "closeQueueReceiver", new Object[]{self.get("consumerActions"), true});
                if (strand.yield) {
                    break;
                }
            case 2:
                return callResult;
            default:
                break;
        }
        QueueListener___stopFrame frame = new QueueListener___stopFrame();
        frame._1 = self;
        frame._2 = callResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    public void closeQueueReceiver(Strand strand, ObjectValue caller, boolean callerIsSet) {
        // The is-set flag is dropped; the native receives this listener and the caller.
        CloseQueueReceiver.closeQueueReceiver(strand, this, caller);
    }

    /**
     * Dispatch by method name, with a boolean flag after each argument. A native case hands a
     * strand resumed after a parked call the stored result instead of running again.
     */
    @Override
    public Object call(Strand strand, String methodName, Object[] args) {
        // Arguments arrive as value and flag pairs in parameter order, so __init takes eight
        // entries, for example {options, true, "orders", true, null, false, null, false}, with
        // each flag unboxed from Boolean.
        switch (methodName) {
            case "__init":
                __init(strand, args[0], (Boolean) args[1], args[2], (Boolean) args[3], (String) args[4],
                        (Boolean) args[5], (String) args[6], (Boolean) args[7]);
                return null;
            case "__attach":
                return __attach(strand, (ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
            case "__start":
                return __start(strand);
            case "__stop":
                return __stop(strand);
            case "getCallerActions":
                return getCallerActions(strand);
            case "registerListener":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return registerListener(strand, (ObjectValue) args[0], (Boolean) args[1]);
            case "createQueueReceiver":
                // For the void natives the resumed case returns null rather than the stored return
                // value.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                createQueueReceiver(strand, (ObjectValue) args[0], (Boolean) args[1], (String) args[2],
                        (Boolean) args[3], args[4], (Boolean) args[5]);
                return null;
            case "start":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return start(strand);
            case "closeQueueReceiver":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                closeQueueReceiver(strand, (ObjectValue) args[0], (Boolean) args[1]);
                return null;
        }
        // Names without a case, including field names, throw a runtime exception.
        throw new BLangRuntimeException("No such field or method: " + methodName);
    }

    @Override
    public Object get(String fieldName) {
        // Only the four declared fields are readable; any other name falls out of the switch and
        // throws.
        switch (fieldName) {
            case "consumerActions":
                return consumerActions;
            case "session":
                return session;
            case "messageSelector":
                return messageSelector;
            case "identifier":
                return identifier;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs before any field changes; a value that passes it is then cast to
        // the field's type.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "consumerActions":
                consumerActions = (ObjectValue) value;
                return;
            case "session":
                session = (ObjectValue) value;
                return;
            case "messageSelector":
                messageSelector = (String) value;
                return;
            case "identifier":
                identifier = (String) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
