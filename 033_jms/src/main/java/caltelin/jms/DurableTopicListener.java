/*
 * Implements a durable topic listener object: construction builds a caller object for its consumer
 * actions, takes or builds a JMS session, and creates a durable subscriber on it, while attaching
 * registers a service as the message listener and starting and stopping delegate to the native
 * start and close of the subscriber. Every method is reached by name through call, which casts the
 * untyped argument array to each method's parameters. Methods that may suspend save their locals
 * and a state number into a frame on the strand when it yields; the next invocation pops that
 * frame and jumps back to the saved state through a switch whose cases fall through. The shared
 * state is the two fields consumerActions and session, which __init sets, so readers of them see
 * null until __init has run.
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
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.nativeimpl.endpoint.topic.durable.subscriber.CloseSubscriber;
import org.ballerinalang.net.jms.nativeimpl.endpoint.topic.durable.subscriber.CreateSubscriber;
import org.ballerinalang.net.jms.nativeimpl.endpoint.topic.durable.subscriber.RegisterMessageListener;
import org.ballerinalang.net.jms.nativeimpl.endpoint.topic.durable.subscriber.Start;

public class DurableTopicListener extends AbstractObjectValue implements ObjectValue {

    /**
     * Caller object that __init creates and initialises, and that getCallerActions returns; it
     * stays null until __init stores it.
     */
    ObjectValue consumerActions;
    /**
     * Session the subscriber is created on: either the Session object passed to __init or one that
     * __init builds from a configuration map. __init reads it back through get before calling
     * createSubscriber.
     */
    ObjectValue session;

    @Override
    public Object call(Strand strand, String methodName, Object[] args) {
        // Arguments arrive as each parameter followed by its is-set flag, so positions alternate
        // value and boolean. For example, __init's eight entries are session, flag, topic, flag,
        // selector, flag, subscriber name, flag.
        switch (methodName) {
            case "getCallerActions":
                return getCallerActions(strand);
        
            case "__init":
                // The first argument stays an untyped Object because __init accepts either a
                // Session or a configuration map there.
                __init(strand, args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3], (String) args[4], (Boolean) args[5], (String) args[6], (Boolean) args[7]);
                return null;
        
            case "__stop":
                return __stop(strand);
        
            case "closeSubscriber":
                // When the strand was left blocked on an external call, the value already stored
                // on the strand is returned instead of calling the native method again. The flag
                // is cleared first so the next call on this strand runs normally.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return closeSubscriber(strand);
        
            case "__attach":
                return __attach(strand, (ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
        
            case "start":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return start(strand);
        
            case "createSubscriber":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return createSubscriber(strand, (ObjectValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3], (String) args[4], (Boolean) args[5], (String) args[6], (Boolean) args[7]);
        
            case "registerListener":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return registerListener(strand, (ObjectValue) args[0], (Boolean) args[1]);
        
            case "__start":
                return __start(strand);
        }

        // Any name not matched above ends here as a runtime exception, including a name that
        // exists only as a field.
        throw new BLangRuntimeException("No such field or method: " + methodName);
    }

    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "consumerActions":
                return consumerActions;
        
            case "session":
                return session;
        }

        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs before either field is written; a value that is not an ObjectValue
        // then fails at the cast below.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "consumerActions":
                consumerActions = (ObjectValue) value;
                return;
        
            case "session":
                session = (ObjectValue) value;
                return;
        }

        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }


/**
 * The object type is handed to the base class, and both fields start null.
 */
public DurableTopicListener(BObjectType objectType) {
        super(objectType);
    }

/**
 * Registers svc as the message listener by calling registerListener through call, so a
 * registration blocked on an external call finishes through the blockedOnExtern path there. The
 * name argument is only kept in the frame and is not passed on.
 */
public Object __attach(Strand $strand, ObjectValue svc, boolean svcIsSet, Object name, boolean nameIsSet) {
                Object $result = null;
        // Channel details are cleared, and a cancelled strand aborts with a cancelled-future error
        // before any saved frame is popped.
        $strand.updateChannelDetails(new ChannelDetails[0]);
        if ($strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object __temp_name = null;
        Object __temp_svc = null;
        ObjectValue $self = null;
        ObjectValue __temp_0_svc = null;
        Object __temp_0 = null;
        int $state = 0;
        // Resume from the frame saved when the strand yielded.
        if ($strand.resumeIndex > 0) { DurableTopicListener___attachFrame $frame; $frame = (DurableTopicListener___attachFrame) $strand.frames[--$strand.resumeIndex]; svc = $frame._1; svcIsSet = $frame._syn0; name = $frame._2; nameIsSet = $frame._syn1; __temp_name = $frame._3; __temp_svc = $frame._4; $self = $frame._5; __temp_0_svc = $frame._6; __temp_0 = $frame._7; $state = $frame.state; }
        // An absent name is forced to null, together with the two temporaries.
        if (!nameIsSet) {
        name = __temp_name = __temp_svc = null;
        }
        
        // State 0 captures self and the service, then falls through into state 1, which makes the
        // call. A resumed invocation enters at state 1 and repeats the call so the callee can
        // continue from its own frame.
        switch ($state) {
        case 0: $self = this; __temp_0_svc = svc; 
        case 1: $state = 1;
        __temp_0 = (((ObjectValue)$self).call($strand, "registerListener", new Object[]{__temp_0_svc, true}));
        // A yield leaves the switch to save a frame with state 1; otherwise control falls through
        // the empty cases and returns the result.
        if (($strand.yield)) {
            break;
        }
        $result = ((Object)__temp_0);
        case 2: ;
        case 3: ;
        case 4: ;
        case 5: ;
            return $result;
        }
        // Pushes this method's locals and state onto the strand's frame stack at resumeIndex; the
        // restore line at the top pops it on the next invocation. The value returned here is still
        // null.
        DurableTopicListener___attachFrame $frame = new DurableTopicListener___attachFrame(); $frame._1 = svc; $frame._syn0 = svcIsSet; $frame._2 = name; $frame._syn1 = nameIsSet; $frame._3 = __temp_name; $frame._4 = __temp_svc; $frame._5 = $self; $frame._6 = __temp_0_svc; $frame._7 = __temp_0; $frame.state = $state;
        $strand.frames[$strand.resumeIndex++] = $frame;
        return $result;
}
public Object registerListener(Strand $strand, ObjectValue svc, boolean svcIsSet) {
                    // Only this listener and the service reach the native registration; svcIsSet
                    // is not forwarded.
                    return RegisterMessageListener.registerListener($strand, this, svc);
            }

public Object createSubscriber(Strand $strand, ObjectValue session, boolean sessionIsSet, String topicOrQueueName, boolean topicOrQueueNameIsSet, String messageSelector, boolean messageSelectorIsSet, String subscriberName, boolean subscriberNameIsSet) {
                        // session here is the parameter, not the field; __init passes the field's
                        // current value. None of the is-set flags are forwarded.
                        return CreateSubscriber.createSubscriber($strand, this, session, topicOrQueueName, messageSelector, subscriberName);
                }

/**
 * Follows the same resumable pattern as __attach but takes no arguments: it calls start through
 * call and returns its result, or null when the strand suspends.
 */
public Object __start(Strand $strand) {
                Object $result = null;
        $strand.updateChannelDetails(new ChannelDetails[0]);
        if ($strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue $self = null;
        Object __temp_0 = null;
        int $state = 0;
        if ($strand.resumeIndex > 0) { DurableTopicListener___startFrame $frame; $frame = (DurableTopicListener___startFrame) $strand.frames[--$strand.resumeIndex]; $self = $frame._1; __temp_0 = $frame._2; $state = $frame.state; }
        
        switch ($state) {
        case 0: $self = this; 
        case 1: $state = 1;
        __temp_0 = (((ObjectValue)$self).call($strand, "start", new Object[]{}));
        if (($strand.yield)) {
            break;
        }
        $result = ((Object)__temp_0);
        case 2: ;
        case 3: ;
        case 4: ;
        case 5: ;
            return $result;
        }
        DurableTopicListener___startFrame $frame = new DurableTopicListener___startFrame(); $frame._1 = $self; $frame._2 = __temp_0; $frame.state = $state;
        $strand.frames[$strand.resumeIndex++] = $frame;
        return $result;
}
public Object start(Strand $strand) {
                        return Start.start($strand, this);
                }

/**
 * Reads consumerActions through get and returns it. From state 0 the switch falls through to
 * break, so a fresh call does not reach the frame-saving default branch.
 */
public ObjectValue getCallerActions(Strand $strand) {
        $strand.updateChannelDetails(new ChannelDetails[0]);
        if ($strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue __temp_0 = null;
        ObjectValue __temp_1 = null;
        String __temp_2 = null;
        int $state = 0;
        if ($strand.resumeIndex > 0) { DurableTopicListener_getCallerActionsFrame $frame; $frame = (DurableTopicListener_getCallerActionsFrame) $strand.frames[--$strand.resumeIndex]; __temp_0 = $frame._1; __temp_1 = $frame._2; __temp_2 = $frame._3; $state = $frame.state; }
        ObjectValue callerActions = null;

        switch ($state) {
        case 0: callerActions = ((ObjectValue)this.get("consumerActions"));
        case 1: ;
        case 2: break;
        case 3: break;
        default:
        DurableTopicListener_getCallerActionsFrame $frame = new DurableTopicListener_getCallerActionsFrame(); $frame._1 = __temp_0; $frame._2 = __temp_1; $frame._3 = __temp_2; $frame.state = $state;
        $strand.frames[$strand.resumeIndex++] = $frame;
        return callerActions;
        }
        return callerActions;
    }

/**
 * Hands this listener to the native close.
 */
public Object closeSubscriber(Strand $strand) {
                    return CloseSubscriber.closeSubscriber($strand, this);
                }

/**
 * Closes the subscriber through call with the same resumable pattern as __start, returning the
 * close result, or null while the strand is suspended.
 */
public Object __stop(Strand $strand) {
                Object $result = null;
        $strand.updateChannelDetails(new ChannelDetails[0]);
        if ($strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue $self = null;
        Object __temp_1 = null;
        int $state = 0;
        if ($strand.resumeIndex > 0) { DurableTopicListener___stopFrame $frame; $frame = (DurableTopicListener___stopFrame) $strand.frames[--$strand.resumeIndex]; $self = $frame._1; __temp_1 = $frame._2; $state = $frame.state; }
        
        switch ($state) {
        case 0: $self = this; 
        case 1: $state = 1;
        __temp_1 = (((ObjectValue)$self).call($strand, "closeSubscriber", new Object[]{}));
        if (($strand.yield)) {
            break;
        }
        $result = ((Object)__temp_1);
        case 2: ;
        case 3: ;
        case 4: ;
        case 5: ;
            return $result;
        }
        DurableTopicListener___stopFrame $frame = new DurableTopicListener___stopFrame(); $frame._1 = $self; $frame._2 = __temp_1; $frame.state = $state;
        $strand.frames[$strand.resumeIndex++] = $frame;
        return $result;
}

/**
 * Builds the listener's state in a fixed order: first the caller for consumerActions, then the
 * session, then the durable subscriber. Each step that calls another object's __init can yield,
 * and states 1, 7, 9 and 13 mark where execution resumes.
 */
public void __init(Strand $strand, Object session, boolean sessionIsSet, String topicOrQueueName, boolean topicOrQueueNameIsSet, String messageSelector, boolean messageSelectorIsSet, String subscriberName, boolean subscriberNameIsSet) {
                        $strand.updateChannelDetails(new ChannelDetails[0]);
        if ($strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        String __temp_2 = null;
        ObjectValue caller = null;
        ObjectValue __temp_3 = null;
        ObjectValue callerInitTarget = null;
        Object callerInitResult = null;
        ObjectValue consumerActionsValue = null;
        ObjectValue $self = null;
        String consumerActionsField = null;
        boolean isSession = false;
        Object sessionCheckValue = null;
        ObjectValue givenSession = null;
        Object givenSessionValue = null;
        ObjectValue $self_0 = null;
        String sessionField = null;
        ObjectValue connection = null;
        ObjectValue connection_0 = null;
        ObjectValue __temp_5 = null;
        ObjectValue connectionInitTarget = null;
        MapValue connectionConfig = null;
        String initialContextFactoryKey = null;
        String initialContextFactory = null;
        MapValue config_0 = null;
        Object configValue_0 = null;
        String initialContextFactoryField = null;
        String providerUrlKey = null;
        String providerUrl = null;
        MapValue config_1 = null;
        Object configValue_1 = null;
        String providerUrlField = null;
        String connectionFactoryNameKey = null;
        String connectionFactoryName = null;
        MapValue config_2 = null;
        Object configValue_2 = null;
        String connectionFactoryNameField = null;
        String propertiesKey = null;
        MapValue properties = null;
        MapValue config_3 = null;
        Object configValue_3 = null;
        String propertiesField = null;
        Object connectionInitResult = null;
        ObjectValue connection_1 = null;
        ObjectValue session_1 = null;
        ObjectValue __temp_6 = null;
        ObjectValue sessionInitTarget = null;
        ObjectValue sessionConnection = null;
        MapValue sessionConfig = null;
        String acknowledgementModeKey = null;
        String acknowledgementMode = null;
        MapValue config_4 = null;
        Object configValue_4 = null;
        String acknowledgementModeField = null;
        Object sessionInitResult = null;
        ObjectValue createdSession = null;
        ObjectValue $self_1 = null;
        String sessionField_0 = null;
        Object subscriberResult = null;
        ObjectValue $self_2 = null;
        ObjectValue subscriberSession = null;
        ObjectValue $self_3 = null;
        String sessionField_1 = null;
        String topicArg = null;
        String selectorArg = null;
        String subscriberNameArg = null;
        Object __temp_7 = null;
        boolean isError = false;
        Object __temp_8 = null;
        ErrorValue subscriberErr = null;
        Object __temp_9 = null;
        Object __temp_10 = null;
        int $state = 0;
        // Restores every parameter and local from the frame, so a resumed run sees the
        // configuration objects and intermediate results exactly as they were when the strand
        // yielded.
        if ($strand.resumeIndex > 0) { DurableTopicListener___initFrame $frame; $frame = (DurableTopicListener___initFrame) $strand.frames[--$strand.resumeIndex]; session = $frame._1; sessionIsSet = $frame._syn0; topicOrQueueName = $frame._2; topicOrQueueNameIsSet = $frame._syn1; messageSelector = $frame._3; messageSelectorIsSet = $frame._syn2; subscriberName = $frame._4; subscriberNameIsSet = $frame._syn3; __temp_2 = $frame._5; caller = $frame._6; __temp_3 = $frame._7; callerInitTarget = $frame._8; callerInitResult = $frame._9; consumerActionsValue = $frame._10; $self = $frame._11; consumerActionsField = $frame._12; isSession = $frame._13; sessionCheckValue = $frame._14; givenSession = $frame._15; givenSessionValue = $frame._16; $self_0 = $frame._17; sessionField = $frame._18; connection = $frame._19; connection_0 = $frame._20; __temp_5 = $frame._21; connectionInitTarget = $frame._22; connectionConfig = $frame._23; initialContextFactoryKey = $frame._24; initialContextFactory = $frame._25; config_0 = $frame._26; configValue_0 = $frame._27; initialContextFactoryField = $frame._28; providerUrlKey = $frame._29; providerUrl = $frame._30; config_1 = $frame._31; configValue_1 = $frame._32; providerUrlField = $frame._33; connectionFactoryNameKey = $frame._34; connectionFactoryName = $frame._35; config_2 = $frame._36; configValue_2 = $frame._37; connectionFactoryNameField = $frame._38; propertiesKey = $frame._39; properties = $frame._40; config_3 = $frame._41; configValue_3 = $frame._42; propertiesField = $frame._43; connectionInitResult = $frame._44; connection_1 = $frame._45; session_1 = $frame._46; __temp_6 = $frame._47; sessionInitTarget = $frame._48; sessionConnection = $frame._49; sessionConfig = $frame._50; acknowledgementModeKey = $frame._51; acknowledgementMode = $frame._52; config_4 = $frame._53; configValue_4 = $frame._54; acknowledgementModeField = $frame._55; sessionInitResult = $frame._56; createdSession = $frame._57; $self_1 = $frame._58; sessionField_0 = $frame._59; subscriberResult = $frame._60; $self_2 = $frame._61; subscriberSession = $frame._62; $self_3 = $frame._63; sessionField_1 = $frame._64; topicArg = $frame._65; selectorArg = $frame._66; subscriberNameArg = $frame._67; __temp_7 = $frame._68; isError = $frame._69; __temp_8 = $frame._70; subscriberErr = $frame._71; __temp_9 = $frame._72; __temp_10 = $frame._73; $state = $frame.state; }
        // An absent subscriber name is replaced by an empty string before it reaches
        // createSubscriber.
        if (!subscriberNameIsSet) {
        subscriberName = __temp_2 = "";
        }
        
        // The three nested labels give resumed states a landing point. Breaking
        // createSubscriberCall reruns the subscriber call, breaking errorCheck goes straight to
        // the error test with the restored isError, and breaking initBody saves the frame.
        initBody: {
        errorCheck: {
        createSubscriberCall: {
        switch ($state) {
        // A new caller object is created, and its __init runs next; the caller is stored as
        // consumerActions only after that call returns without yielding.
        case 0: __temp_3 = new DurableTopicSubscriberCaller((BObjectType)___init.$type$DurableTopicSubscriberCaller); caller = __temp_3; callerInitTarget = caller; callerInitResult = null;
        case 1: $state = 1;
        callerInitTarget.call($strand, "__init", new Object[]{});
        if (($strand.yield)) {
            break initBody;
        }
        consumerActionsValue = caller; $self = this; consumerActionsField = "consumerActions";
        $self.set(consumerActionsField, consumerActionsValue);
        sessionCheckValue = session;
        // The session argument is either a Session object or a configuration map, and this type
        // check picks which path follows.
        isSession = TypeChecker.checkIsType(sessionCheckValue, ___init.$type$Session);
        case 2: ;
        case 3:
        // A given Session is used as is; otherwise the argument is a configuration to build one from.
        if (isSession) {
        givenSessionValue = session;
        givenSession = ((ObjectValue)givenSessionValue); $self_0 = this; sessionField = "session";
        $self_0.set(sessionField, givenSession);
        // Leaving the switch here skips building a connection and session and goes straight to
        // preparing the subscriber call.
        break;
        }
        // Copies four entries from the configuration map into a new connection configuration. Each
        // is fetched with getOrThrow and cast: String for initialContextFactory, providerUrl and
        // connectionFactoryName, and MapValue for properties.
        __temp_5 = new Connection((BObjectType)___init.$type$Connection); connection_0 = __temp_5; connectionInitTarget = connection_0;
        connectionConfig = new ConnectionConfiguration(___init.$type$ConnectionConfiguration);
        initialContextFactoryKey = "initialContextFactory"; configValue_0 = session; config_0 = ((MapValue)configValue_0); initialContextFactoryField = "initialContextFactory";
        initialContextFactory = ((String)config_0.getOrThrow(initialContextFactoryField));
        MapUtils.handleMapStore(connectionConfig, initialContextFactoryKey, initialContextFactory);
        providerUrlKey = "providerUrl"; configValue_1 = session; config_1 = ((MapValue)configValue_1); providerUrlField = "providerUrl";
        providerUrl = ((String)config_1.getOrThrow(providerUrlField));
        MapUtils.handleMapStore(connectionConfig, providerUrlKey, providerUrl);
        connectionFactoryNameKey = "connectionFactoryName"; configValue_2 = session; config_2 = ((MapValue)configValue_2); connectionFactoryNameField = "connectionFactoryName";
        connectionFactoryName = ((String)config_2.getOrThrow(connectionFactoryNameField));
        MapUtils.handleMapStore(connectionConfig, connectionFactoryNameKey, connectionFactoryName);
        propertiesKey = "properties"; configValue_3 = session; config_3 = ((MapValue)configValue_3); propertiesField = "properties";
        properties = ((MapValue)config_3.getOrThrow(propertiesField));
        MapUtils.handleMapStore(connectionConfig, propertiesKey, properties);
        connectionInitResult = null;
        case 6: ;
        // State 7 initialises the connection with the built configuration; resuming here repeats
        // the call so the connection's own frame can continue.
        case 7: $state = 7;
        connectionInitTarget.call($strand, "__init", new Object[]{connectionConfig, true});
        if (($strand.yield)) {
            break initBody;
        }
        connection_1 = connection_0; connection = connection_1;
        // The session is built on the new connection, with a configuration holding only
        // acknowledgementMode taken from the same map.
        __temp_6 = new Session((BObjectType)___init.$type$Session); session_1 = __temp_6; sessionInitTarget = session_1; sessionConnection = connection;
        sessionConfig = new SessionConfiguration(___init.$type$SessionConfiguration);
        acknowledgementModeKey = "acknowledgementMode"; configValue_4 = session; config_4 = ((MapValue)configValue_4); acknowledgementModeField = "acknowledgementMode";
        acknowledgementMode = ((String)config_4.getOrThrow(acknowledgementModeField));
        MapUtils.handleMapStore(sessionConfig, acknowledgementModeKey, acknowledgementMode);
        sessionInitResult = null;
        case 8: ;
        // State 9 initialises the session; when it returns without yielding, the session is stored
        // in the field.
        case 9: $state = 9;
        sessionInitTarget.call($strand, "__init", new Object[]{sessionConnection, true, sessionConfig, true});
        if (($strand.yield)) {
            break initBody;
        }
        createdSession = session_1; $self_1 = this; sessionField_0 = "session";
        $self_1.set(sessionField_0, createdSession);
        // Cases from here on are landing points for restored states. States 11 and 5 continue to
        // preparing the subscriber call, 13 repeats the call itself, 15 jumps to the error test,
        // 17 rethrows the saved error, and 18 to 21 return; any other value saves the frame again.
        case 10: ;
        case 11: break;
        case 4: ;
        case 5: break;
        case 12: ;
        case 13: break createSubscriberCall;
        case 14: ;
        case 15: break errorCheck;
        case 16: ;
        case 17: throw subscriberErr;
        case 18: ;
        case 19: ;
        case 20: ;
        case 21: return;
        default: break initBody;
        }
        // The session is read back through get, so the subscriber uses whichever session the
        // branch above stored.
        $self_2 = this; $self_3 = this; sessionField_1 = "session";
        subscriberSession = ((ObjectValue)$self_3.get(sessionField_1));
        topicArg = topicOrQueueName; selectorArg = messageSelector; subscriberNameArg = subscriberName;
        }
        // State 13 is recorded before the call, so a yield resumes by rerunning this call.
        $state = 13;
        __temp_7 = $self_2.call($strand, "createSubscriber", new Object[]{subscriberSession, true, topicArg, true, selectorArg, true, subscriberNameArg, true});
        if (($strand.yield)) {
            break initBody;
        }
        subscriberResult = __temp_7;
        // The subscriber result is tested against the error type; a result that is not an error is
        // discarded.
        isError = TypeChecker.checkIsType(subscriberResult, BTypes.typeError);
        }
        // An error from createSubscriber is thrown out of __init rather than returned, so
        // construction fails while consumerActions and session may already be set.
        if (isError) {
        subscriberErr = ((ErrorValue)subscriberResult);
        throw subscriberErr;
        }
        // Normal completion returns here and skips the frame save below.
        return;
        }
        // Reached only by breaking initBody, after a yield or on an unmatched state. It pushes all
        // locals with the current state for the next invocation.
        DurableTopicListener___initFrame $frame = new DurableTopicListener___initFrame(); $frame._1 = session; $frame._syn0 = sessionIsSet; $frame._2 = topicOrQueueName; $frame._syn1 = topicOrQueueNameIsSet; $frame._3 = messageSelector; $frame._syn2 = messageSelectorIsSet; $frame._4 = subscriberName; $frame._syn3 = subscriberNameIsSet; $frame._5 = __temp_2; $frame._6 = caller; $frame._7 = __temp_3; $frame._8 = callerInitTarget; $frame._9 = callerInitResult; $frame._10 = consumerActionsValue; $frame._11 = $self; $frame._12 = consumerActionsField; $frame._13 = isSession; $frame._14 = sessionCheckValue; $frame._15 = givenSession; $frame._16 = givenSessionValue; $frame._17 = $self_0; $frame._18 = sessionField; $frame._19 = connection; $frame._20 = connection_0; $frame._21 = __temp_5; $frame._22 = connectionInitTarget; $frame._23 = connectionConfig; $frame._24 = initialContextFactoryKey; $frame._25 = initialContextFactory; $frame._26 = config_0; $frame._27 = configValue_0; $frame._28 = initialContextFactoryField; $frame._29 = providerUrlKey; $frame._30 = providerUrl; $frame._31 = config_1; $frame._32 = configValue_1; $frame._33 = providerUrlField; $frame._34 = connectionFactoryNameKey; $frame._35 = connectionFactoryName; $frame._36 = config_2; $frame._37 = configValue_2; $frame._38 = connectionFactoryNameField; $frame._39 = propertiesKey; $frame._40 = properties; $frame._41 = config_3; $frame._42 = configValue_3; $frame._43 = propertiesField; $frame._44 = connectionInitResult; $frame._45 = connection_1; $frame._46 = session_1; $frame._47 = __temp_6; $frame._48 = sessionInitTarget; $frame._49 = sessionConnection; $frame._50 = sessionConfig; $frame._51 = acknowledgementModeKey; $frame._52 = acknowledgementMode; $frame._53 = config_4; $frame._54 = configValue_4; $frame._55 = acknowledgementModeField; $frame._56 = sessionInitResult; $frame._57 = createdSession; $frame._58 = $self_1; $frame._59 = sessionField_0; $frame._60 = subscriberResult; $frame._61 = $self_2; $frame._62 = subscriberSession; $frame._63 = $self_3; $frame._64 = sessionField_1; $frame._65 = topicArg; $frame._66 = selectorArg; $frame._67 = subscriberNameArg; $frame._68 = __temp_7; $frame._69 = isError; $frame._70 = __temp_8; $frame._71 = subscriberErr; $frame._72 = __temp_9; $frame._73 = __temp_10; $frame.state = $state;
        $strand.frames[$strand.resumeIndex++] = $frame;
}
}
