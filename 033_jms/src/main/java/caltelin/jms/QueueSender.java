/*
 * Implements a queue sender object whose methods run as resumable state machines on a Strand. When
 * a nested call sets strand.yield, the method copies its parameters, locals and current state into
 * a frame object, pushes it onto strand.frames and returns. On the next entry it pops that frame
 * and jumps back to the saved state. __init sets the session field, either to a given Session or
 * to a Session built on a freshly initialized Connection, and calls initQueueSender when the
 * destination is a string; sendTo validates a queue, reinitializes the sender on the stored
 * session and then sends, while call, get and set route by name to these methods and to the one
 * session field.
 */
package caltelin.jms;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.nativeimpl.endpoint.queue.sender.InitQueueSender;
import org.ballerinalang.net.jms.nativeimpl.endpoint.queue.sender.action.Send;

/**
 * {@code QueueSender} represents a JMS destination sender of ballerina.
 */
public class QueueSender extends AbstractObjectValue implements ObjectValue {

    /**
     * Passes the object type to the base class; the session field stays null until __init or set
     * stores a value in it.
     */
    public QueueSender(BObjectType type) {
        super(type);
    }

    /**
     * Session the sender works through; __init writes it through set and both __init and sendTo
     * read it back through get under the key "session".
     */
    ObjectValue session;

    /**
     * Delegates to the external InitQueueSender.initQueueSender with this object as the sender;
     * the two flag arguments fill out the call signature but are not passed on.
     */
    public void initQueueSender(Strand strand, ObjectValue endpointClient, boolean endpointClientFlag, Object destination, boolean destinationFlag) {
        InitQueueSender.initQueueSender(strand, this, endpointClient, destination);
    }

    /**
     * Delegates to the external Send.send with this object as the sender and returns its result to
     * the caller unchanged.
     */
    public Object send(Strand strand, ObjectValue message, boolean messageFlag) {
        return Send.send(strand, this, message);
    }

    /**
     * Sends a message to a given destination in three resumable steps: validate it as a queue
     * (state 1), rerun initQueueSender with the stored session and that destination (state 3),
     * then call send (state 5). Each step records its state before its call, so if the call
     * yields, the frame saved below lets a later entry skip the steps already finished.
     */
    public Object sendTo(Strand strand, ObjectValue destination, boolean destinationFlag, ObjectValue message, boolean messageFlag) {
        // Records that this call waits on no channels before any work starts.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops here with a cancelled-future error, before any frame is popped
        // or state changed.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local starts null and only holds a meaningful value for the steps already run or
        // restored from a frame.
        ObjectValue queue_1 = null;
        Object queue$store$0 = null;
        ObjectValue session_1 = null;
        ObjectValue connection_1 = null;
        ObjectValue session$impl$2 = null;
        String $session$str$0 = null;
        ObjectValue destination$impl$6 = null;
        Object destination$store$0 = null;
        ObjectValue message$impl$9 = null;
        ObjectValue message$impl$10 = null;
        Object $ret$var = null;
        // Selects the switch case to enter: 0 on a fresh call, otherwise the state saved in the
        // popped frame.
        int state = 0;
        // Resume from a previously suspended frame
        if (strand.resumeIndex > 0) {
            // resumeIndex counts saved frames, so it is decremented before indexing; the frame on
            // top must be of this method's frame type or the cast fails.
            final QueueSender_sendToFrame frame = (QueueSender_sendToFrame) strand.frames[--strand.resumeIndex];
            destination = frame._1;
            destinationFlag = frame._syn0;
            message = frame._2;
            messageFlag = frame._syn1;
            queue_1 = frame._3;
            queue$store$0 = frame._4;
            session_1 = frame._5;
            connection_1 = frame._6;
            session$impl$2 = frame._7;
            $session$str$0 = frame._8;
            destination$impl$6 = frame._9;
            destination$store$0 = frame._10;
            message$impl$9 = frame._11;
            message$impl$10 = frame._12;
            $ret$var = frame._13;
            state = frame.state;
        }
        Object $returnValue$ = null;
        // The loop body runs once: each path through it either returns inside the switch or breaks
        // out into the suspend code, which returns too.
        while (true) {
            switch (state) {
                // Cases fall through on purpose, so a fresh call runs every step in order while a
                // resumed call starts at the step that yielded.
                case 0:
                    queue_1 = destination;
                    queue$store$0 = null;
                case 1:
                    state = 1;
                    // If validation yields, state 1 is saved and validation is retried on resume;
                    // the locals set below are computed only once it completes.
                    queue_receiver.validateQueue(strand, queue_1, true);
                    if (strand.yield) {
                        break;
                    }
                    session_1 = this;
                    connection_1 = this;
                    $session$str$0 = "session";
                    // Reads the session field through the named-field accessor; it is null if no
                    // session was ever stored.
                    session$impl$2 = (ObjectValue) connection_1.get($session$str$0);
                    destination$impl$6 = destination;
                    destination$store$0 = null;
                case 2:
                case 3:
                    // Setting state 3 before the call means a yield inside it resumes at this same
                    // call, with session$impl$2 and destination$impl$6 restored from the frame.
                    state = 3;
                    ObjectValue strandVal = (ObjectValue) session_1;
                    // Arguments alternate with their flags, each flag true to mark the argument as
                    // given: the stored session, then the new destination.
                    Object[] paramFeed = new Object[4];
                    paramFeed[0] = session$impl$2;
                    paramFeed[1] = true;
                    paramFeed[2] = destination$impl$6;
                    paramFeed[3] = true;
                    // Because session_1 is this object, the call goes through this class's call
                    // method, which returns at once when the strand is coming back from a blocked
                    // external call.
                    strandVal.call(strand, "initQueueSender", paramFeed);
                    if (strand.yield) {
                        break;
                    }
                    // send is also dispatched through call on this object, so the message goes
                    // through the sender just reinitialized with the new destination.
                    message$impl$9 = this;
                    message$impl$10 = message;
                case 4:
                case 5:
                    state = 5;
                    ObjectValue strandVal2 = (ObjectValue) message$impl$9;
                    Object[] paramFeed2 = new Object[2];
                    paramFeed2[0] = message$impl$10;
                    paramFeed2[1] = true;
                    // The result is held in $ret$var, which the frame keeps, so a value present at
                    // suspension is still there when the method resumes.
                    $ret$var = strandVal2.call(strand, "send", paramFeed2);
                    if (strand.yield) {
                        break;
                    }
                    $returnValue$ = $ret$var;
                // States 6 to 9 and the fall-through from a completed send all return the stored
                // result.
                case 6:
                case 7:
                case 8:
                case 9:
                    return $returnValue$;
            }
            // Suspend: store the locals so the call can be resumed later
            QueueSender_sendToFrame fr = new QueueSender_sendToFrame();
            fr._1 = destination;
            fr._syn0 = destinationFlag;
            fr._2 = message;
            fr._syn1 = messageFlag;
            fr._3 = queue_1;
            fr._4 = queue$store$0;
            fr._5 = session_1;
            fr._6 = connection_1;
            fr._7 = session$impl$2;
            fr._8 = $session$str$0;
            fr._9 = destination$impl$6;
            fr._10 = destination$store$0;
            fr._11 = message$impl$9;
            fr._12 = message$impl$10;
            fr._13 = $ret$var;
            fr.state = state;
            // Stores then increments, the mirror of the pre-decrement on resume, so nested
            // suspended calls unwind in last-in, first-out order.
            strand.frames[strand.resumeIndex++] = fr;
            return $returnValue$;
        }
    }

    /**
     * Sets the sender up from config and an optional destination. A Session passed as config is
     * stored directly; any other config is read as a map whose initialContextFactory, providerUrl,
     * connectionFactoryName and properties build a Connection initialized at state 5, then a
     * Session on it with acknowledgementMode, initialized at state 7 and stored. Last, only when
     * destination is a string, initQueueSender runs with the stored session at state 13.
     */
    public void __init(Strand strand, Object config, boolean configFlag, Object destination, boolean destinationFlag) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object destinationArg = null;
        Object defaultDestination = null;
        boolean isSessionConfig = false;
        Object configValue = null;
        ObjectValue sessionArg = null;
        Object sessionArgSource = null;
        ObjectValue sessionHolder = null;
        String sessionFieldKey = null;
        ObjectValue connection = null;
        ObjectValue connectionTemp = null;
        ObjectValue newConnection = null;
        ObjectValue connectionCallee = null;
        MapValue connectionConfig = null;
        String contextFactoryKey = null;
        String contextFactory = null;
        MapValue contextFactoryConfig = null;
        Object contextFactorySource = null;
        String contextFactoryLookupKey = null;
        String providerUrlKey = null;
        String providerUrl = null;
        MapValue providerUrlConfig = null;
        Object providerUrlSource = null;
        String providerUrlLookupKey = null;
        String factoryNameKey = null;
        String factoryName = null;
        MapValue factoryNameConfig = null;
        Object factoryNameSource = null;
        String factoryNameLookupKey = null;
        String propertiesKey = null;
        MapValue properties = null;
        MapValue propertiesConfig = null;
        Object propertiesSource = null;
        String propertiesLookupKey = null;
        Object connectionInitResult = null;
        ObjectValue initializedConnection = null;
        ObjectValue sessionTemp = null;
        ObjectValue newSession = null;
        ObjectValue sessionCallee = null;
        ObjectValue sessionConnection = null;
        MapValue sessionConfig = null;
        String ackModeKey = null;
        String ackMode = null;
        MapValue ackModeConfig = null;
        Object ackModeSource = null;
        String ackModeLookupKey = null;
        Object sessionInitResult = null;
        ObjectValue initializedSession = null;
        ObjectValue sessionOwner = null;
        String sessionStoreKey = null;
        boolean isStringDestination = false;
        Object destinationValue = null;
        ObjectValue senderCallee = null;
        ObjectValue senderSession = null;
        ObjectValue sessionSource = null;
        String sessionLookupKey = null;
        Object castDestination = null;
        String destinationName = null;
        Object destinationSource = null;
        Object senderInitResult = null;
        Object unusedResult = null;
        int state = 0;
        // Resume from a previously suspended frame
        if (strand.resumeIndex > 0) {
            // Pops this method's saved frame and restores every parameter and local, including
            // both flags and the state.
            final QueueSender___initFrame frame = (QueueSender___initFrame) strand.frames[--strand.resumeIndex];
            config = frame._1;
            configFlag = frame._syn0;
            destination = frame._2;
            destinationFlag = frame._syn1;
            destinationArg = frame._3;
            defaultDestination = frame._4;
            isSessionConfig = frame._5;
            configValue = frame._6;
            sessionArg = frame._7;
            sessionArgSource = frame._8;
            sessionHolder = frame._9;
            sessionFieldKey = frame._10;
            connection = frame._11;
            connectionTemp = frame._12;
            newConnection = frame._13;
            connectionCallee = frame._14;
            connectionConfig = frame._15;
            contextFactoryKey = frame._16;
            contextFactory = frame._17;
            contextFactoryConfig = frame._18;
            contextFactorySource = frame._19;
            contextFactoryLookupKey = frame._20;
            providerUrlKey = frame._21;
            providerUrl = frame._22;
            providerUrlConfig = frame._23;
            providerUrlSource = frame._24;
            providerUrlLookupKey = frame._25;
            factoryNameKey = frame._26;
            factoryName = frame._27;
            factoryNameConfig = frame._28;
            factoryNameSource = frame._29;
            factoryNameLookupKey = frame._30;
            propertiesKey = frame._31;
            properties = frame._32;
            propertiesConfig = frame._33;
            propertiesSource = frame._34;
            propertiesLookupKey = frame._35;
            connectionInitResult = frame._36;
            initializedConnection = frame._37;
            sessionTemp = frame._38;
            newSession = frame._39;
            sessionCallee = frame._40;
            sessionConnection = frame._41;
            sessionConfig = frame._42;
            ackModeKey = frame._43;
            ackMode = frame._44;
            ackModeConfig = frame._45;
            ackModeSource = frame._46;
            ackModeLookupKey = frame._47;
            sessionInitResult = frame._48;
            initializedSession = frame._49;
            sessionOwner = frame._50;
            sessionStoreKey = frame._51;
            isStringDestination = frame._52;
            destinationValue = frame._53;
            senderCallee = frame._54;
            senderSession = frame._55;
            sessionSource = frame._56;
            sessionLookupKey = frame._57;
            castDestination = frame._58;
            destinationName = frame._59;
            destinationSource = frame._60;
            senderInitResult = frame._61;
            unusedResult = frame._62;
            state = frame.state;
        }
        // The destination defaults to nil when it is not given
        if (!destinationFlag) {
            defaultDestination = null;
            destinationArg = defaultDestination;
            destination = destinationArg;
        }
        // Three nested labelled blocks act as jumps: break initSender goes to the initQueueSender
        // call, break finish goes to the plain return, and break suspend goes to the frame-saving
        // code.
        suspend:
        {
            finish:
            {
                initSender:
                {
                    switch (state) {
                        case 0:
                            configValue = config;
                            // For example, a Session object passed as config makes isSessionConfig
                            // true, so case 1 stores it and skips building a connection.
                            isSessionConfig = TypeChecker.checkIsType(configValue, ___init.$type$Session);
                        case 1:
                            // With a Session config the session is stored and the destination
                            // string check computed, then the switch is left for the destination
                            // test below.
                            if (isSessionConfig) {
                                sessionArgSource = config;
                                sessionArg = (ObjectValue) sessionArgSource;
                                sessionHolder = this;
                                sessionFieldKey = "session";
                                sessionHolder.set(sessionFieldKey, sessionArg);
                                destinationValue = destination;
                                isStringDestination = TypeChecker.checkIsType(destinationValue, BTypes.typeString);
                                break;
                            }
                            // Otherwise config is cast to a map and each of its four connection
                            // settings is stored under the same key in a new
                            // ConnectionConfiguration through MapUtils.handleMapStore.
                            newConnection = new Connection((BObjectType) ___init.$type$Connection);
                            connectionTemp = newConnection;
                            connectionCallee = connectionTemp;
                            connectionConfig = new ConnectionConfiguration(___init.$type$ConnectionConfiguration);
                            contextFactoryKey = "initialContextFactory";
                            contextFactorySource = config;
                            contextFactoryConfig = (MapValue) contextFactorySource;
                            contextFactoryLookupKey = "initialContextFactory";
                            contextFactory = (String) contextFactoryConfig.getOrThrow(contextFactoryLookupKey);
                            MapUtils.handleMapStore(connectionConfig, contextFactoryKey, contextFactory);
                            providerUrlKey = "providerUrl";
                            providerUrlSource = config;
                            providerUrlConfig = (MapValue) providerUrlSource;
                            providerUrlLookupKey = "providerUrl";
                            providerUrl = (String) providerUrlConfig.getOrThrow(providerUrlLookupKey);
                            MapUtils.handleMapStore(connectionConfig, providerUrlKey, providerUrl);
                            factoryNameKey = "connectionFactoryName";
                            factoryNameSource = config;
                            factoryNameConfig = (MapValue) factoryNameSource;
                            factoryNameLookupKey = "connectionFactoryName";
                            factoryName = (String) factoryNameConfig.getOrThrow(factoryNameLookupKey);
                            MapUtils.handleMapStore(connectionConfig, factoryNameKey, factoryName);
                            propertiesKey = "properties";
                            propertiesSource = config;
                            propertiesConfig = (MapValue) propertiesSource;
                            propertiesLookupKey = "properties";
                            properties = (MapValue) propertiesConfig.getOrThrow(propertiesLookupKey);
                            MapUtils.handleMapStore(connectionConfig, propertiesKey, properties);
                            connectionInitResult = null;
                        case 4:
                        case 5: {
                            // Setting state 5 before the connection's __init makes a yield resume
                            // at this call, with connectionCallee and connectionConfig restored
                            // from the frame.
                            state = 5;
                            ObjectValue strandVal = (ObjectValue) connectionCallee;
                            Object[] paramFeed = new Object[2];
                            paramFeed[0] = connectionConfig;
                            paramFeed[1] = true;
                            strandVal.call(strand, "__init", paramFeed);
                            if (strand.yield) {
                                break suspend;
                            }
                            initializedConnection = connectionTemp;
                            connection = initializedConnection;
                            // The session is built only after the connection has initialized,
                            // since that connection is the first argument of the session's __init.
                            newSession = new Session((BObjectType) ___init.$type$Session);
                            sessionTemp = newSession;
                            sessionCallee = sessionTemp;
                            sessionConnection = connection;
                            sessionConfig = new SessionConfiguration(___init.$type$SessionConfiguration);
                            ackModeKey = "acknowledgementMode";
                            ackModeSource = config;
                            ackModeConfig = (MapValue) ackModeSource;
                            ackModeLookupKey = "acknowledgementMode";
                            // acknowledgementMode is the only setting stored in the
                            // SessionConfiguration.
                            ackMode = (String) ackModeConfig.getOrThrow(ackModeLookupKey);
                            MapUtils.handleMapStore(sessionConfig, ackModeKey, ackMode);
                            sessionInitResult = null;
                        }
                        case 6:
                        case 7: {
                            // State 7 plays the same role for the session's __init, whose
                            // arguments are the connection and the session configuration, each
                            // followed by a true flag.
                            state = 7;
                            ObjectValue strandVal = (ObjectValue) sessionCallee;
                            Object[] paramFeed = new Object[4];
                            paramFeed[0] = sessionConnection;
                            paramFeed[1] = true;
                            paramFeed[2] = sessionConfig;
                            paramFeed[3] = true;
                            strandVal.call(strand, "__init", paramFeed);
                            if (strand.yield) {
                                break suspend;
                            }
                            initializedSession = sessionTemp;
                            sessionOwner = this;
                            sessionStoreKey = "session";
                            // Stores the initialized session through set, which runs
                            // checkFieldUpdate before assigning the field.
                            sessionOwner.set(sessionStoreKey, initializedSession);
                        }
                        // The built-session path falls through here, and resume states 2, 3, 8 and
                        // 9 also enter here, all reaching the string test on the destination.
                        case 8:
                        case 9:
                        case 2:
                        case 3:
                            destinationValue = destination;
                            isStringDestination = TypeChecker.checkIsType(destinationValue, BTypes.typeString);
                            break;
                        // Higher states jump straight to later points: 10 and 11 to the
                        // destination test, 12 and 13 to the initQueueSender call, 14 to 16 to the
                        // plain return, 17 to 19 return at once, and any other state saves a
                        // frame.
                        case 10:
                        case 11:
                            break;
                        case 12:
                        case 13:
                            break initSender;
                        case 14:
                        case 15:
                        case 16:
                            break finish;
                        case 17:
                        case 18:
                        case 19:
                            return;
                        default:
                            break suspend;
                    }
                    // Only a queue name given as a string initializes the sender here
                    if (!isStringDestination) {
                        break finish;
                    }
                    senderCallee = this;
                    sessionSource = this;
                    sessionLookupKey = "session";
                    // Reads the session back through get, so the Session-config path and the
                    // built-session path both pass the same stored value to initQueueSender.
                    senderSession = (ObjectValue) sessionSource.get(sessionLookupKey);
                    destinationSource = destination;
                    destinationName = (String) destinationSource;
                    BType[] memberTypes = new BType[2];
                    memberTypes[0] = BTypes.typeString;
                    memberTypes[1] = ___init.$type$Destination;
                    // Casts the queue name to the union of string and the Destination type, the
                    // form in which it is passed to initQueueSender.
                    castDestination = TypeChecker.checkCast(destinationName, new BUnionType(memberTypes));
                    senderInitResult = null;
                }
                // State 13 is set before the call so that a yield resumes through case 13, which
                // breaks straight out of initSender with senderCallee, senderSession and
                // castDestination restored.
                state = 13;
                ObjectValue strandVal = (ObjectValue) senderCallee;
                Object[] paramFeed = new Object[4];
                paramFeed[0] = senderSession;
                paramFeed[1] = true;
                paramFeed[2] = castDestination;
                paramFeed[3] = true;
                strandVal.call(strand, "initQueueSender", paramFeed);
                if (strand.yield) {
                    break suspend;
                }
            }
            // Reached after initQueueSender completes, or by break finish when the destination is
            // not a string.
            return;
        }
        // Suspend: store the locals so the call can be resumed later
        QueueSender___initFrame fr = new QueueSender___initFrame();
        fr._1 = config;
        fr._syn0 = configFlag;
        fr._2 = destination;
        fr._syn1 = destinationFlag;
        fr._3 = destinationArg;
        fr._4 = defaultDestination;
        fr._5 = isSessionConfig;
        fr._6 = configValue;
        fr._7 = sessionArg;
        fr._8 = sessionArgSource;
        fr._9 = sessionHolder;
        fr._10 = sessionFieldKey;
        fr._11 = connection;
        fr._12 = connectionTemp;
        fr._13 = newConnection;
        fr._14 = connectionCallee;
        fr._15 = connectionConfig;
        fr._16 = contextFactoryKey;
        fr._17 = contextFactory;
        fr._18 = contextFactoryConfig;
        fr._19 = contextFactorySource;
        fr._20 = contextFactoryLookupKey;
        fr._21 = providerUrlKey;
        fr._22 = providerUrl;
        fr._23 = providerUrlConfig;
        fr._24 = providerUrlSource;
        fr._25 = providerUrlLookupKey;
        fr._26 = factoryNameKey;
        fr._27 = factoryName;
        fr._28 = factoryNameConfig;
        fr._29 = factoryNameSource;
        fr._30 = factoryNameLookupKey;
        fr._31 = propertiesKey;
        fr._32 = properties;
        fr._33 = propertiesConfig;
        fr._34 = propertiesSource;
        fr._35 = propertiesLookupKey;
        fr._36 = connectionInitResult;
        fr._37 = initializedConnection;
        fr._38 = sessionTemp;
        fr._39 = newSession;
        fr._40 = sessionCallee;
        fr._41 = sessionConnection;
        fr._42 = sessionConfig;
        fr._43 = ackModeKey;
        fr._44 = ackMode;
        fr._45 = ackModeConfig;
        fr._46 = ackModeSource;
        fr._47 = ackModeLookupKey;
        fr._48 = sessionInitResult;
        fr._49 = initializedSession;
        fr._50 = sessionOwner;
        fr._51 = sessionStoreKey;
        fr._52 = isStringDestination;
        fr._53 = destinationValue;
        fr._54 = senderCallee;
        fr._55 = senderSession;
        fr._56 = sessionSource;
        fr._57 = sessionLookupKey;
        fr._58 = castDestination;
        fr._59 = destinationName;
        fr._60 = destinationSource;
        fr._61 = senderInitResult;
        fr._62 = unusedResult;
        fr.state = state;
        strand.frames[strand.resumeIndex++] = fr;
    }

    /**
     * Dispatches a method call by name, taking arguments from an array that alternates values with
     * their Boolean flags. Unknown names throw a BLangRuntimeException.
     */
    @Override
    public Object call(Strand strand, String methodName, Object[] args) {
        switch (methodName) {
            case "__init":
                // __init returns nothing, so the dispatcher answers null; whether it yielded is
                // seen through strand.yield, not the return value.
                __init(strand, args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
                return null;
            case "sendTo":
                return sendTo(strand, (ObjectValue) args[0], (Boolean) args[1], (ObjectValue) args[2], (Boolean) args[3]);
            case "send":
                // A strand marked blockedOnExtern is coming back after the external call finished,
                // so the mark is cleared and the stored returnValue is returned instead of sending
                // again.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return send(strand, (ObjectValue) args[0], (Boolean) args[1]);
            case "initQueueSender":
                // Same resume check as send, but initQueueSender has no result, so null is
                // returned.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                initQueueSender(strand, (ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
                return null;
        }
        throw new BLangRuntimeException("No such field or method: " + methodName);
    }

    /**
     * Gives named access to the single field; "session" is the only name accepted and any other
     * throws a BLangRuntimeException.
     */
    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "session":
                return session;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    /**
     * checkFieldUpdate sees the name and value before the switch, so whatever it rejects never
     * reaches the field; the value is cast to ObjectValue and names other than "session" throw.
     */
    @Override
    public void set(String fieldName, Object value) {
        this.checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "session":
                session = (ObjectValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

}
