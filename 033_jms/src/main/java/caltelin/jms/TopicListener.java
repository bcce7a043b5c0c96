/*
 * Implements a JMS topic listener whose lifecycle methods run on a Ballerina strand and can pause
 * and resume. __init creates a caller-actions object that points back to this listener, stores the
 * message selector, takes a Session from the options or builds a connection and session from an
 * options map, and creates a subscriber when the destination is a string. __attach, __start and
 * __stop hand off to native helpers for registering a service, starting and closing the
 * subscriber. Every method that may yield saves its locals in a frame on the strand's frame stack
 * and reloads them when re-entered. Calls between methods go through call(), and get/set give
 * access to the three fields.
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
import org.ballerinalang.net.jms.nativeimpl.endpoint.topic.subscriber.CloseSubscriber;
import org.ballerinalang.net.jms.nativeimpl.endpoint.topic.subscriber.CreateSubscriber;
import org.ballerinalang.net.jms.nativeimpl.endpoint.topic.subscriber.RegisterMessageListener;
import org.ballerinalang.net.jms.nativeimpl.endpoint.topic.subscriber.Start;

/**
 * Listener object with three fields that get/set address by name. Each resumable method uses a
 * switch on a saved state, so a call that yields can be re-entered at the same step.
 */
public class TopicListener extends AbstractObjectValue implements ObjectValue {
    /**
     * Caller-actions object created in __init, whose "topicListener" field refers back to this
     * listener. It stays null until __init reaches that step, so getCallerActions returns null
     * before then.
     */
    ObjectValue consumerActions;
    /**
     * Session used to create the subscriber: either the Session passed as options or one built by
     * __init from the options map.
     */
    ObjectValue session;
    /**
     * Message selector from __init. It is written as "" first and then overwritten with the
     * argument, which itself defaults to "" when not supplied.
     */
    String messageSelector;

    /**
     * Attaches a service by calling registerListener through call(). Each argument comes with an
     * isSecondary flag, and a false flag means the caller left it out. Returns the registration
     * result, or null when the strand yields.
     */
    public Object __attach(Strand strand, ObjectValue service, boolean service$isSecondary, Object name,
            boolean name$isSecondary) {
        // Each resumable method begins with an empty channel list and the cancel check. A
        // cancelled strand throws before any state is restored or any work is done.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object nameDefault1 = null;
        Object nameDefault2 = null;
        ObjectValue self = null;
        ObjectValue serviceArg = null;
        Object callResult = null;
        int state = 0;
        // Restore the saved locals when the strand resumes after yielding
        if (strand.resumeIndex > 0) {
            // Frames form a stack: saving does frames[resumeIndex++] and restoring does
            // frames[--resumeIndex]. An outer method saves after its inner call, so on resume it
            // pops first, re-issues the inner call, and the inner method then pops its own frame.
            TopicListener___attachFrame frame = (TopicListener___attachFrame) strand.frames[--strand.resumeIndex];
            service = frame._1;
            service$isSecondary = frame._syn0;
            name = frame._2;
            name$isSecondary = frame._syn1;
            nameDefault1 = frame._3;
            nameDefault2 = frame._4;
            self = frame._5;
            serviceArg = frame._6;
            callResult = frame._7;
            state = frame.state;
        }
        Object returnValue = null;
        // When name is not supplied it defaults to null. The two temporaries both end up null, so
        // name is null too. The name is never used further in this method.
        if (!name$isSecondary) {
            nameDefault2 = null;
            nameDefault1 = nameDefault2;
            name = nameDefault1;
        }
        // A fresh call enters at state 0 and falls through every case. A resumed call jumps
        // straight to the saved state, skipping the steps that already ran.
        switch (state) {
            case 0:
                {
                    self = this;
                    serviceArg = service;
                    int block = 0;
                }
            case 1:
                {
                    // State is set to 1 before the call, so a frame saved on yield makes the next
                    // entry repeat this call. On that repeat, call() sees blockedOnExtern and
                    // returns strand.returnValue instead of registering again.
                    state = 1;
                    Object[] args = new Object[2];
                    args[0] = serviceArg;
                    // The true flag after the service marks it as supplied, so registerListener
                    // uses the given service.
                    args[1] = true;
                    callResult = self.call(strand, "registerListener", args);
                    // On yield, breaking out of the switch skips the return and reaches the frame
                    // save below, with callResult still holding whatever the call returned.
                    if (strand.yield) {
                        break;
                    }
                    returnValue = callResult;
                }
            // Cases 2 to 5 do no work. Any entry from 0 through 5 ends at the return in case 5.
            case 2:
                {
                    int block = 2;
                }
            case 3:
                {
                    int block = 3;
                }
            case 4:
                {
                    int block = 4;
                }
            case 5:
                {
                    int block = 5;
                    return returnValue;
                }
            // A state outside 0..5 does nothing and saves a new frame with that same state.
            default:
                break;
        }
        // Save the locals so the strand can resume here
        TopicListener___attachFrame frame = new TopicListener___attachFrame();
        frame._1 = service;
        frame._syn0 = service$isSecondary;
        frame._2 = name;
        frame._syn1 = name$isSecondary;
        frame._3 = nameDefault1;
        frame._4 = nameDefault2;
        frame._5 = self;
        frame._6 = serviceArg;
        frame._7 = callResult;
        frame.state = state;
        // Pushes the frame and moves resumeIndex past it. The value returned here is ignored until
        // the strand resumes and the method runs again.
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Native registration of the service with this listener. The isSecondary flag is accepted but
     * not passed on.
     */
    public Object registerListener(Strand strand, ObjectValue service, boolean service$isSecondary) {
        return RegisterMessageListener.registerListener(strand, this, service);
    }

    /**
     * Native subscriber creation from the session, selector and destination. The three isSecondary
     * flags are not passed on.
     */
    public void createSubscriber(Strand strand, ObjectValue session, boolean session$isSecondary, String messageSelector, boolean messageSelector$isSecondary, Object destination, boolean destination$isSecondary) {
        CreateSubscriber.createSubscriber(strand, this, session, messageSelector, destination);
    }

    /**
     * Starts the listener by calling start through call(), using the same state, yield and frame
     * scheme as __attach.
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
            TopicListener___startFrame frame = (TopicListener___startFrame) strand.frames[--strand.resumeIndex];
            self = frame._1;
            callResult = frame._2;
            state = frame.state;
        }
        Object returnValue = null;
        switch (state) {
            case 0:
                {
                    self = this;
                    int block = 0;
                }
            case 1:
                state = 1;
                // State 1 is set before this call, so a resumed entry re-issues it. call() then
                // returns the result of the blocked native start from strand.returnValue.
                callResult = self.call(strand, "start", new Object[0]);
                if (strand.yield) {
                    break;
                }
                returnValue = callResult;
            case 2:
                {
                    int block = 2;
                }
            case 3:
                {
                    int block = 3;
                }
            case 4:
                {
                    int block = 4;
                }
            case 5:
                {
                    int block = 5;
                    return returnValue;
                }
            default:
                break;
        }
        TopicListener___startFrame frame = new TopicListener___startFrame();
        frame._1 = self;
        frame._2 = callResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Returns the consumerActions field. It makes no calls that could yield, so states 0 to 3
     * return directly.
     */
    public ObjectValue getCallerActions(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue savedValue = null;
        ObjectValue savedValue1 = null;
        String savedKey = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            TopicListener_getCallerActionsFrame frame = (TopicListener_getCallerActionsFrame) strand.frames[--strand.resumeIndex];
            savedValue = frame._1;
            savedValue1 = frame._2;
            savedKey = frame._3;
            state = frame.state;
        }
        ObjectValue returnValue = null;
        switch (state) {
            case 0:
                {
                    // Reads through get() rather than the field. An unset field gives null, and a
                    // non-ObjectValue would fail the cast.
                    returnValue = (ObjectValue) this.get("consumerActions");
                    int block = 0;
                }
            case 1:
                {
                    int block = 1;
                }
            case 2:
                {
                    int block = 2;
                    break;
                }
            case 3:
                break;
            // Only states other than 0..3 reach here. They push a frame holding the three
            // never-assigned locals and return null.
            default:
                {
                    TopicListener_getCallerActionsFrame frame = new TopicListener_getCallerActionsFrame();
                    frame._1 = savedValue;
                    frame._2 = savedValue1;
                    frame._3 = savedKey;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return returnValue;
                }
        }
        int block = 3;
        return returnValue;
    }

    /**
     * Stops the listener by calling closeSubscriber through call(), using the same resume scheme
     * as __start.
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
            TopicListener___stopFrame frame = (TopicListener___stopFrame) strand.frames[--strand.resumeIndex];
            self = frame._1;
            callResult = frame._2;
            state = frame.state;
        }
        Object returnValue = null;
        switch (state) {
            case 0:
                {
                    self = this;
                    int block = 0;
                }
            case 1:
                state = 1;
                // On resume at state 1 this call is repeated. call() returns the stored native
                // result instead of closing the subscriber a second time.
                callResult = self.call(strand, "closeSubscriber", new Object[0]);
                if (strand.yield) {
                    break;
                }
                returnValue = callResult;
            case 2:
                {
                    int block = 2;
                }
            case 3:
                {
                    int block = 3;
                }
            case 4:
                {
                    int block = 4;
                }
            case 5:
                {
                    int block = 5;
                    return returnValue;
                }
            default:
                break;
        }
        TopicListener___stopFrame frame = new TopicListener___stopFrame();
        frame._1 = self;
        frame._2 = callResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Native close of this listener's subscriber. Its result is what __stop returns.
     */
    public Object closeSubscriber(Strand strand) {
        return CloseSubscriber.closeSubscriber(strand, this);
    }

    /**
     * Native start of this listener's subscriber. Its result is what __start returns.
     */
    public Object start(Strand strand) {
        return Start.start(strand, this);
    }

    /**
     * Sets up the listener in order: caller actions, selector, session, then an optional
     * subscriber. The caller init, connection init, session init and subscriber creation can each
     * yield; they are tied to states 1, 7, 9 and 15. Every local is saved so any of those points
     * can be resumed.
     */
    public void __init(Strand strand, Object options, boolean options$isSecondary, Object destination, boolean destination$isSecondary, String messageSelector, boolean messageSelector$isSecondary) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object destinationDefault1 = null;
        Object destinationDefault2 = null;
        String selectorDefault = null;
        ObjectValue callerActions = null;
        ObjectValue newCaller = null;
        ObjectValue callerToInit = null;
        Object callerInitResult = null;
        ObjectValue callerActionsValue = null;
        ObjectValue selfForActions = null;
        String consumerActionsKey = null;
        String emptySelector = null;
        ObjectValue selfForSelector = null;
        String selectorKey = null;
        Object listenerRef = null;
        ObjectValue selfAsListener = null;
        ObjectValue storedCallerActions = null;
        ObjectValue selfForGet = null;
        String consumerActionsGetKey = null;
        String topicListenerKey = null;
        String selectorValue = null;
        ObjectValue selfForSelectorValue = null;
        String selectorValueKey = null;
        // Kept as an int (1 or 0) while running and stored as a boolean in the frame.
        int isSession = 0;
        Object optionsToCheck = null;
        ObjectValue givenSession = null;
        Object optionsAsSession = null;
        ObjectValue selfForSession = null;
        String sessionKey = null;
        ObjectValue connection = null;
        ObjectValue newConnectionRef = null;
        ObjectValue newConnection = null;
        ObjectValue connectionToInit = null;
        MapValue connectionConfig = null;
        String contextFactoryKey = null;
        String contextFactory = null;
        MapValue optionsMapForFactory = null;
        Object optionsForFactory = null;
        String contextFactoryLookupKey = null;
        String providerUrlKey = null;
        String providerUrl = null;
        MapValue optionsMapForUrl = null;
        Object optionsForUrl = null;
        String providerUrlLookupKey = null;
        String factoryNameKey = null;
        String factoryName = null;
        MapValue optionsMapForFactoryName = null;
        Object optionsForFactoryName = null;
        String factoryNameLookupKey = null;
        String propertiesKey = null;
        MapValue properties = null;
        MapValue optionsMapForProperties = null;
        Object optionsForProperties = null;
        String propertiesLookupKey = null;
        Object connectionInitResult = null;
        ObjectValue initializedConnection = null;
        ObjectValue newSessionRef = null;
        ObjectValue newSession = null;
        ObjectValue sessionToInit = null;
        ObjectValue sessionConnection = null;
        MapValue sessionConfig = null;
        String ackModeKey = null;
        String ackMode = null;
        MapValue optionsMapForAckMode = null;
        Object optionsForAckMode = null;
        String ackModeLookupKey = null;
        Object sessionInitResult = null;
        ObjectValue createdSession = null;
        ObjectValue selfForCreatedSession = null;
        String createdSessionKey = null;
        int isDestinationName = 0;
        Object destinationToCheck = null;
        ObjectValue selfForSubscriber = null;
        ObjectValue subscriberSession = null;
        ObjectValue selfForSessionGet = null;
        String sessionGetKey = null;
        String subscriberSelector = null;
        Object subscriberDestination = null;
        String destinationName = null;
        Object destinationValue = null;
        Object subscriberResult = null;
        Object unusedTemp = null;
        // Resume point: 0 on a fresh call, or the state saved when an earlier run yielded.
        int state = 0;
        // Restore the saved locals when the strand resumes after yielding
        if (strand.resumeIndex > 0) {
            TopicListener___initFrame frame = (TopicListener___initFrame) strand.frames[--strand.resumeIndex];
            options = frame._1;
            options$isSecondary = frame._syn0;
            destination = frame._2;
            destination$isSecondary = frame._syn1;
            messageSelector = frame._5;
            messageSelector$isSecondary = frame._syn2;
            destinationDefault1 = frame._3;
            destinationDefault2 = frame._4;
            selectorDefault = frame._6;
            callerActions = frame._7;
            newCaller = frame._8;
            callerToInit = frame._9;
            callerInitResult = frame._10;
            callerActionsValue = frame._11;
            selfForActions = frame._12;
            consumerActionsKey = frame._13;
            emptySelector = frame._14;
            selfForSelector = frame._15;
            selectorKey = frame._16;
            listenerRef = frame._17;
            selfAsListener = frame._18;
            storedCallerActions = frame._19;
            selfForGet = frame._20;
            consumerActionsGetKey = frame._21;
            topicListenerKey = frame._22;
            selectorValue = frame._23;
            selfForSelectorValue = frame._24;
            selectorValueKey = frame._25;
            // Turns the saved boolean back into 1 or 0. The same is done for isDestinationName.
            isSession = frame._26 ? 1 : 0;
            optionsToCheck = frame._27;
            givenSession = frame._28;
            optionsAsSession = frame._29;
            selfForSession = frame._30;
            sessionKey = frame._31;
            connection = frame._32;
            newConnectionRef = frame._33;
            newConnection = frame._34;
            connectionToInit = frame._35;
            connectionConfig = frame._36;
            contextFactoryKey = frame._37;
            contextFactory = frame._38;
            optionsMapForFactory = frame._39;
            optionsForFactory = frame._40;
            contextFactoryLookupKey = frame._41;
            providerUrlKey = frame._42;
            providerUrl = frame._43;
            optionsMapForUrl = frame._44;
            optionsForUrl = frame._45;
            providerUrlLookupKey = frame._46;
            factoryNameKey = frame._47;
            factoryName = frame._48;
            optionsMapForFactoryName = frame._49;
            optionsForFactoryName = frame._50;
            factoryNameLookupKey = frame._51;
            propertiesKey = frame._52;
            properties = frame._53;
            optionsMapForProperties = frame._54;
            optionsForProperties = frame._55;
            propertiesLookupKey = frame._56;
            connectionInitResult = frame._57;
            initializedConnection = frame._58;
            newSessionRef = frame._59;
            newSession = frame._60;
            sessionToInit = frame._61;
            sessionConnection = frame._62;
            sessionConfig = frame._63;
            ackModeKey = frame._64;
            ackMode = frame._65;
            optionsMapForAckMode = frame._66;
            optionsForAckMode = frame._67;
            ackModeLookupKey = frame._68;
            sessionInitResult = frame._69;
            createdSession = frame._70;
            selfForCreatedSession = frame._71;
            createdSessionKey = frame._72;
            isDestinationName = frame._73 ? 1 : 0;
            destinationToCheck = frame._74;
            selfForSubscriber = frame._75;
            subscriberSession = frame._76;
            selfForSessionGet = frame._77;
            sessionGetKey = frame._78;
            subscriberSelector = frame._79;
            subscriberDestination = frame._80;
            destinationName = frame._81;
            destinationValue = frame._82;
            subscriberResult = frame._83;
            unusedTemp = frame._84;
            state = frame.state;
        }
        Object returnValue = null;
        // An omitted destination becomes null. A null destination fails the string check further
        // down, so no subscriber is created.
        if (!destination$isSecondary) {
            destinationDefault2 = null;
            destinationDefault1 = destinationDefault2;
            destination = destinationDefault1;
        }
        // An omitted selector becomes "". That value is stored in the messageSelector field and
        // passed to createSubscriber.
        if (!messageSelector$isSecondary) {
            selectorDefault = "";
            messageSelector = selectorDefault;
        }
        // Nested labeled blocks let states 14 to 18 jump into the tail of the method. Breaking out
        // of lN continues just after that block's closing brace. Breaking out of l1 skips the
        // normal return and reaches the frame save at the end.
        l1: {
            l2: {
                l3: {
                    l4: {
                        l5: {
                            l6: {
                                l7: {
                                    switch (state) {
                                        case 0:
                                            {
                                                // A new caller object is created only on a fresh
                                                // call. When resuming at state 1 or later, the
                                                // restored references to it are reused.
                                                newCaller = new TopicSubscriberCaller((BObjectType) ___init.$type$TopicSubscriberCaller);
                                                callerActions = newCaller;
                                                callerToInit = callerActions;
                                                callerInitResult = null;
                                                int block = 0;
                                            }
                                        case 1:
                                            {
                                                // Marks the caller's __init as the resume point. If
                                                // it yields, the next entry re-runs that __init on
                                                // the same saved caller object.
                                                state = 1;
                                                callerToInit.call(strand, "__init", new Object[0]);
                                                if (strand.yield) {
                                                    break l1;
                                                }
                                                callerActionsValue = callerActions;
                                                selfForActions = this;
                                                consumerActionsKey = "consumerActions";
                                                // The caller is stored before anything else reads
                                                // it. The get() a few lines below depends on this
                                                // value to set the back-reference.
                                                selfForActions.set(consumerActionsKey, callerActionsValue);
                                                emptySelector = "";
                                                selfForSelector = this;
                                                selectorKey = "messageSelector";
                                                // The selector field is first set to "" and then, a
                                                // few lines later, to the supplied or default
                                                // selector. So after a normal run it always holds
                                                // the argument.
                                                selfForSelector.set(selectorKey, emptySelector);
                                                selfAsListener = this;
                                                listenerRef = selfAsListener;
                                                selfForGet = this;
                                                consumerActionsGetKey = "consumerActions";
                                                storedCallerActions = (ObjectValue) selfForGet.get(consumerActionsGetKey);
                                                topicListenerKey = "topicListener";
                                                // Gives the caller actions a reference back to this
                                                // listener under the "topicListener" key.
                                                storedCallerActions.set(topicListenerKey, listenerRef);
                                                selectorValue = messageSelector;
                                                selfForSelectorValue = this;
                                                selectorValueKey = "messageSelector";
                                                selfForSelectorValue.set(selectorValueKey, selectorValue);
                                                optionsToCheck = options;
                                                // Decides how the session is obtained. A Session is
                                                // used as is; anything else is treated as a map of
                                                // connection settings.
                                                isSession = TypeChecker.checkIsType(optionsToCheck, ___init.$type$Session) ? 1 : 0;
                                            }
                                        case 2:
                                            {
                                                int block = 2;
                                            }
                                        case 3:
                                            {
                                                int block = 3;
                                                // A session was given directly
                                                if (isSession > 0) {
                                                    // With a Session given, no connection is built. The
                                                    // destination check runs here, and the break leaves
                                                    // the switch directly, skipping states 6 to 11.
                                                    optionsAsSession = options;
                                                    givenSession = (ObjectValue) optionsAsSession;
                                                    selfForSession = this;
                                                    sessionKey = "session";
                                                    selfForSession.set(sessionKey, givenSession);
                                                    int nextBlock = 4;
                                                    int afterBlock = 5;
                                                    destinationToCheck = destination;
                                                    isDestinationName = TypeChecker.checkIsType(destinationToCheck, BTypes.typeString) ? 1 : 0;
                                                    int lastBlock = 12;
                                                    // This break exits the switch to the subscriber
                                                    // check, not just the case.
                                                    break;
                                                }
                                                // Otherwise build a connection and a session from the options
                                                newConnection = new Connection((BObjectType) ___init.$type$Connection);
                                                newConnectionRef = newConnection;
                                                connectionToInit = newConnectionRef;
                                                // The connection settings are copied from options
                                                // one key at a time into a fresh configuration map.
                                                // The options are cast to MapValue, so anything that
                                                // is neither a Session nor a map fails at this cast.
                                                connectionConfig = new ConnectionConfiguration(___init.$type$ConnectionConfiguration);
                                                contextFactoryKey = "initialContextFactory";
                                                optionsForFactory = options;
                                                optionsMapForFactory = (MapValue) optionsForFactory;
                                                contextFactoryLookupKey = "initialContextFactory";
                                                // Values are read with getOrThrow and cast to
                                                // String. The same pattern repeats for providerUrl,
                                                // connectionFactoryName, properties (cast to a map)
                                                // and, later, acknowledgementMode.
                                                contextFactory = (String) optionsMapForFactory.getOrThrow(contextFactoryLookupKey);
                                                MapUtils.handleMapStore(connectionConfig, contextFactoryKey, contextFactory);
                                                providerUrlKey = "providerUrl";
                                                optionsForUrl = options;
                                                optionsMapForUrl = (MapValue) optionsForUrl;
                                                providerUrlLookupKey = "providerUrl";
                                                providerUrl = (String) optionsMapForUrl.getOrThrow(providerUrlLookupKey);
                                                MapUtils.handleMapStore(connectionConfig, providerUrlKey, providerUrl);
                                                factoryNameKey = "connectionFactoryName";
                                                optionsForFactoryName = options;
                                                optionsMapForFactoryName = (MapValue) optionsForFactoryName;
                                                factoryNameLookupKey = "connectionFactoryName";
                                                factoryName = (String) optionsMapForFactoryName.getOrThrow(factoryNameLookupKey);
                                                MapUtils.handleMapStore(connectionConfig, factoryNameKey, factoryName);
                                                propertiesKey = "properties";
                                                optionsForProperties = options;
                                                optionsMapForProperties = (MapValue) optionsForProperties;
                                                propertiesLookupKey = "properties";
                                                properties = (MapValue) optionsMapForProperties.getOrThrow(propertiesLookupKey);
                                                MapUtils.handleMapStore(connectionConfig, propertiesKey, properties);
                                                connectionInitResult = null;
                                            }
                                        case 6:
                                            {
                                                int block = 6;
                                            }
                                        case 7:
                                            {
                                                // The connection's __init is the resume point for
                                                // state 7. A resumed entry skips the option copying
                                                // above and reuses the saved connectionConfig.
                                                state = 7;
                                                Object[] args = new Object[2];
                                                args[0] = connectionConfig;
                                                // The true flag marks the configuration as supplied
                                                // to the connection's __init.
                                                args[1] = true;
                                                connectionToInit.call(strand, "__init", args);
                                                if (strand.yield) {
                                                    break l1;
                                                }
                                                initializedConnection = newConnectionRef;
                                                connection = initializedConnection;
                                                // The session is built on the just-initialized
                                                // connection, with its acknowledgement mode copied
                                                // from the same options map.
                                                newSession = new Session((BObjectType) ___init.$type$Session);
                                                newSessionRef = newSession;
                                                sessionToInit = newSessionRef;
                                                sessionConnection = connection;
                                                sessionConfig = new SessionConfiguration(___init.$type$SessionConfiguration);
                                                ackModeKey = "acknowledgementMode";
                                                optionsForAckMode = options;
                                                optionsMapForAckMode = (MapValue) optionsForAckMode;
                                                ackModeLookupKey = "acknowledgementMode";
                                                ackMode = (String) optionsMapForAckMode.getOrThrow(ackModeLookupKey);
                                                MapUtils.handleMapStore(sessionConfig, ackModeKey, ackMode);
                                                sessionInitResult = null;
                                            }
                                        case 8:
                                            {
                                                int block = 8;
                                            }
                                        case 9:
                                            {
                                                // State 9 makes a resumed entry re-run the session's
                                                // __init with the saved connection and
                                                // configuration.
                                                state = 9;
                                                // Four slots: the connection and the session
                                                // configuration, each followed by a true
                                                // supplied-flag.
                                                Object[] args = new Object[4];
                                                args[0] = sessionConnection;
                                                args[1] = true;
                                                args[2] = sessionConfig;
                                                args[3] = true;
                                                sessionToInit.call(strand, "__init", args);
                                                if (strand.yield) {
                                                    break l1;
                                                }
                                                createdSession = newSessionRef;
                                                selfForCreatedSession = this;
                                                createdSessionKey = "session";
                                                // The built session is stored only after its __init
                                                // has finished without yielding.
                                                selfForCreatedSession.set(createdSessionKey, createdSession);
                                            }
                                        case 10:
                                            {
                                                int block = 10;
                                            }
                                        case 11:
                                            {
                                                int block = 11;
                                                // After a session is built, the destination check
                                                // runs here and the break leaves the switch for the
                                                // subscriber step.
                                                destinationToCheck = destination;
                                                isDestinationName = TypeChecker.checkIsType(destinationToCheck, BTypes.typeString) ? 1 : 0;
                                                int nextBlock = 12;
                                                break;
                                            }
                                        // Cases 4 and 5 are reached only when re-entered with
                                        // those states. They repeat the destination check and then
                                        // leave the switch.
                                        case 4:
                                            {
                                                int block = 4;
                                                int nextBlock = 5;
                                                destinationToCheck = destination;
                                                isDestinationName = TypeChecker.checkIsType(destinationToCheck, BTypes.typeString) ? 1 : 0;
                                                int afterBlock = 12;
                                                break;
                                            }
                                        case 5:
                                            {
                                                int block = 5;
                                                destinationToCheck = destination;
                                                isDestinationName = TypeChecker.checkIsType(destinationToCheck, BTypes.typeString) ? 1 : 0;
                                                int nextBlock = 12;
                                                break;
                                            }
                                        // States 12 and 13 leave the switch at once and go to the
                                        // subscriber check, using the restored isDestinationName.
                                        case 12:
                                            {
                                                int block = 12;
                                                break;
                                            }
                                        case 13:
                                            break;
                                        // States 14 and 15 lead to the createSubscriber call.
                                        // States 16, 17 and 18 land past it and return without
                                        // creating a subscriber.
                                        case 14:
                                            break l7;
                                        case 15:
                                            break l6;
                                        case 16:
                                            break l5;
                                        case 17:
                                            break l4;
                                        case 18:
                                            break l2;
                                        // States 19 to 21 return at once. In these states __init
                                        // does nothing more.
                                        case 19:
                                            {
                                                int block = 19;
                                                int nextBlock = 20;
                                                int afterBlock = 21;
                                                return;
                                            }
                                        case 20:
                                            {
                                                int block = 20;
                                                int nextBlock = 21;
                                                return;
                                            }
                                        case 21:
                                            {
                                                int block = 21;
                                                return;
                                            }
                                        // Any other state breaks out to the frame save, which
                                        // keeps that same state.
                                        default:
                                            break l1;
                                    }
                                    int block = 13;
                                    // A subscriber is only created for a destination given by name
                                    if (isDestinationName <= 0) {
                                        // A Destination object or a null destination skips the
                                        // subscriber. Breaking out of l3 lands after the
                                        // createSubscriber call and the method returns normally.
                                        break l3;
                                    }
                                    selfForSubscriber = this;
                                    selfForSessionGet = this;
                                    sessionGetKey = "session";
                                    subscriberSession = (ObjectValue) selfForSessionGet.get(sessionGetKey);
                                    subscriberSelector = messageSelector;
                                    destinationValue = destination;
                                    // The destination is known to be a string here, because
                                    // isDestinationName was set from a string type check.
                                    destinationName = (String) destinationValue;
                                    BType[] types = new BType[2];
                                    types[0] = BTypes.typeString;
                                    types[1] = ___init.$type$Destination;
                                    // Casts the name to the union of string and Destination, which
                                    // is the type createSubscriber accepts for its destination.
                                    subscriberDestination = TypeChecker.checkCast(destinationName, new BUnionType(types));
                                    subscriberResult = null;
                                }
                                int block = 14;
                            }
                            // State 15 makes a resumed entry land on this line through "break l6"
                            // and repeat the call. call() then returns null at once for the
                            // blocked native call, instead of creating a second subscriber.
                            state = 15;
                            Object[] args = new Object[6];
                            args[0] = subscriberSession;
                            args[1] = true;
                            args[2] = subscriberSelector;
                            args[3] = true;
                            args[4] = subscriberDestination;
                            args[5] = true;
                            // Passes the session read back from the field, the selector and the
                            // destination, each followed by a true supplied-flag.
                            selfForSubscriber.call(strand, "createSubscriber", args);
                            // A yield here jumps to the frame save. Otherwise control falls
                            // through the closing blocks to the return.
                            if (strand.yield) {
                                break l1;
                            }
                        }
                        int block = 16;
                    }
                    int block = 17;
                }
                Object unusedResult = null;
            }
            // Normal end of __init for both the subscriber and the no-subscriber paths.
            int block = 18;
            int nextBlock = 19;
            int afterBlock = 20;
            int lastBlock = 21;
            return;
        }
        // Save the locals so the strand can resume here
        TopicListener___initFrame frame = new TopicListener___initFrame();
        frame._1 = options;
        frame._syn0 = options$isSecondary;
        frame._2 = destination;
        frame._syn1 = destination$isSecondary;
        frame._5 = messageSelector;
        frame._syn2 = messageSelector$isSecondary;
        frame._3 = destinationDefault1;
        frame._4 = destinationDefault2;
        frame._6 = selectorDefault;
        frame._7 = callerActions;
        frame._8 = newCaller;
        frame._9 = callerToInit;
        frame._10 = callerInitResult;
        frame._11 = callerActionsValue;
        frame._12 = selfForActions;
        frame._13 = consumerActionsKey;
        frame._14 = emptySelector;
        frame._15 = selfForSelector;
        frame._16 = selectorKey;
        frame._17 = listenerRef;
        frame._18 = selfAsListener;
        frame._19 = storedCallerActions;
        frame._20 = selfForGet;
        frame._21 = consumerActionsGetKey;
        frame._22 = topicListenerKey;
        frame._23 = selectorValue;
        frame._24 = selfForSelectorValue;
        frame._25 = selectorValueKey;
        // The int flags are stored as booleans, so only their zero or non-zero value survives a
        // resume.
        frame._26 = isSession != 0;
        frame._27 = optionsToCheck;
        frame._28 = givenSession;
        frame._29 = optionsAsSession;
        frame._30 = selfForSession;
        frame._31 = sessionKey;
        frame._32 = connection;
        frame._33 = newConnectionRef;
        frame._34 = newConnection;
        frame._35 = connectionToInit;
        frame._36 = connectionConfig;
        frame._37 = contextFactoryKey;
        frame._38 = contextFactory;
        frame._39 = optionsMapForFactory;
        frame._40 = optionsForFactory;
        frame._41 = contextFactoryLookupKey;
        frame._42 = providerUrlKey;
        frame._43 = providerUrl;
        frame._44 = optionsMapForUrl;
        frame._45 = optionsForUrl;
        frame._46 = providerUrlLookupKey;
        frame._47 = factoryNameKey;
        frame._48 = factoryName;
        frame._49 = optionsMapForFactoryName;
        frame._50 = optionsForFactoryName;
        frame._51 = factoryNameLookupKey;
        frame._52 = propertiesKey;
        frame._53 = properties;
        frame._54 = optionsMapForProperties;
        frame._55 = optionsForProperties;
        frame._56 = propertiesLookupKey;
        frame._57 = connectionInitResult;
        frame._58 = initializedConnection;
        frame._59 = newSessionRef;
        frame._60 = newSession;
        frame._61 = sessionToInit;
        frame._62 = sessionConnection;
        frame._63 = sessionConfig;
        frame._64 = ackModeKey;
        frame._65 = ackMode;
        frame._66 = optionsMapForAckMode;
        frame._67 = optionsForAckMode;
        frame._68 = ackModeLookupKey;
        frame._69 = sessionInitResult;
        frame._70 = createdSession;
        frame._71 = selfForCreatedSession;
        frame._72 = createdSessionKey;
        frame._73 = isDestinationName != 0;
        frame._74 = destinationToCheck;
        frame._75 = selfForSubscriber;
        frame._76 = subscriberSession;
        frame._77 = selfForSessionGet;
        frame._78 = sessionGetKey;
        frame._79 = subscriberSelector;
        frame._80 = subscriberDestination;
        frame._81 = destinationName;
        frame._82 = destinationValue;
        frame._83 = subscriberResult;
        frame._84 = unusedTemp;
        frame.state = state;
        // Pushes the frame so the next entry of __init restores every local and the state.
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Sets the object type. The fields stay null until __init or set() fills them.
     */
    public TopicListener(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches method calls by name, including calls this class makes on itself. Arguments
     * arrive as an array in which each value is followed by its Boolean supplied-flag.
     */
    @Override
    public Object call(Strand strand, String methodName, Object[] args) {
        switch (methodName) {
            case "getCallerActions":
                return this.getCallerActions(strand);
            case "__init":
                this.__init(strand, args[0], (Boolean) args[1], args[2], (Boolean) args[3], (String) args[4], (Boolean) args[5]);
                return null;
            case "__stop":
                return this.__stop(strand);
            case "closeSubscriber":
                // After a native call has blocked the strand, re-entry finds blockedOnExtern set.
                // The flag is cleared and the stored strand.returnValue is returned without
                // running the native again. The same rule applies to start, createSubscriber and
                // registerListener.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return this.closeSubscriber(strand);
            case "__attach":
                return this.__attach(strand, (ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
            case "start":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return this.start(strand);
            case "createSubscriber":
                // createSubscriber has no result, so a resumed blocked call just clears the flag
                // and returns null.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                this.createSubscriber(strand, (ObjectValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3], args[4], (Boolean) args[5]);
                return null;
            case "registerListener":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return this.registerListener(strand, (ObjectValue) args[0], (Boolean) args[1]);
            case "__start":
                return this.__start(strand);
            default:
                break;
        }
        // Any other method name throws a runtime exception naming it.
        throw new BLangRuntimeException("No such field or method: " + methodName);
    }

    /**
     * Reads a field by its name. An unknown name throws instead of returning null.
     */
    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "consumerActions":
                return this.consumerActions;
            case "session":
                return this.session;
            case "messageSelector":
                return this.messageSelector;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    /**
     * Writes a field by its name. consumerActions and session must be ObjectValue and
     * messageSelector must be a String, or the cast fails.
     */
    @Override
    public void set(String fieldName, Object value) {
        // The inherited update check runs before the name is matched, so it applies to every
        // write, even one that later throws.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "consumerActions":
                this.consumerActions = (ObjectValue) value;
                return;
            case "session":
                this.session = (ObjectValue) value;
                return;
            case "messageSelector":
                this.messageSelector = (String) value;
                return;
            default:
                break;
        }
        // An unknown field name throws after the update check has already run.
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
