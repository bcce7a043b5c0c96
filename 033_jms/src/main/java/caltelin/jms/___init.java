/*
 * Builds the runtime type objects of the caltelin/jms module, creates record and object values
 * from a type name, and runs the module's init and start phases. main starts the listeners, runs
 * the init entry on a Scheduler, then runs the start entry, and stops early if either phase
 * panics. The init entry first runs the log and utils modules. It then calls $createTypes, which
 * creates every type shell before filling any of them because the types refer to each other, and
 * then registers a ___init instance as the value creator. Next it fills the static
 * $annotation_data map with one entry per annotated Message function, resuming across yields
 * through a saved frame, and finally passes that map to processAnnotations for every type.
 */
package caltelin.jms;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * This class is the module entry point and value factory for caltelin/jms. It holds the type
 * objects, builds records and objects by type name, and runs module init and start.
 */
public class ___init extends ValueCreator {

    /**
     * Holds no state of its own. Every method reads the static $type$ fields, so any instance
     * builds the same values, including the one registered during init.
     */
    public ___init() {
        super();
    }
    /**
     * Each $type$ field stays null until $createTypeInstances assigns it, and it gains fields and
     * functions only in its matching $populate step. createRecordValue, createObjectValue and
     * processAnnotations all read these shared statics, so they need $createTypes to have run
     * first.
     */
    public static BType $type$Connection;
    public static BType $type$ConnectionConfiguration;
    public static BType $type$Consumer;
    public static BType $type$ConsumerTemplate;
    public static BType $type$ConsumerActions;
    public static BType $type$ConsumerEndpointConfiguration;
    public static BType $type$Destination;
    public static BType $type$DurableTopicListener;
    public static BType $type$DurableTopicSubscriberCaller;
    public static BType $type$JMSError;
    public static BType $type$SenderEndpointConfiguration;
    public static BType $type$ReceiverEndpointConfiguration;
    public static BType $type$Message;
    public static BType $type$QueueListener;
    public static BType $type$QueueReceiverCaller;
    public static BType $type$QueueSender;
    public static BType $type$Session;
    public static BType $type$SessionConfiguration;
    public static BType $type$TopicPublisher;
    public static BType $type$TopicListener;
    public static BType $type$TopicSubscriberCaller;
    /**
     * Returns a new record of the named type, passing the matching $type$ descriptor to its
     * constructor. For example, "SessionConfiguration" yields new
     * SessionConfiguration($type$SessionConfiguration). Only the six record names listed are
     * accepted, and the match is exact and case-sensitive, so "JmsError" or an object name such as
     * "Session" falls through to the exception below. If this is called before $createTypes, the
     * constructors receive null descriptors.
     */
    public MapValue createRecordValue(String name) {
        
        // A Java string switch calls hashCode on the name, so a null name throws
        // NullPointerException here instead of reaching the runtime exception at the end.
        switch (name) {
            case "JMSError" :
                return new JMSError($type$JMSError);
            case "ConnectionConfiguration" :
                return new ConnectionConfiguration($type$ConnectionConfiguration);
            case "ConsumerEndpointConfiguration" :
                return new ConsumerEndpointConfiguration($type$ConsumerEndpointConfiguration);
            case "SessionConfiguration" :
                return new SessionConfiguration($type$SessionConfiguration);
            case "ReceiverEndpointConfiguration" :
                return new ReceiverEndpointConfiguration($type$ReceiverEndpointConfiguration);
            case "SenderEndpointConfiguration" :
                return new SenderEndpointConfiguration($type$SenderEndpointConfiguration);
        }
        // Reached only when no case matched. The message includes the requested name so the failed
        // lookup can be traced.
        throw new BLangRuntimeException("No such field or method: " + name);
    }
    /**
     * Builds the named object in two steps. It constructs the object with its object type, then
     * runs the object's "__init" on a new Strand whose parent is the caller's strand, with the
     * given properties and args unchanged. If __init returns an ErrorValue, it is thrown rather
     * than returning a partly built object. Any other return value is dropped and the instance is
     * returned. The args must suit the initializer signature set in the matching $populate step.
     */
    public ObjectValue createObjectValue(String name, Scheduler scheduler, Strand strand, Map properties,
        Object[] args) {
        
        switch (name) {
            // The DurableTopicListener initializer is declared with four parameters: a Session or
            // ReceiverEndpointConfiguration, then three strings.
            case "DurableTopicListener" : {
                // The cast is needed because the field is declared as BType. It succeeds because
                // $createTypeInstances stores a BObjectType in every field this method reads.
                ObjectValue instance = new DurableTopicListener((BObjectType) $type$DurableTopicListener);
                // Each call creates a new Strand, so each initializer runs on its own strand
                // linked to the calling one.
                Object returnValue = instance.call(new Strand(scheduler, strand, properties) , "__init", args);
                // An ErrorValue can be thrown directly, so a failed initializer reaches whoever
                // asked for the value as an exception, and the instance is discarded.
                if (returnValue instanceof ErrorValue) {
                    throw (ErrorValue) returnValue;
                }
                return instance;
            }
            // The TopicListener initializer takes three values: the session-or-configuration
            // union, a string or nil, and a string.
            case "TopicListener" : {
                ObjectValue instance = new TopicListener((BObjectType) $type$TopicListener);
                Object returnValue = instance.call(new Strand(scheduler, strand, properties) , "__init", args);
                if (returnValue instanceof ErrorValue) {
                    throw (ErrorValue) returnValue;
                }
                return instance;
            }
            // The Message initializer is declared with no parameters, so a Message is built here
            // without arguments.
            case "Message" : {
                ObjectValue instance = new Message((BObjectType) $type$Message);
                Object returnValue = instance.call(new Strand(scheduler, strand, properties) , "__init", args);
                if (returnValue instanceof ErrorValue) {
                    throw (ErrorValue) returnValue;
                }
                return instance;
            }
            // The Session initializer is declared as taking a Connection and then a
            // SessionConfiguration, the same types as its conn and config fields.
            case "Session" : {
                ObjectValue instance = new Session((BObjectType) $type$Session);
                Object returnValue = instance.call(new Strand(scheduler, strand, properties) , "__init", args);
                if (returnValue instanceof ErrorValue) {
                    throw (ErrorValue) returnValue;
                }
                return instance;
            }
            // The Consumer initializer takes no parameters, and Consumer has no fields.
            case "Consumer" : {
                ObjectValue instance = new Consumer((BObjectType) $type$Consumer);
                Object returnValue = instance.call(new Strand(scheduler, strand, properties) , "__init", args);
                if (returnValue instanceof ErrorValue) {
                    throw (ErrorValue) returnValue;
                }
                return instance;
            }
            // The QueueReceiverCaller initializer is declared with no parameters, even though the
            // type has a queueListener field.
            case "QueueReceiverCaller" : {
                ObjectValue instance = new QueueReceiverCaller((BObjectType) $type$QueueReceiverCaller);
                Object returnValue = instance.call(new Strand(scheduler, strand, properties) , "__init", args);
                if (returnValue instanceof ErrorValue) {
                    throw (ErrorValue) returnValue;
                }
                return instance;
            }
            // The Destination initializer is declared with two string parameters, and the type has
            // two string fields, destinationName and destinationType.
            case "Destination" : {
                ObjectValue instance = new Destination((BObjectType) $type$Destination);
                Object returnValue = instance.call(new Strand(scheduler, strand, properties) , "__init", args);
                if (returnValue instanceof ErrorValue) {
                    throw (ErrorValue) returnValue;
                }
                return instance;
            }
            // The QueueSender initializer takes two values: a Session or
            // SenderEndpointConfiguration, then a string or nil.
            case "QueueSender" : {
                ObjectValue instance = new QueueSender((BObjectType) $type$QueueSender);
                Object returnValue = instance.call(new Strand(scheduler, strand, properties) , "__init", args);
                if (returnValue instanceof ErrorValue) {
                    throw (ErrorValue) returnValue;
                }
                return instance;
            }
            // The QueueListener initializer takes four values, one more than TopicListener's: the
            // union, a string or nil, and two strings.
            case "QueueListener" : {
                ObjectValue instance = new QueueListener((BObjectType) $type$QueueListener);
                Object returnValue = instance.call(new Strand(scheduler, strand, properties) , "__init", args);
                if (returnValue instanceof ErrorValue) {
                    throw (ErrorValue) returnValue;
                }
                return instance;
            }
            // The ConsumerTemplate initializer takes nothing. Its configuration parameter belongs
            // to the separately named init function, which this method does not call.
            case "ConsumerTemplate" : {
                ObjectValue instance = new ConsumerTemplate((BObjectType) $type$ConsumerTemplate);
                Object returnValue = instance.call(new Strand(scheduler, strand, properties) , "__init", args);
                if (returnValue instanceof ErrorValue) {
                    throw (ErrorValue) returnValue;
                }
                return instance;
            }
            // The TopicPublisher initializer has the same two-parameter shape as QueueSender's.
            case "TopicPublisher" : {
                ObjectValue instance = new TopicPublisher((BObjectType) $type$TopicPublisher);
                Object returnValue = instance.call(new Strand(scheduler, strand, properties) , "__init", args);
                if (returnValue instanceof ErrorValue) {
                    throw (ErrorValue) returnValue;
                }
                return instance;
            }
            // The Connection initializer is declared with a single ConnectionConfiguration
            // parameter, the same type as its config field.
            case "Connection" : {
                ObjectValue instance = new Connection((BObjectType) $type$Connection);
                Object returnValue = instance.call(new Strand(scheduler, strand, properties) , "__init", args);
                if (returnValue instanceof ErrorValue) {
                    throw (ErrorValue) returnValue;
                }
                return instance;
            }
            // The ConsumerActions initializer takes no parameters, and the type has no fields.
            case "ConsumerActions" : {
                ObjectValue instance = new ConsumerActions((BObjectType) $type$ConsumerActions);
                Object returnValue = instance.call(new Strand(scheduler, strand, properties) , "__init", args);
                if (returnValue instanceof ErrorValue) {
                    throw (ErrorValue) returnValue;
                }
                return instance;
            }
            // The DurableTopicSubscriberCaller initializer takes no parameters, and the type has
            // no fields.
            case "DurableTopicSubscriberCaller" : {
                ObjectValue instance = new DurableTopicSubscriberCaller((BObjectType) $type$DurableTopicSubscriberCaller);
                Object returnValue = instance.call(new Strand(scheduler, strand, properties) , "__init", args);
                if (returnValue instanceof ErrorValue) {
                    throw (ErrorValue) returnValue;
                }
                return instance;
            }
            // The TopicSubscriberCaller initializer takes no parameters. Its topicListener field
            // may be nil.
            case "TopicSubscriberCaller" : {
                ObjectValue instance = new TopicSubscriberCaller((BObjectType) $type$TopicSubscriberCaller);
                Object returnValue = instance.call(new Strand(scheduler, strand, properties) , "__init", args);
                if (returnValue instanceof ErrorValue) {
                    throw (ErrorValue) returnValue;
                }
                return instance;
            }
        }
        // Reached for any name not listed above, including the six record names, which go through
        // createRecordValue instead.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * Runs the module as a program in a fixed order: start listeners, run init, run start, stop
     * listeners. Each phase runs on its own strand from one shared scheduler. The start phase is
     * scheduled only after the init run has returned from scheduler.start and its panic has been
     * checked. A panic in either phase is printed, and main returns at once, skipping the
     * remaining steps.
     */
    public static void main(String[] args) {
        // Listeners are started before any module code runs. The matching stopListeners call at
        // the end is reached only when both phases finish without a panic.
        LaunchUtils.startListeners(false);
        // One scheduler instance serves both phases: each phase is scheduled on it and then
        // started through the returned future.
        Scheduler scheduler = new Scheduler(4, false);
        // The one-slot array is the argument list handed to the lambda, which reads its Strand
        // from index 0, so the array needs at least one element. The lambda returns nothing, hence
        // the Consumer form.
        FutureValue initFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((java.util.function.Consumer<Object[]>) ___init::$lambda$ballerinax_jms_0_0_0__init_$, null),
                null);
        // The future's strand leads back to the same scheduler created above. The init result is
        // read only after this call returns.
        initFuture.strand.scheduler.start();
        // A non-null panic means init failed. Its stack trace is printed, and main returns before
        // the start phase is scheduled.
        if (initFuture.panic != null) {
            initFuture.panic.printStackTrace();
            return;
        }
        // The start phase reuses the same scheduler and the same one-slot argument shape as init.
        FutureValue startFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((java.util.function.Consumer<Object[]>) ___init::$lambda$ballerinax_jms_0_0_0__start_$,
                null), null);
        // Gives the start strand a frames array, so ballerinax_jms_0_0_0__start_ has somewhere to
        // push its saved frame if it stops at a state it does not finish.
        startFuture.strand.frames = new Object[100];
        // Runs the start phase. As with init, its outcome is checked only after this call returns.
        startFuture.strand.scheduler.start();
        // A start-phase panic is printed, and main returns without the final stopListeners call.
        if (startFuture.panic != null) {
            startFuture.panic.printStackTrace();
            return;
        }
        // Reached only after both phases completed without a panic.
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapts the init entry to the Consumer<Object[]> form the scheduler calls, taking the strand
     * from args[0]. Any other value there fails the cast with ClassCastException.
     */
    public static void $lambda$ballerinax_jms_0_0_0__init_$(Object[] args) {
        ballerinax_jms_0_0_0__init_((Strand) args[0]);
    }

    /**
     * Same adaptation for the start entry, which reads its strand from args[0] in the same way.
     */
    public static void $lambda$ballerinax_jms_0_0_0__start_$(Object[] args) {
        ballerinax_jms_0_0_0__start_((Strand) args[0]);
    }

    /**
     * Creates every type as an empty shell in package caltelin/jms version 0.0.0 before any fields
     * or functions are set. Because the shells exist first, a later $populate step can refer to
     * any type. That includes types declared further down and mutual pairs such as QueueListener
     * and QueueReceiverCaller. Object types are created as BObjectType and records as BRecordType,
     * and the casts in createObjectValue and the $populate methods depend on that split.
     */
    public static void $createTypeInstances() {
        $type$Connection = new BObjectType("Connection", new BPackage("caltelin", "jms", "0.0.0"), (int) 1);
        $type$ConnectionConfiguration = new BRecordType("ConnectionConfiguration", new BPackage("caltelin", "jms", "0.0.0"), (int) 1, true);
        $type$Consumer = new BObjectType("Consumer", new BPackage("caltelin", "jms", "0.0.0"), (int) 1);
        $type$ConsumerTemplate = new BObjectType("ConsumerTemplate", new BPackage("caltelin", "jms", "0.0.0"), (int) 1);
        $type$ConsumerActions = new BObjectType("ConsumerActions", new BPackage("caltelin", "jms", "0.0.0"), (int) 1);
        $type$ConsumerEndpointConfiguration = new BRecordType("ConsumerEndpointConfiguration", new BPackage("caltelin", "jms", "0.0.0"), (int) 1, true);
        $type$Destination = new BObjectType("Destination", new BPackage("caltelin", "jms", "0.0.0"), (int) 1);
        $type$DurableTopicListener = new BObjectType("DurableTopicListener", new BPackage("caltelin", "jms", "0.0.0"), (int) 1);
        $type$DurableTopicSubscriberCaller = new BObjectType("DurableTopicSubscriberCaller", new BPackage("caltelin", "jms", "0.0.0"), (int) 131073);
        $type$JMSError = new BRecordType("JMSError", new BPackage("caltelin", "jms", "0.0.0"), (int) 0, true);
        $type$SenderEndpointConfiguration = new BRecordType("SenderEndpointConfiguration", new BPackage("caltelin", "jms", "0.0.0"), (int) 1, true);
        $type$ReceiverEndpointConfiguration = new BRecordType("ReceiverEndpointConfiguration", new BPackage("caltelin", "jms", "0.0.0"), (int) 1, true);
        $type$Message = new BObjectType("Message", new BPackage("caltelin", "jms", "0.0.0"), (int) 1);
        $type$QueueListener = new BObjectType("QueueListener", new BPackage("caltelin", "jms", "0.0.0"), (int) 1);
        $type$QueueReceiverCaller = new BObjectType("QueueReceiverCaller", new BPackage("caltelin", "jms", "0.0.0"), (int) 131073);
        $type$QueueSender = new BObjectType("QueueSender", new BPackage("caltelin", "jms", "0.0.0"), (int) 131073);
        $type$Session = new BObjectType("Session", new BPackage("caltelin", "jms", "0.0.0"), (int) 1);
        $type$SessionConfiguration = new BRecordType("SessionConfiguration", new BPackage("caltelin", "jms", "0.0.0"), (int) 1, true);
        $type$TopicPublisher = new BObjectType("TopicPublisher", new BPackage("caltelin", "jms", "0.0.0"), (int) 131073);
        $type$TopicListener = new BObjectType("TopicListener", new BPackage("caltelin", "jms", "0.0.0"), (int) 1);
        $type$TopicSubscriberCaller = new BObjectType("TopicSubscriberCaller", new BPackage("caltelin", "jms", "0.0.0"), (int) 131073);
    }
    /**
     * Gives Connection one field, config, typed by the ConnectionConfiguration record, and an
     * initializer that takes that record and returns nil. It also adds three parameterless
     * functions: createConnection, start and stop. The initializer set here is the "__init" that
     * createObjectValue runs for "Connection".
     */
    public static void $populate$type$Connection() {
        BObjectType type = (BObjectType) $type$Connection;
        // A LinkedHashMap keeps fields in insertion order, so the field order this type reports
        // follows the put calls below.
        Map map = new LinkedHashMap<>();
        map.put("config", new BField($type$ConnectionConfiguration, "config", (int) 1L));
        type.setFields(map);
        
        // This parameter list is the shape of the args array createObjectValue passes for this
        // type: one ConnectionConfiguration value.
        type.setInitializer( new AttachedFunction( "__init", (BObjectType) $type$Connection, new BFunctionType(
            new BType[]{ $type$ConnectionConfiguration }, BTypes.typeNull), (int) 9));
        type.setAttachedFunctions(new AttachedFunction[] {
            new AttachedFunction( "createConnection", (BObjectType) $type$Connection, new BFunctionType(
                new BType[]{ }, BTypes.typeNull), (int) 10), 
            new AttachedFunction( "start", (BObjectType) $type$Connection, new BFunctionType(
                new BType[]{ }, BTypes.typeNull), (int) 11), 
            new AttachedFunction( "stop", (BObjectType) $type$Connection, new BFunctionType(
                new BType[]{ }, BTypes.typeNull), (int) 11) 
        });
    }
    /**
     * Describes the connection settings record. initialContextFactory, providerUrl and
     * connectionFactoryName are plain strings. username and password accept a string or nil.
     * properties is a map whose values may be of any type.
     */
    public static void $populate$type$ConnectionConfiguration() {
        BRecordType type = (BRecordType) $type$ConnectionConfiguration;
        Map map = new LinkedHashMap<>();
        map.put("initialContextFactory", new BField(BTypes.typeString, "initialContextFactory", (int) 1L));
        map.put("providerUrl", new BField(BTypes.typeString, "providerUrl", (int) 1L));
        map.put("connectionFactoryName", new BField(BTypes.typeString, "connectionFactoryName", (int) 1L));
        // The union with nil lets a ConnectionConfiguration hold nil for credentials, while the
        // three fields above accept only strings.
        map.put("username", new BField(new BUnionType( new BType[]{
            BTypes.typeString, BTypes.typeNull
        }), "username", (int) 1L));
        map.put("password", new BField(new BUnionType( new BType[]{
            BTypes.typeString, BTypes.typeNull
        }), "password", (int) 1L));
        // A BMapType over typeAny is a map<any>, so property values of mixed types can share one
        // map.
        map.put("properties", new BField(new BMapType(BTypes.typeAny), "properties", (int) 1L));
        type.setFields(map);
        // restFieldType is left null for this record. All six record types populated in this class
        // end with the same assignment.
        type.restFieldType = null;
    }
    /**
     * Consumer has no fields, a parameterless initializer returning nil, and one function,
     * getEndpoint, declared to return a ConsumerTemplate object.
     */
    public static void $populate$type$Consumer() {
        BObjectType type = (BObjectType) $type$Consumer;
        // An empty LinkedHashMap is still set, so the type carries a field map with no entries.
        type.setFields(new LinkedHashMap<>());
        
        type.setInitializer( new AttachedFunction( "__init", (BObjectType) $type$Consumer, new BFunctionType(
            new BType[]{ }, BTypes.typeNull), (int) 9));
        type.setAttachedFunctions(new AttachedFunction[] {
            new AttachedFunction( "getEndpoint", (BObjectType) $type$Consumer, new BFunctionType(
                new BType[]{ }, $type$ConsumerTemplate), (int) 9) 
        });
    }
    /**
     * ConsumerTemplate holds a ConsumerActions object and a ConsumerEndpointConfiguration record.
     * Its initializer takes nothing, while a separate function named init takes the configuration,
     * and createObjectValue runs only "__init". register takes a typedesc. getCallerActions is
     * declared to return a ConsumerActions.
     */
    public static void $populate$type$ConsumerTemplate() {
        BObjectType type = (BObjectType) $type$ConsumerTemplate;
        Map map = new LinkedHashMap<>();
        map.put("consumerActions", new BField($type$ConsumerActions, "consumerActions", (int) 1L));
        map.put("config", new BField($type$ConsumerEndpointConfiguration, "config", (int) 1L));
        type.setFields(map);
        
        type.setInitializer( new AttachedFunction( "__init", (BObjectType) $type$ConsumerTemplate, new BFunctionType(
            new BType[]{ }, BTypes.typeNull), (int) 9));
        type.setAttachedFunctions(new AttachedFunction[] {
            new AttachedFunction( "init", (BObjectType) $type$ConsumerTemplate, new BFunctionType(
                new BType[]{ $type$ConsumerEndpointConfiguration }, BTypes.typeNull), (int) 9), 
            new AttachedFunction( "register", (BObjectType) $type$ConsumerTemplate, new BFunctionType(
                new BType[]{ BTypes.typeTypedesc }, BTypes.typeNull), (int) 9), 
            new AttachedFunction( "start", (BObjectType) $type$ConsumerTemplate, new BFunctionType(
                new BType[]{ }, BTypes.typeNull), (int) 9), 
            new AttachedFunction( "stop", (BObjectType) $type$ConsumerTemplate, new BFunctionType(
                new BType[]{ }, BTypes.typeNull), (int) 9), 
            new AttachedFunction( "getCallerActions", (BObjectType) $type$ConsumerTemplate, new BFunctionType(
                new BType[]{ }, $type$ConsumerActions), (int) 9) 
        });
    }
    /**
     * ConsumerActions has one function, acknowledge, which takes a Message and is declared to
     * return either an error or nil.
     */
    public static void $populate$type$ConsumerActions() {
        BObjectType type = (BObjectType) $type$ConsumerActions;
        type.setFields(new LinkedHashMap<>());
        
        type.setInitializer( new AttachedFunction( "__init", (BObjectType) $type$ConsumerActions, new BFunctionType(
            new BType[]{ }, BTypes.typeNull), (int) 9));
        type.setAttachedFunctions(new AttachedFunction[] {
            new AttachedFunction( "acknowledge", (BObjectType) $type$ConsumerActions, new BFunctionType(
                new BType[]{ $type$Message }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 9) 
        });
    }
    /**
     * The consumer endpoint record holds a session that may be nil and a string identifier. The
     * session field names the Session object type, so this record depends on an object shell
     * already existing.
     */
    public static void $populate$type$ConsumerEndpointConfiguration() {
        BRecordType type = (BRecordType) $type$ConsumerEndpointConfiguration;
        Map map = new LinkedHashMap<>();
        map.put("session", new BField(new BUnionType( new BType[]{
            $type$Session, BTypes.typeNull
        }), "session", (int) 1L));
        map.put("identifier", new BField(BTypes.typeString, "identifier", (int) 1L));
        type.setFields(map);
        type.restFieldType = null;
    }
    /**
     * Destination has two string fields and an initializer with two string parameters. Its
     * attached-function array is set, but it is empty.
     */
    public static void $populate$type$Destination() {
        BObjectType type = (BObjectType) $type$Destination;
        Map map = new LinkedHashMap<>();
        map.put("destinationName", new BField(BTypes.typeString, "destinationName", (int) 1L));
        map.put("destinationType", new BField(BTypes.typeString, "destinationType", (int) 1L));
        type.setFields(map);
        
        type.setInitializer( new AttachedFunction( "__init", (BObjectType) $type$Destination, new BFunctionType(
            new BType[]{ BTypes.typeString, BTypes.typeString }, BTypes.typeNull), (int) 8));
        type.setAttachedFunctions(new AttachedFunction[] {
            
        });
    }
    /**
     * DurableTopicListener keeps a DurableTopicSubscriberCaller in consumerActions, plus a
     * Session. Besides the lifecycle functions __attach, __start and __stop, it declares
     * registerListener, createSubscriber, start, getCallerActions and closeSubscriber. All of them
     * return error or nil except getCallerActions, which is declared to return the subscriber
     * caller type.
     */
    public static void $populate$type$DurableTopicListener() {
        BObjectType type = (BObjectType) $type$DurableTopicListener;
        Map map = new LinkedHashMap<>();
        map.put("consumerActions", new BField($type$DurableTopicSubscriberCaller, "consumerActions", (int) 1L));
        map.put("session", new BField($type$Session, "session", (int) 1L));
        type.setFields(map);
        
        // The first initializer parameter is a union, so a caller may pass either an existing
        // Session or a ReceiverEndpointConfiguration, followed by three strings. For
        // createObjectValue("DurableTopicListener", ...), args therefore holds four values.
        type.setInitializer( new AttachedFunction( "__init", (BObjectType) $type$DurableTopicListener, new BFunctionType(
            new BType[]{ new BUnionType( new BType[]{
                $type$Session, $type$ReceiverEndpointConfiguration
            }), BTypes.typeString, BTypes.typeString, BTypes.typeString }, BTypes.typeNull), (int) 9));
        // __attach takes a service and an optional name (string or nil). registerListener takes
        // only the service. createSubscriber repeats the initializer's shape, but its first
        // parameter is a plain Session.
        type.setAttachedFunctions(new AttachedFunction[] {
            new AttachedFunction( "__attach", (BObjectType) $type$DurableTopicListener, new BFunctionType(
                new BType[]{ BTypes.typeAnyService, new BUnionType( new BType[]{
                    BTypes.typeString, BTypes.typeNull
                }) }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 9), 
            new AttachedFunction( "registerListener", (BObjectType) $type$DurableTopicListener, new BFunctionType(
                new BType[]{ BTypes.typeAnyService }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 10), 
            new AttachedFunction( "createSubscriber", (BObjectType) $type$DurableTopicListener, new BFunctionType(
                new BType[]{ $type$Session, BTypes.typeString, BTypes.typeString, BTypes.typeString }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 10), 
            new AttachedFunction( "__start", (BObjectType) $type$DurableTopicListener, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 9), 
            new AttachedFunction( "start", (BObjectType) $type$DurableTopicListener, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 1034), 
            new AttachedFunction( "getCallerActions", (BObjectType) $type$DurableTopicListener, new BFunctionType(
                new BType[]{ }, $type$DurableTopicSubscriberCaller), (int) 9), 
            new AttachedFunction( "__stop", (BObjectType) $type$DurableTopicListener, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 9), 
            new AttachedFunction( "closeSubscriber", (BObjectType) $type$DurableTopicListener, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 10) 
        });
    }
    /**
     * The durable subscriber caller has no fields. acknowledge takes a Message. receive takes an
     * int and is declared to return a Message, an error or nil.
     */
    public static void $populate$type$DurableTopicSubscriberCaller() {
        BObjectType type = (BObjectType) $type$DurableTopicSubscriberCaller;
        type.setFields(new LinkedHashMap<>());
        
        type.setInitializer( new AttachedFunction( "__init", (BObjectType) $type$DurableTopicSubscriberCaller, new BFunctionType(
            new BType[]{ }, BTypes.typeNull), (int) 9));
        type.setAttachedFunctions(new AttachedFunction[] {
            new AttachedFunction( "acknowledge", (BObjectType) $type$DurableTopicSubscriberCaller, new BFunctionType(
                new BType[]{ $type$Message }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 65547), 
            new AttachedFunction( "receive", (BObjectType) $type$DurableTopicSubscriberCaller, new BFunctionType(
                new BType[]{ BTypes.typeInt }, new BUnionType( new BType[]{
                    $type$Message, BTypes.typeError, BTypes.typeNull
                })), (int) 65547) 
        });
    }
    /**
     * JMSError is a record with a single string field named message. Its field uses a different
     * flag value from the fields of the other records.
     */
    public static void $populate$type$JMSError() {
        BRecordType type = (BRecordType) $type$JMSError;
        Map map = new LinkedHashMap<>();
        map.put("message", new BField(BTypes.typeString, "message", (int) 257L));
        type.setFields(map);
        type.restFieldType = null;
    }
    /**
     * SenderEndpointConfiguration and ReceiverEndpointConfiguration below declare the same five
     * fields with the same types. They are still separate type objects, so an initializer that
     * names one does not accept the other by name.
     */
    public static void $populate$type$SenderEndpointConfiguration() {
        BRecordType type = (BRecordType) $type$SenderEndpointConfiguration;
        Map map = new LinkedHashMap<>();
        map.put("initialContextFactory", new BField(BTypes.typeString, "initialContextFactory", (int) 1L));
        map.put("providerUrl", new BField(BTypes.typeString, "providerUrl", (int) 1L));
        map.put("connectionFactoryName", new BField(BTypes.typeString, "connectionFactoryName", (int) 1L));
        map.put("acknowledgementMode", new BField(BTypes.typeString, "acknowledgementMode", (int) 1L));
        map.put("properties", new BField(new BMapType(BTypes.typeAny), "properties", (int) 1L));
        type.setFields(map);
        type.restFieldType = null;
    }
    /**
     * Has the same field list as SenderEndpointConfiguration. This record appears in the
     * initializer unions of all three listener types.
     */
    public static void $populate$type$ReceiverEndpointConfiguration() {
        BRecordType type = (BRecordType) $type$ReceiverEndpointConfiguration;
        Map map = new LinkedHashMap<>();
        map.put("initialContextFactory", new BField(BTypes.typeString, "initialContextFactory", (int) 1L));
        map.put("providerUrl", new BField(BTypes.typeString, "providerUrl", (int) 1L));
        map.put("connectionFactoryName", new BField(BTypes.typeString, "connectionFactoryName", (int) 1L));
        map.put("acknowledgementMode", new BField(BTypes.typeString, "acknowledgementMode", (int) 1L));
        map.put("properties", new BField(new BMapType(BTypes.typeAny), "properties", (int) 1L));
        type.setFields(map);
        type.restFieldType = null;
    }
    /**
     * Message has no fields and a parameterless initializer. Getters are declared as
     * value-or-error, and getStringProperty, getType, getCorrelationID and getReplyTo also allow
     * nil. Setters and the two clear functions return error or nil. Nineteen of the 27 functions
     * get an entry in $annotation_data during init, keyed "Message.<name>". The other eight do
     * not: setDeliveryMode, setExpiration, setType, clearProperties, clearBody, setPriority,
     * setCorrelationID and setReplyTo.
     */
    public static void $populate$type$Message() {
        BObjectType type = (BObjectType) $type$Message;
        type.setFields(new LinkedHashMap<>());
        
        type.setInitializer( new AttachedFunction( "__init", (BObjectType) $type$Message, new BFunctionType(
            new BType[]{ }, BTypes.typeNull), (int) 9));
        type.setAttachedFunctions(new AttachedFunction[] {
            new AttachedFunction( "getTextMessageContent", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    BTypes.typeString, BTypes.typeError
                })), (int) 11), 
            new AttachedFunction( "getMapMessageContent", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    new BMapType(BTypes.typeAny), BTypes.typeError
                })), (int) 11), 
            new AttachedFunction( "setStringProperty", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ BTypes.typeString, BTypes.typeString }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 11), 
            new AttachedFunction( "getStringProperty", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ BTypes.typeString }, new BUnionType( new BType[]{
                    BTypes.typeString, BTypes.typeError, BTypes.typeNull
                })), (int) 11), 
            new AttachedFunction( "setIntProperty", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ BTypes.typeString, BTypes.typeInt }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 11), 
            new AttachedFunction( "getIntProperty", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ BTypes.typeString }, new BUnionType( new BType[]{
                    BTypes.typeInt, BTypes.typeError
                })), (int) 11), 
            new AttachedFunction( "setBooleanProperty", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ BTypes.typeString, BTypes.typeBoolean }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 11), 
            new AttachedFunction( "getBooleanProperty", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ BTypes.typeString }, new BUnionType( new BType[]{
                    BTypes.typeBoolean, BTypes.typeError
                })), (int) 11), 
            new AttachedFunction( "setFloatProperty", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ BTypes.typeString, BTypes.typeFloat }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 11), 
            new AttachedFunction( "getFloatProperty", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ BTypes.typeString }, new BUnionType( new BType[]{
                    BTypes.typeFloat, BTypes.typeError
                })), (int) 11), 
            new AttachedFunction( "getMessageID", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    BTypes.typeString, BTypes.typeError
                })), (int) 11), 
            new AttachedFunction( "getTimestamp", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    BTypes.typeInt, BTypes.typeError
                })), (int) 11), 
            new AttachedFunction( "setDeliveryMode", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ BTypes.typeInt }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 11), 
            new AttachedFunction( "getDeliveryMode", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    BTypes.typeInt, BTypes.typeError
                })), (int) 11), 
            new AttachedFunction( "setExpiration", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ BTypes.typeInt }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 11), 
            new AttachedFunction( "getExpiration", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    BTypes.typeInt, BTypes.typeError
                })), (int) 11), 
            new AttachedFunction( "setType", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ BTypes.typeString }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 11), 
            new AttachedFunction( "getType", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    BTypes.typeString, BTypes.typeError, BTypes.typeNull
                })), (int) 11), 
            new AttachedFunction( "clearProperties", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 11), 
            new AttachedFunction( "clearBody", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 11), 
            new AttachedFunction( "setPriority", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ BTypes.typeInt }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 11), 
            new AttachedFunction( "getPriority", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    BTypes.typeInt, BTypes.typeError
                })), (int) 11), 
            new AttachedFunction( "getRedelivered", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    BTypes.typeBoolean, BTypes.typeError
                })), (int) 11), 
            new AttachedFunction( "setCorrelationID", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ BTypes.typeString }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 11), 
            new AttachedFunction( "getCorrelationID", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    BTypes.typeString, BTypes.typeError, BTypes.typeNull
                })), (int) 11), 
            new AttachedFunction( "getReplyTo", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    $type$Destination, BTypes.typeError, BTypes.typeNull
                })), (int) 11), 
            new AttachedFunction( "setReplyTo", (BObjectType) $type$Message, new BFunctionType(
                new BType[]{ $type$Destination }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 11) 
        });
    }
    /**
     * QueueListener keeps its receiver caller, session, message selector and identifier as fields.
     * Its initializer takes the session-or-configuration union, a string or nil, and then two
     * strings: four arguments in all. createQueueReceiver accepts the destination either as a name
     * string or as a Destination object. closeQueueReceiver takes a QueueReceiverCaller.
     */
    public static void $populate$type$QueueListener() {
        BObjectType type = (BObjectType) $type$QueueListener;
        Map map = new LinkedHashMap<>();
        map.put("consumerActions", new BField($type$QueueReceiverCaller, "consumerActions", (int) 1L));
        map.put("session", new BField($type$Session, "session", (int) 1L));
        map.put("messageSelector", new BField(BTypes.typeString, "messageSelector", (int) 1L));
        map.put("identifier", new BField(BTypes.typeString, "identifier", (int) 1L));
        type.setFields(map);
        
        type.setInitializer( new AttachedFunction( "__init", (BObjectType) $type$QueueListener, new BFunctionType(
            new BType[]{ new BUnionType( new BType[]{
                $type$Session, $type$ReceiverEndpointConfiguration
            }), new BUnionType( new BType[]{
                BTypes.typeString, BTypes.typeNull
            }), BTypes.typeString, BTypes.typeString }, BTypes.typeNull), (int) 9));
        type.setAttachedFunctions(new AttachedFunction[] {
            new AttachedFunction( "__attach", (BObjectType) $type$QueueListener, new BFunctionType(
                new BType[]{ BTypes.typeAnyService, new BUnionType( new BType[]{
                    BTypes.typeString, BTypes.typeNull
                }) }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 9), 
            new AttachedFunction( "registerListener", (BObjectType) $type$QueueListener, new BFunctionType(
                new BType[]{ BTypes.typeAnyService }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 10), 
            new AttachedFunction( "createQueueReceiver", (BObjectType) $type$QueueListener, new BFunctionType(
                new BType[]{ $type$Session, BTypes.typeString, new BUnionType( new BType[]{
                    BTypes.typeString, $type$Destination
                }) }, BTypes.typeNull), (int) 10), 
            new AttachedFunction( "__start", (BObjectType) $type$QueueListener, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 9), 
            new AttachedFunction( "start", (BObjectType) $type$QueueListener, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 1034), 
            new AttachedFunction( "getCallerActions", (BObjectType) $type$QueueListener, new BFunctionType(
                new BType[]{ }, $type$QueueReceiverCaller), (int) 9), 
            new AttachedFunction( "__stop", (BObjectType) $type$QueueListener, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 9), 
            new AttachedFunction( "closeQueueReceiver", (BObjectType) $type$QueueListener, new BFunctionType(
                new BType[]{ $type$QueueReceiverCaller }, BTypes.typeNull), (int) 10) 
        });
    }
    /**
     * QueueReceiverCaller points back at a QueueListener through a field that may be nil, while
     * QueueListener's consumerActions field points at this type. This cycle can be described only
     * because both shells exist before either is populated. receive takes an int, and receiveFrom
     * takes a Destination before the int.
     */
    public static void $populate$type$QueueReceiverCaller() {
        BObjectType type = (BObjectType) $type$QueueReceiverCaller;
        Map map = new LinkedHashMap<>();
        map.put("queueListener", new BField(new BUnionType( new BType[]{
            $type$QueueListener, BTypes.typeNull
        }), "queueListener", (int) 1L));
        type.setFields(map);
        
        type.setInitializer( new AttachedFunction( "__init", (BObjectType) $type$QueueReceiverCaller, new BFunctionType(
            new BType[]{ }, BTypes.typeNull), (int) 9));
        type.setAttachedFunctions(new AttachedFunction[] {
            new AttachedFunction( "acknowledge", (BObjectType) $type$QueueReceiverCaller, new BFunctionType(
                new BType[]{ $type$Message }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 65547), 
            new AttachedFunction( "receive", (BObjectType) $type$QueueReceiverCaller, new BFunctionType(
                new BType[]{ BTypes.typeInt }, new BUnionType( new BType[]{
                    $type$Message, BTypes.typeError, BTypes.typeNull
                })), (int) 65547), 
            new AttachedFunction( "receiveFrom", (BObjectType) $type$QueueReceiverCaller, new BFunctionType(
                new BType[]{ $type$Destination, BTypes.typeInt }, new BUnionType( new BType[]{
                    $type$Message, BTypes.typeError, BTypes.typeNull
                })), (int) 65545) 
        });
    }
    /**
     * QueueSender keeps a Session. Its initializer takes a Session or SenderEndpointConfiguration,
     * then a string or nil. initQueueSender takes a Session and a destination given as a name or a
     * Destination object. send takes one Message, while sendTo takes the Destination first and the
     * Message second.
     */
    public static void $populate$type$QueueSender() {
        BObjectType type = (BObjectType) $type$QueueSender;
        Map map = new LinkedHashMap<>();
        map.put("session", new BField($type$Session, "session", (int) 1L));
        type.setFields(map);
        
        type.setInitializer( new AttachedFunction( "__init", (BObjectType) $type$QueueSender, new BFunctionType(
            new BType[]{ new BUnionType( new BType[]{
                $type$Session, $type$SenderEndpointConfiguration
            }), new BUnionType( new BType[]{
                BTypes.typeString, BTypes.typeNull
            }) }, BTypes.typeNull), (int) 9));
        type.setAttachedFunctions(new AttachedFunction[] {
            new AttachedFunction( "initQueueSender", (BObjectType) $type$QueueSender, new BFunctionType(
                new BType[]{ $type$Session, new BUnionType( new BType[]{
                    BTypes.typeString, $type$Destination
                }) }, BTypes.typeNull), (int) 10), 
            new AttachedFunction( "send", (BObjectType) $type$QueueSender, new BFunctionType(
                new BType[]{ $type$Message }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 65547), 
            new AttachedFunction( "sendTo", (BObjectType) $type$QueueSender, new BFunctionType(
                new BType[]{ $type$Destination, $type$Message }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 65545) 
        });
    }
    /**
     * The Session initializer takes a Connection and a SessionConfiguration, the same types as its
     * conn and config fields, whose flag value 1024 differs from the 1 used elsewhere.
     * createTextMessage takes a string and createMapMessage takes a map<any>, and each is declared
     * to return a Message or an error. The four queue and topic creators are declared to return a
     * Destination or an error, and createQueue and createTopic take a name.
     */
    public static void $populate$type$Session() {
        BObjectType type = (BObjectType) $type$Session;
        Map map = new LinkedHashMap<>();
        map.put("config", new BField($type$SessionConfiguration, "config", (int) 1024L));
        map.put("conn", new BField($type$Connection, "conn", (int) 1024L));
        type.setFields(map);
        
        type.setInitializer( new AttachedFunction( "__init", (BObjectType) $type$Session, new BFunctionType(
            new BType[]{ $type$Connection, $type$SessionConfiguration }, BTypes.typeNull), (int) 9));
        type.setAttachedFunctions(new AttachedFunction[] {
            new AttachedFunction( "initEndpoint", (BObjectType) $type$Session, new BFunctionType(
                new BType[]{ $type$Connection }, BTypes.typeNull), (int) 10), 
            new AttachedFunction( "createTextMessage", (BObjectType) $type$Session, new BFunctionType(
                new BType[]{ BTypes.typeString }, new BUnionType( new BType[]{
                    $type$Message, BTypes.typeError
                })), (int) 11), 
            new AttachedFunction( "createMapMessage", (BObjectType) $type$Session, new BFunctionType(
                new BType[]{ new BMapType(BTypes.typeAny) }, new BUnionType( new BType[]{
                    $type$Message, BTypes.typeError
                })), (int) 11), 
            new AttachedFunction( "unsubscribe", (BObjectType) $type$Session, new BFunctionType(
                new BType[]{ BTypes.typeString }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 11), 
            new AttachedFunction( "createTemporaryQueue", (BObjectType) $type$Session, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    $type$Destination, BTypes.typeError
                })), (int) 11), 
            new AttachedFunction( "createTemporaryTopic", (BObjectType) $type$Session, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    $type$Destination, BTypes.typeError
                })), (int) 11), 
            new AttachedFunction( "createQueue", (BObjectType) $type$Session, new BFunctionType(
                new BType[]{ BTypes.typeString }, new BUnionType( new BType[]{
                    $type$Destination, BTypes.typeError
                })), (int) 11), 
            new AttachedFunction( "createTopic", (BObjectType) $type$Session, new BFunctionType(
                new BType[]{ BTypes.typeString }, new BUnionType( new BType[]{
                    $type$Destination, BTypes.typeError
                })), (int) 11) 
        });
    }
    /**
     * SessionConfiguration carries only the acknowledgement mode, as a string.
     */
    public static void $populate$type$SessionConfiguration() {
        BRecordType type = (BRecordType) $type$SessionConfiguration;
        Map map = new LinkedHashMap<>();
        map.put("acknowledgementMode", new BField(BTypes.typeString, "acknowledgementMode", (int) 1L));
        type.setFields(map);
        type.restFieldType = null;
    }
    /**
     * TopicPublisher mirrors QueueSender. It has a Session field, an initializer taking a Session
     * or SenderEndpointConfiguration plus an optional string, and send and sendTo with the same
     * signatures. Its setup function, initTopicPublisher, has the same parameter types as
     * initQueueSender.
     */
    public static void $populate$type$TopicPublisher() {
        BObjectType type = (BObjectType) $type$TopicPublisher;
        Map map = new LinkedHashMap<>();
        map.put("session", new BField($type$Session, "session", (int) 1L));
        type.setFields(map);
        
        type.setInitializer( new AttachedFunction( "__init", (BObjectType) $type$TopicPublisher, new BFunctionType(
            new BType[]{ new BUnionType( new BType[]{
                $type$Session, $type$SenderEndpointConfiguration
            }), new BUnionType( new BType[]{
                BTypes.typeString, BTypes.typeNull
            }) }, BTypes.typeNull), (int) 9));
        type.setAttachedFunctions(new AttachedFunction[] {
            new AttachedFunction( "initTopicPublisher", (BObjectType) $type$TopicPublisher, new BFunctionType(
                new BType[]{ $type$Session, new BUnionType( new BType[]{
                    BTypes.typeString, $type$Destination
                }) }, BTypes.typeNull), (int) 11), 
            new AttachedFunction( "send", (BObjectType) $type$TopicPublisher, new BFunctionType(
                new BType[]{ $type$Message }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 65547), 
            new AttachedFunction( "sendTo", (BObjectType) $type$TopicPublisher, new BFunctionType(
                new BType[]{ $type$Destination, $type$Message }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 65545) 
        });
    }
    /**
     * TopicListener keeps its subscriber caller, session and message selector. Its initializer
     * takes three arguments, one fewer than QueueListener's: the union, a string or nil, and a
     * string. Its closeSubscriber takes no arguments, whereas closeQueueReceiver takes the caller.
     */
    public static void $populate$type$TopicListener() {
        BObjectType type = (BObjectType) $type$TopicListener;
        Map map = new LinkedHashMap<>();
        map.put("consumerActions", new BField($type$TopicSubscriberCaller, "consumerActions", (int) 1L));
        map.put("session", new BField($type$Session, "session", (int) 1L));
        map.put("messageSelector", new BField(BTypes.typeString, "messageSelector", (int) 1L));
        type.setFields(map);
        
        type.setInitializer( new AttachedFunction( "__init", (BObjectType) $type$TopicListener, new BFunctionType(
            new BType[]{ new BUnionType( new BType[]{
                $type$Session, $type$ReceiverEndpointConfiguration
            }), new BUnionType( new BType[]{
                BTypes.typeString, BTypes.typeNull
            }), BTypes.typeString }, BTypes.typeNull), (int) 9));
        type.setAttachedFunctions(new AttachedFunction[] {
            new AttachedFunction( "__attach", (BObjectType) $type$TopicListener, new BFunctionType(
                new BType[]{ BTypes.typeAnyService, new BUnionType( new BType[]{
                    BTypes.typeString, BTypes.typeNull
                }) }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 9), 
            new AttachedFunction( "registerListener", (BObjectType) $type$TopicListener, new BFunctionType(
                new BType[]{ BTypes.typeAnyService }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 10), 
            new AttachedFunction( "createSubscriber", (BObjectType) $type$TopicListener, new BFunctionType(
                new BType[]{ $type$Session, BTypes.typeString, new BUnionType( new BType[]{
                    BTypes.typeString, $type$Destination
                }) }, BTypes.typeNull), (int) 10), 
            new AttachedFunction( "__start", (BObjectType) $type$TopicListener, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 9), 
            new AttachedFunction( "getCallerActions", (BObjectType) $type$TopicListener, new BFunctionType(
                new BType[]{ }, $type$TopicSubscriberCaller), (int) 9), 
            new AttachedFunction( "__stop", (BObjectType) $type$TopicListener, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 9), 
            new AttachedFunction( "closeSubscriber", (BObjectType) $type$TopicListener, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 10), 
            new AttachedFunction( "start", (BObjectType) $type$TopicListener, new BFunctionType(
                new BType[]{ }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 1034) 
        });
    }
    /**
     * TopicSubscriberCaller refers back to an optional TopicListener, forming the same two-way
     * link as the queue pair. Its acknowledge, receive and receiveFrom have the same signatures as
     * QueueReceiverCaller's.
     */
    public static void $populate$type$TopicSubscriberCaller() {
        BObjectType type = (BObjectType) $type$TopicSubscriberCaller;
        Map map = new LinkedHashMap<>();
        map.put("topicListener", new BField(new BUnionType( new BType[]{
            $type$TopicListener, BTypes.typeNull
        }), "topicListener", (int) 1L));
        type.setFields(map);
        
        type.setInitializer( new AttachedFunction( "__init", (BObjectType) $type$TopicSubscriberCaller, new BFunctionType(
            new BType[]{ }, BTypes.typeNull), (int) 9));
        type.setAttachedFunctions(new AttachedFunction[] {
            new AttachedFunction( "acknowledge", (BObjectType) $type$TopicSubscriberCaller, new BFunctionType(
                new BType[]{ $type$Message }, new BUnionType( new BType[]{
                    BTypes.typeError, BTypes.typeNull
                })), (int) 65547), 
            new AttachedFunction( "receive", (BObjectType) $type$TopicSubscriberCaller, new BFunctionType(
                new BType[]{ BTypes.typeInt }, new BUnionType( new BType[]{
                    $type$Message, BTypes.typeError, BTypes.typeNull
                })), (int) 65547), 
            new AttachedFunction( "receiveFrom", (BObjectType) $type$TopicSubscriberCaller, new BFunctionType(
                new BType[]{ $type$Destination, BTypes.typeInt }, new BUnionType( new BType[]{
                    $type$Message, BTypes.typeError, BTypes.typeNull
                })), (int) 65545) 
        });
    }
    /**
     * Calls $createTypeInstances first, because every $populate step casts and fills a shell that
     * must already exist; a populate step run against a null field would throw
     * NullPointerException on its first method call. After that, the populate order does not
     * matter, since each step only reads the shells. The init entry calls this before registering
     * the value creator.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$Connection();
        $populate$type$ConnectionConfiguration();
        $populate$type$Consumer();
        $populate$type$ConsumerTemplate();
        $populate$type$ConsumerActions();
        $populate$type$ConsumerEndpointConfiguration();
        $populate$type$Destination();
        $populate$type$DurableTopicListener();
        $populate$type$DurableTopicSubscriberCaller();
        $populate$type$JMSError();
        $populate$type$SenderEndpointConfiguration();
        $populate$type$ReceiverEndpointConfiguration();
        $populate$type$Message();
        $populate$type$QueueListener();
        $populate$type$QueueReceiverCaller();
        $populate$type$QueueSender();
        $populate$type$Session();
        $populate$type$SessionConfiguration();
        $populate$type$TopicPublisher();
        $populate$type$TopicListener();
        $populate$type$TopicSubscriberCaller();
    }
    /**
     * Module-level values. Each is followed by a final lock object with the same name prefixed by
     * $lock.
     */
    public static Object QUEUE;
    public static final Object $lockQUEUE = new Object();
    public static Object TOPIC;
    public static final Object $lockTOPIC = new Object();
    public static Object JMS_ERROR_CODE;
    public static final Object $lockJMS_ERROR_CODE = new Object();
    /**
     * Filled during init with one map<any> per annotated Message function, keyed
     * "Message.<function>", and then passed to processAnnotations for every type. A new map
     * replaces it at state 0, so a fresh init run starts empty.
     */
    public static MapValue $annotation_data;
    public static final Object $lock$annotation_data = new Object();
    public static boolean serviceEPAvailable = false;
    
    /**
     * Module init entry, called with the strand the scheduler supplies. It initializes and starts
     * its dependencies, builds the types, registers the value creator, and then runs the
     * annotation steps as a resumable state machine. If an annotation function yields, this
     * function saves its locals and state in a frame on the strand and returns. The next call
     * finds resumeIndex above zero, restores them, and continues at the saved state. The run is
     * complete only once processAnnotations has been called for every type.
     */
    public static void ballerinax_jms_0_0_0__init_(Strand $param_strand) {
        // Initialize modules
        ballerina.log.___init.ballerina_log__init_($param_strand);
        // Each dependency runs its init before its start, and log finishes both before utils
        // begins, all on this same strand.
        ballerina.log.___init.ballerina_log__start_($param_strand);
        ballerina.utils.___init.ballerina_utils__init_($param_strand);
        ballerina.utils.___init.ballerina_utils__start_($param_strand);
        // The types are built before registration because the registered creator reads the $type$
        // fields whenever it is asked for a value.
        $createTypes();
        // After registration, records and objects of this module can be built by type name through
        // the "caltelin/jms" key.
        ValueCreator.addValueCreator("caltelin/jms", new ___init());
        
        // An empty array records no channel details for this strand.
        $param_strand.updateChannelDetails(new ChannelDetails[0]);
        
        // A cancelled strand stops here with a cancelled-future error before any annotation
        // function runs, and it leaves no frame behind.
        if ($param_strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        
        // There are five locals per annotated Message function: the value, the function pointer,
        // the result, the target map and the key. All start as null so the frame can save every
        // one of them, whatever state the run stopped in.
        Object getTextMessageContentValue = null;
        FPValue $func$getTextMessageContent = null;
        MapValue $func$getTextMessageContentResult = null;
        MapValue getTextMessageContentAnnotations = null;
        String getTextMessageContentKey = null;
        Object getMapMessageContentValue = null;
        FPValue $func$getMapMessageContent = null;
        MapValue $func$getMapMessageContentResult = null;
        MapValue getMapMessageContentAnnotations = null;
        String getMapMessageContentKey = null;
        Object setStringPropertyValue = null;
        FPValue $func$setStringProperty = null;
        MapValue $func$setStringPropertyResult = null;
        MapValue setStringPropertyAnnotations = null;
        String setStringPropertyKey = null;
        Object getStringPropertyValue = null;
        FPValue $func$getStringProperty = null;
        MapValue $func$getStringPropertyResult = null;
        MapValue getStringPropertyAnnotations = null;
        String getStringPropertyKey = null;
        Object setIntPropertyValue = null;
        FPValue $func$setIntProperty = null;
        MapValue $func$setIntPropertyResult = null;
        MapValue setIntPropertyAnnotations = null;
        String setIntPropertyKey = null;
        Object getIntPropertyValue = null;
        FPValue $func$getIntProperty = null;
        MapValue $func$getIntPropertyResult = null;
        MapValue getIntPropertyAnnotations = null;
        String getIntPropertyKey = null;
        Object setBooleanPropertyValue = null;
        FPValue $func$setBooleanProperty = null;
        MapValue $func$setBooleanPropertyResult = null;
        MapValue setBooleanPropertyAnnotations = null;
        String setBooleanPropertyKey = null;
        Object getBooleanPropertyValue = null;
        FPValue $func$getBooleanProperty = null;
        MapValue $func$getBooleanPropertyResult = null;
        MapValue getBooleanPropertyAnnotations = null;
        String getBooleanPropertyKey = null;
        Object setFloatPropertyValue = null;
        FPValue $func$setFloatProperty = null;
        MapValue $func$setFloatPropertyResult = null;
        MapValue setFloatPropertyAnnotations = null;
        String setFloatPropertyKey = null;
        Object getFloatPropertyValue = null;
        FPValue $func$getFloatProperty = null;
        MapValue $func$getFloatPropertyResult = null;
        MapValue getFloatPropertyAnnotations = null;
        String getFloatPropertyKey = null;
        Object getMessageIDValue = null;
        FPValue $func$getMessageID = null;
        MapValue $func$getMessageIDResult = null;
        MapValue getMessageIDAnnotations = null;
        String getMessageIDKey = null;
        Object getTimestampValue = null;
        FPValue $func$getTimestamp = null;
        MapValue $func$getTimestampResult = null;
        MapValue getTimestampAnnotations = null;
        String getTimestampKey = null;
        Object getDeliveryModeValue = null;
        FPValue $func$getDeliveryMode = null;
        MapValue $func$getDeliveryModeResult = null;
        MapValue getDeliveryModeAnnotations = null;
        String getDeliveryModeKey = null;
        Object getExpirationValue = null;
        FPValue $func$getExpiration = null;
        MapValue $func$getExpirationResult = null;
        MapValue getExpirationAnnotations = null;
        String getExpirationKey = null;
        Object getTypeValue = null;
        FPValue $func$getType = null;
        MapValue $func$getTypeResult = null;
        MapValue getTypeAnnotations = null;
        String getTypeKey = null;
        Object getPriorityValue = null;
        FPValue $func$getPriority = null;
        MapValue $func$getPriorityResult = null;
        MapValue getPriorityAnnotations = null;
        String getPriorityKey = null;
        Object getRedeliveredValue = null;
        FPValue $func$getRedelivered = null;
        MapValue $func$getRedeliveredResult = null;
        MapValue getRedeliveredAnnotations = null;
        String getRedeliveredKey = null;
        Object getCorrelationIDValue = null;
        FPValue $func$getCorrelationID = null;
        MapValue $func$getCorrelationIDResult = null;
        MapValue getCorrelationIDAnnotations = null;
        String getCorrelationIDKey = null;
        Object getReplyToValue = null;
        FPValue $func$getReplyTo = null;
        MapValue $func$getReplyToResult = null;
        MapValue getReplyToAnnotations = null;
        String getReplyToKey = null;
        
        // Zero means a fresh run. A restored frame overwrites it below with the state where the
        // previous call stopped.
        int state = 0;
        
        // A positive resumeIndex means an earlier call pushed a frame. The pre-decrement pops it:
        // with resumeIndex 1, the frame is read from frames[0] and resumeIndex drops to 0. This
        // undoes the post-increment used when the frame was saved.
        if ($param_strand.resumeIndex > 0) {
            ballerinax_jms_0_0_0__init_Frame $frame = (ballerinax_jms_0_0_0__init_Frame) $param_strand.frames[--$param_strand.resumeIndex];
            
            getTextMessageContentValue = $frame._2;
            $func$getTextMessageContent = $frame._3;
            $func$getTextMessageContentResult = $frame._4;
            getTextMessageContentAnnotations = $frame._5;
            getTextMessageContentKey = $frame._6;
            getMapMessageContentValue = $frame._7;
            $func$getMapMessageContent = $frame._8;
            $func$getMapMessageContentResult = $frame._9;
            getMapMessageContentAnnotations = $frame._10;
            getMapMessageContentKey = $frame._11;
            setStringPropertyValue = $frame._12;
            $func$setStringProperty = $frame._13;
            $func$setStringPropertyResult = $frame._14;
            setStringPropertyAnnotations = $frame._15;
            setStringPropertyKey = $frame._16;
            getStringPropertyValue = $frame._17;
            $func$getStringProperty = $frame._18;
            $func$getStringPropertyResult = $frame._19;
            getStringPropertyAnnotations = $frame._20;
            getStringPropertyKey = $frame._21;
            setIntPropertyValue = $frame._22;
            $func$setIntProperty = $frame._23;
            $func$setIntPropertyResult = $frame._24;
            setIntPropertyAnnotations = $frame._25;
            setIntPropertyKey = $frame._26;
            getIntPropertyValue = $frame._27;
            $func$getIntProperty = $frame._28;
            $func$getIntPropertyResult = $frame._29;
            getIntPropertyAnnotations = $frame._30;
            getIntPropertyKey = $frame._31;
            setBooleanPropertyValue = $frame._32;
            $func$setBooleanProperty = $frame._33;
            $func$setBooleanPropertyResult = $frame._34;
            setBooleanPropertyAnnotations = $frame._35;
            setBooleanPropertyKey = $frame._36;
            getBooleanPropertyValue = $frame._37;
            $func$getBooleanProperty = $frame._38;
            $func$getBooleanPropertyResult = $frame._39;
            getBooleanPropertyAnnotations = $frame._40;
            getBooleanPropertyKey = $frame._41;
            setFloatPropertyValue = $frame._42;
            $func$setFloatProperty = $frame._43;
            $func$setFloatPropertyResult = $frame._44;
            setFloatPropertyAnnotations = $frame._45;
            setFloatPropertyKey = $frame._46;
            getFloatPropertyValue = $frame._47;
            $func$getFloatProperty = $frame._48;
            $func$getFloatPropertyResult = $frame._49;
            getFloatPropertyAnnotations = $frame._50;
            getFloatPropertyKey = $frame._51;
            getMessageIDValue = $frame._52;
            $func$getMessageID = $frame._53;
            $func$getMessageIDResult = $frame._54;
            getMessageIDAnnotations = $frame._55;
            getMessageIDKey = $frame._56;
            getTimestampValue = $frame._57;
            $func$getTimestamp = $frame._58;
            $func$getTimestampResult = $frame._59;
            getTimestampAnnotations = $frame._60;
            getTimestampKey = $frame._61;
            getDeliveryModeValue = $frame._62;
            $func$getDeliveryMode = $frame._63;
            $func$getDeliveryModeResult = $frame._64;
            getDeliveryModeAnnotations = $frame._65;
            getDeliveryModeKey = $frame._66;
            getExpirationValue = $frame._67;
            $func$getExpiration = $frame._68;
            $func$getExpirationResult = $frame._69;
            getExpirationAnnotations = $frame._70;
            getExpirationKey = $frame._71;
            getTypeValue = $frame._72;
            $func$getType = $frame._73;
            $func$getTypeResult = $frame._74;
            getTypeAnnotations = $frame._75;
            getTypeKey = $frame._76;
            getPriorityValue = $frame._77;
            $func$getPriority = $frame._78;
            $func$getPriorityResult = $frame._79;
            getPriorityAnnotations = $frame._80;
            getPriorityKey = $frame._81;
            getRedeliveredValue = $frame._82;
            $func$getRedelivered = $frame._83;
            $func$getRedeliveredResult = $frame._84;
            getRedeliveredAnnotations = $frame._85;
            getRedeliveredKey = $frame._86;
            getCorrelationIDValue = $frame._87;
            $func$getCorrelationID = $frame._88;
            $func$getCorrelationIDResult = $frame._89;
            getCorrelationIDAnnotations = $frame._90;
            getCorrelationIDKey = $frame._91;
            getReplyToValue = $frame._92;
            $func$getReplyTo = $frame._93;
            $func$getReplyToResult = $frame._94;
            getReplyToAnnotations = $frame._95;
            getReplyToKey = $frame._96;
            // The state is restored so that the switch below jumps straight back to the step that
            // yielded.
            state = $frame.state;
        }
        
        // Declared so the frame has a return slot. The body never assigns it, because the function
        // returns void.
        Object $returnVal = null;
        
        // Each odd state re-runs its annotation function when the strand resumes after a yield.
        switch (state) {
            // A fresh run creates the annotation map and the first function pointer, then falls
            // through into case 1 with no break. Without yields, the switch therefore runs every
            // step in sequence.
            case 0:
                $annotation_data = new MapValueImpl(new BMapType(BTypes.typeAny));
                $func$getTextMessageContent = new FPValue((Function<Object[], Object>) ___init::$annot_func$0$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            // The state is set before the call, so if the annotation function yields, the frame
            // records 1. The next call then re-applies the restored pointer instead of starting
            // again at 0 and replacing $annotation_data.
            case 1:
                state = 1;
                // The annotation function gets the strand as its only argument, and its result is
                // cast to MapValue, so a non-map result throws ClassCastException here.
                $func$getTextMessageContentResult = (MapValue) $func$getTextMessageContent.apply(new Object[]{$param_strand});
                // On a yield, the result is not used. break leaves the switch and reaches the
                // frame-saving code below.
                if ($param_strand.yield) {
                    break;
                }
                // Entries stored before a yield survive it because $annotation_data is a static
                // field. The frame only restores the local aliases that point at it.
                getTextMessageContentValue = $func$getTextMessageContentResult;
                getTextMessageContentAnnotations = $annotation_data;
                // Each key is the type name and the function name joined by a dot, so this entry
                // is "Message.getTextMessageContent".
                getTextMessageContentKey = "Message.getTextMessageContent";
                MapUtils.handleMapStore(getTextMessageContentAnnotations, getTextMessageContentKey, getTextMessageContentValue);
                // The next step's pointer is built before that step's case labels. On resume it
                // therefore comes back from the frame rather than being built again.
                $func$getMapMessageContent = new FPValue((Function<Object[], Object>) ___init::$annot_func$2$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            // Only odd states are ever written, so each even label sits beside the following odd
            // one and shares its code. A run arriving by fall-through passes through here as well.
            case 2:
            case 3:
                // Step 2, getMapMessageContent. A yield here saves state 3, and the resumed call
                // re-applies the restored pointer with the getTextMessageContent entry already in
                // the map.
                state = 3;
                $func$getMapMessageContentResult = (MapValue) $func$getMapMessageContent.apply(new Object[]{$param_strand});
                if ($param_strand.yield) {
                    break;
                }
                getMapMessageContentValue = $func$getMapMessageContentResult;
                getMapMessageContentAnnotations = $annotation_data;
                getMapMessageContentKey = "Message.getMapMessageContent";
                MapUtils.handleMapStore(getMapMessageContentAnnotations, getMapMessageContentKey, getMapMessageContentValue);
                $func$setStringProperty = new FPValue((Function<Object[], Object>) ___init::$annot_func$5$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 4:
            case 5:
                // Step 3, setStringProperty. Step n always saves state 2n - 1, so this is 2 × 3 -
                // 1 = 5.
                state = 5;
                $func$setStringPropertyResult = (MapValue) $func$setStringProperty.apply(new Object[]{$param_strand});
                if ($param_strand.yield) {
                    break;
                }
                setStringPropertyValue = $func$setStringPropertyResult;
                setStringPropertyAnnotations = $annotation_data;
                setStringPropertyKey = "Message.setStringProperty";
                MapUtils.handleMapStore(setStringPropertyAnnotations, setStringPropertyKey, setStringPropertyValue);
                $func$getStringProperty = new FPValue((Function<Object[], Object>) ___init::$annot_func$7$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 6:
            case 7:
                // Step 4, getStringProperty, saved as state 7. Three entries precede it in
                // $annotation_data.
                state = 7;
                $func$getStringPropertyResult = (MapValue) $func$getStringProperty.apply(new Object[]{$param_strand});
                if ($param_strand.yield) {
                    break;
                }
                getStringPropertyValue = $func$getStringPropertyResult;
                getStringPropertyAnnotations = $annotation_data;
                getStringPropertyKey = "Message.getStringProperty";
                MapUtils.handleMapStore(getStringPropertyAnnotations, getStringPropertyKey, getStringPropertyValue);
                $func$setIntProperty = new FPValue((Function<Object[], Object>) ___init::$annot_func$10$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 8:
            case 9:
                // State 9 covers setIntProperty, the fifth step. By the time it runs, four keys
                // are already stored.
                state = 9;
                $func$setIntPropertyResult = (MapValue) $func$setIntProperty.apply(new Object[]{$param_strand});
                if ($param_strand.yield) {
                    break;
                }
                setIntPropertyValue = $func$setIntPropertyResult;
                setIntPropertyAnnotations = $annotation_data;
                setIntPropertyKey = "Message.setIntProperty";
                MapUtils.handleMapStore(setIntPropertyAnnotations, setIntPropertyKey, setIntPropertyValue);
                $func$getIntProperty = new FPValue((Function<Object[], Object>) ___init::$annot_func$12$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 10:
            case 11:
                // State 11 is getIntProperty, step 6: 2 × 6 - 1 = 11.
                state = 11;
                $func$getIntPropertyResult = (MapValue) $func$getIntProperty.apply(new Object[]{$param_strand});
                if ($param_strand.yield) {
                    break;
                }
                getIntPropertyValue = $func$getIntPropertyResult;
                getIntPropertyAnnotations = $annotation_data;
                getIntPropertyKey = "Message.getIntProperty";
                MapUtils.handleMapStore(getIntPropertyAnnotations, getIntPropertyKey, getIntPropertyValue);
                $func$setBooleanProperty = new FPValue((Function<Object[], Object>) ___init::$annot_func$15$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 12:
            case 13:
                // State 13 is setBooleanProperty, step 7. A resume here skips the six steps
                // already done, because the switch enters at this label.
                state = 13;
                $func$setBooleanPropertyResult = (MapValue) $func$setBooleanProperty.apply(new Object[]{$param_strand});
                if ($param_strand.yield) {
                    break;
                }
                setBooleanPropertyValue = $func$setBooleanPropertyResult;
                setBooleanPropertyAnnotations = $annotation_data;
                setBooleanPropertyKey = "Message.setBooleanProperty";
                MapUtils.handleMapStore(setBooleanPropertyAnnotations, setBooleanPropertyKey, setBooleanPropertyValue);
                $func$getBooleanProperty = new FPValue((Function<Object[], Object>) ___init::$annot_func$17$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 14:
            case 15:
                // State 15 is getBooleanProperty, step 8.
                state = 15;
                $func$getBooleanPropertyResult = (MapValue) $func$getBooleanProperty.apply(new Object[]{$param_strand});
                if ($param_strand.yield) {
                    break;
                }
                getBooleanPropertyValue = $func$getBooleanPropertyResult;
                getBooleanPropertyAnnotations = $annotation_data;
                getBooleanPropertyKey = "Message.getBooleanProperty";
                MapUtils.handleMapStore(getBooleanPropertyAnnotations, getBooleanPropertyKey, getBooleanPropertyValue);
                $func$setFloatProperty = new FPValue((Function<Object[], Object>) ___init::$annot_func$20$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 16:
            case 17:
                // State 17 covers setFloatProperty, step 9. A yield here resumes with eight
                // entries present.
                state = 17;
                $func$setFloatPropertyResult = (MapValue) $func$setFloatProperty.apply(new Object[]{$param_strand});
                if ($param_strand.yield) {
                    break;
                }
                setFloatPropertyValue = $func$setFloatPropertyResult;
                setFloatPropertyAnnotations = $annotation_data;
                setFloatPropertyKey = "Message.setFloatProperty";
                MapUtils.handleMapStore(setFloatPropertyAnnotations, setFloatPropertyKey, setFloatPropertyValue);
                $func$getFloatProperty = new FPValue((Function<Object[], Object>) ___init::$annot_func$22$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 18:
            case 19:
                // State 19 is getFloatProperty, step 10, the midpoint of the nineteen annotation
                // steps.
                state = 19;
                $func$getFloatPropertyResult = (MapValue) $func$getFloatProperty.apply(new Object[]{$param_strand});
                if ($param_strand.yield) {
                    break;
                }
                getFloatPropertyValue = $func$getFloatPropertyResult;
                getFloatPropertyAnnotations = $annotation_data;
                getFloatPropertyKey = "Message.getFloatProperty";
                MapUtils.handleMapStore(getFloatPropertyAnnotations, getFloatPropertyKey, getFloatPropertyValue);
                $func$getMessageID = new FPValue((Function<Object[], Object>) ___init::$annot_func$24$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 20:
            case 21:
                // State 21 is step 11, getMessageID: 21 = 2 × 11 - 1.
                state = 21;
                $func$getMessageIDResult = (MapValue) $func$getMessageID.apply(new Object[]{$param_strand});
                if ($param_strand.yield) {
                    break;
                }
                getMessageIDValue = $func$getMessageIDResult;
                getMessageIDAnnotations = $annotation_data;
                getMessageIDKey = "Message.getMessageID";
                MapUtils.handleMapStore(getMessageIDAnnotations, getMessageIDKey, getMessageIDValue);
                $func$getTimestamp = new FPValue((Function<Object[], Object>) ___init::$annot_func$26$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 22:
            case 23:
                // State 23 is getTimestamp, step 12.
                state = 23;
                $func$getTimestampResult = (MapValue) $func$getTimestamp.apply(new Object[]{$param_strand});
                if ($param_strand.yield) {
                    break;
                }
                getTimestampValue = $func$getTimestampResult;
                getTimestampAnnotations = $annotation_data;
                getTimestampKey = "Message.getTimestamp";
                MapUtils.handleMapStore(getTimestampAnnotations, getTimestampKey, getTimestampValue);
                $func$getDeliveryMode = new FPValue((Function<Object[], Object>) ___init::$annot_func$28$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 24:
            case 25:
                // State 25 is getDeliveryMode, step 13. There is no step for setDeliveryMode, so
                // this key is not followed by a matching setter entry.
                state = 25;
                $func$getDeliveryModeResult = (MapValue) $func$getDeliveryMode.apply(new Object[]{$param_strand});
                if ($param_strand.yield) {
                    break;
                }
                getDeliveryModeValue = $func$getDeliveryModeResult;
                getDeliveryModeAnnotations = $annotation_data;
                getDeliveryModeKey = "Message.getDeliveryMode";
                MapUtils.handleMapStore(getDeliveryModeAnnotations, getDeliveryModeKey, getDeliveryModeValue);
                $func$getExpiration = new FPValue((Function<Object[], Object>) ___init::$annot_func$30$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 26:
            case 27:
                // State 27 is getExpiration, step 14.
                state = 27;
                $func$getExpirationResult = (MapValue) $func$getExpiration.apply(new Object[]{$param_strand});
                if ($param_strand.yield) {
                    break;
                }
                getExpirationValue = $func$getExpirationResult;
                getExpirationAnnotations = $annotation_data;
                getExpirationKey = "Message.getExpiration";
                MapUtils.handleMapStore(getExpirationAnnotations, getExpirationKey, getExpirationValue);
                $func$getType = new FPValue((Function<Object[], Object>) ___init::$annot_func$32$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 28:
            case 29:
                // State 29 is getType, step 15.
                state = 29;
                $func$getTypeResult = (MapValue) $func$getType.apply(new Object[]{$param_strand});
                if ($param_strand.yield) {
                    break;
                }
                getTypeValue = $func$getTypeResult;
                getTypeAnnotations = $annotation_data;
                getTypeKey = "Message.getType";
                MapUtils.handleMapStore(getTypeAnnotations, getTypeKey, getTypeValue);
                $func$getPriority = new FPValue((Function<Object[], Object>) ___init::$annot_func$34$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 30:
            case 31:
                // State 31 is getPriority, step 16.
                state = 31;
                $func$getPriorityResult = (MapValue) $func$getPriority.apply(new Object[]{$param_strand});
                if ($param_strand.yield) {
                    break;
                }
                getPriorityValue = $func$getPriorityResult;
                getPriorityAnnotations = $annotation_data;
                getPriorityKey = "Message.getPriority";
                MapUtils.handleMapStore(getPriorityAnnotations, getPriorityKey, getPriorityValue);
                $func$getRedelivered = new FPValue((Function<Object[], Object>) ___init::$annot_func$36$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 32:
            case 33:
                // State 33 is getRedelivered, step 17.
                state = 33;
                $func$getRedeliveredResult = (MapValue) $func$getRedelivered.apply(new Object[]{$param_strand});
                if ($param_strand.yield) {
                    break;
                }
                getRedeliveredValue = $func$getRedeliveredResult;
                getRedeliveredAnnotations = $annotation_data;
                getRedeliveredKey = "Message.getRedelivered";
                MapUtils.handleMapStore(getRedeliveredAnnotations, getRedeliveredKey, getRedeliveredValue);
                $func$getCorrelationID = new FPValue((Function<Object[], Object>) ___init::$annot_func$38$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 34:
            case 35:
                // State 35 is getCorrelationID, step 18.
                state = 35;
                $func$getCorrelationIDResult = (MapValue) $func$getCorrelationID.apply(new Object[]{$param_strand});
                if ($param_strand.yield) {
                    break;
                }
                getCorrelationIDValue = $func$getCorrelationIDResult;
                getCorrelationIDAnnotations = $annotation_data;
                getCorrelationIDKey = "Message.getCorrelationID";
                MapUtils.handleMapStore(getCorrelationIDAnnotations, getCorrelationIDKey, getCorrelationIDValue);
                $func$getReplyTo = new FPValue((Function<Object[], Object>) ___init::$annot_func$40$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 36:
            case 37:
                // State 37 is getReplyTo, the last step: 2 × 19 - 1 = 37, the highest state a
                // yield in this function saves.
                state = 37;
                $func$getReplyToResult = (MapValue) $func$getReplyTo.apply(new Object[]{$param_strand});
                if ($param_strand.yield) {
                    break;
                }
                // Unlike the earlier steps, the result goes straight into $annotation_data under
                // "Message.getReplyTo" without passing through the getReplyTo value, map and key
                // locals. Those locals therefore stay null in any frame.
                MapUtils.handleMapStore($annotation_data, "Message.getReplyTo", $func$getReplyToResult);
            // These labels share the final processing. A run reaches them by falling through after
            // the getReplyTo store.
            case 38:
            case 39:
            case 40:
            case 41:
                // Each of the 21 types receives the same complete map, including types whose names
                // appear in no key. This runs only after all nineteen entries are stored.
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$Connection);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$ConnectionConfiguration);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$Consumer);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$ConsumerTemplate);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$ConsumerActions);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$ConsumerEndpointConfiguration);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$Destination);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$DurableTopicListener);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$DurableTopicSubscriberCaller);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$JMSError);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$SenderEndpointConfiguration);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$ReceiverEndpointConfiguration);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$Message);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$QueueListener);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$QueueReceiverCaller);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$QueueSender);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$Session);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$SessionConfiguration);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$TopicPublisher);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$TopicListener);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$TopicSubscriberCaller);
                // A completed run returns here without pushing a frame, so the strand's
                // resumeIndex stays where the pop above left it.
                return;
            default:
                break;
        }
        
        // The strand yielded: save the frame so it can resume at the current state.
        ballerinax_jms_0_0_0__init_Frame $frame = new ballerinax_jms_0_0_0__init_Frame();
        // The frame captures every local whatever the state, including those still null, so the
        // restore block above can read all of them without checks.
        $frame._0 = $returnVal;
        $frame._2 = getTextMessageContentValue;
        $frame._3 = $func$getTextMessageContent;
        $frame._4 = $func$getTextMessageContentResult;
        $frame._5 = getTextMessageContentAnnotations;
        $frame._6 = getTextMessageContentKey;
        $frame._7 = getMapMessageContentValue;
        $frame._8 = $func$getMapMessageContent;
        $frame._9 = $func$getMapMessageContentResult;
        $frame._10 = getMapMessageContentAnnotations;
        $frame._11 = getMapMessageContentKey;
        $frame._12 = setStringPropertyValue;
        $frame._13 = $func$setStringProperty;
        $frame._14 = $func$setStringPropertyResult;
        $frame._15 = setStringPropertyAnnotations;
        $frame._16 = setStringPropertyKey;
        $frame._17 = getStringPropertyValue;
        $frame._18 = $func$getStringProperty;
        $frame._19 = $func$getStringPropertyResult;
        $frame._20 = getStringPropertyAnnotations;
        $frame._21 = getStringPropertyKey;
        $frame._22 = setIntPropertyValue;
        $frame._23 = $func$setIntProperty;
        $frame._24 = $func$setIntPropertyResult;
        $frame._25 = setIntPropertyAnnotations;
        $frame._26 = setIntPropertyKey;
        $frame._27 = getIntPropertyValue;
        $frame._28 = $func$getIntProperty;
        $frame._29 = $func$getIntPropertyResult;
        $frame._30 = getIntPropertyAnnotations;
        $frame._31 = getIntPropertyKey;
        $frame._32 = setBooleanPropertyValue;
        $frame._33 = $func$setBooleanProperty;
        $frame._34 = $func$setBooleanPropertyResult;
        $frame._35 = setBooleanPropertyAnnotations;
        $frame._36 = setBooleanPropertyKey;
        $frame._37 = getBooleanPropertyValue;
        $frame._38 = $func$getBooleanProperty;
        $frame._39 = $func$getBooleanPropertyResult;
        $frame._40 = getBooleanPropertyAnnotations;
        $frame._41 = getBooleanPropertyKey;
        $frame._42 = setFloatPropertyValue;
        $frame._43 = $func$setFloatProperty;
        $frame._44 = $func$setFloatPropertyResult;
        $frame._45 = setFloatPropertyAnnotations;
        $frame._46 = setFloatPropertyKey;
        $frame._47 = getFloatPropertyValue;
        $frame._48 = $func$getFloatProperty;
        $frame._49 = $func$getFloatPropertyResult;
        $frame._50 = getFloatPropertyAnnotations;
        $frame._51 = getFloatPropertyKey;
        $frame._52 = getMessageIDValue;
        $frame._53 = $func$getMessageID;
        $frame._54 = $func$getMessageIDResult;
        $frame._55 = getMessageIDAnnotations;
        $frame._56 = getMessageIDKey;
        $frame._57 = getTimestampValue;
        $frame._58 = $func$getTimestamp;
        $frame._59 = $func$getTimestampResult;
        $frame._60 = getTimestampAnnotations;
        $frame._61 = getTimestampKey;
        $frame._62 = getDeliveryModeValue;
        $frame._63 = $func$getDeliveryMode;
        $frame._64 = $func$getDeliveryModeResult;
        $frame._65 = getDeliveryModeAnnotations;
        $frame._66 = getDeliveryModeKey;
        $frame._67 = getExpirationValue;
        $frame._68 = $func$getExpiration;
        $frame._69 = $func$getExpirationResult;
        $frame._70 = getExpirationAnnotations;
        $frame._71 = getExpirationKey;
        $frame._72 = getTypeValue;
        $frame._73 = $func$getType;
        $frame._74 = $func$getTypeResult;
        $frame._75 = getTypeAnnotations;
        $frame._76 = getTypeKey;
        $frame._77 = getPriorityValue;
        $frame._78 = $func$getPriority;
        $frame._79 = $func$getPriorityResult;
        $frame._80 = getPriorityAnnotations;
        $frame._81 = getPriorityKey;
        $frame._82 = getRedeliveredValue;
        $frame._83 = $func$getRedelivered;
        $frame._84 = $func$getRedeliveredResult;
        $frame._85 = getRedeliveredAnnotations;
        $frame._86 = getRedeliveredKey;
        $frame._87 = getCorrelationIDValue;
        $frame._88 = $func$getCorrelationID;
        $frame._89 = $func$getCorrelationIDResult;
        $frame._90 = getCorrelationIDAnnotations;
        $frame._91 = getCorrelationIDKey;
        $frame._92 = getReplyToValue;
        $frame._93 = $func$getReplyTo;
        $frame._94 = $func$getReplyToResult;
        $frame._95 = getReplyToAnnotations;
        $frame._96 = getReplyToKey;
        // Saving the state lets the restore block jump back to the exact step that yielded.
        $frame.state = state;
        // The post-increment pushes the frame: with resumeIndex 0, it goes to frames[0] and
        // resumeIndex becomes 1, which the next call's pre-decrement reverses.
        $param_strand.frames[$param_strand.resumeIndex++] = $frame;
    }
    
    /**
     * Module start entry. It performs the cancellation check, and for states 0 to 3 it returns
     * without doing anything else. Any other state is saved into a new frame and pushed before
     * returning. A fresh call has state 0, so it leaves no frame.
     */
    public static void ballerinax_jms_0_0_0__start_(Strand $param_strand) {
        // As in init, an empty channel-details array is recorded first.
        $param_strand.updateChannelDetails(new ChannelDetails[0]);
        
        // A cancelled strand throws here before any state is read.
        if ($param_strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        
        int state = 0;
        
        if ($param_strand.resumeIndex > 0) {
            // Pops a frame pushed by an earlier call, using the same pre-decrement as init. Only
            // the state is restored, because this function keeps no other locals.
            ballerinax_jms_0_0_0__start_Frame $frame = (ballerinax_jms_0_0_0__start_Frame) $param_strand.frames[--$param_strand.resumeIndex];
            state = $frame.state;
        }
        
        Object $returnVal = null;
        
        // States 0 through 3 all break out of the switch and end the function without touching the
        // frames.
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            // Any other state is written back into a new frame and pushed. After the pop and this
            // push, resumeIndex ends where it was before the call.
            default:
                ballerinax_jms_0_0_0__start_Frame $frame = new ballerinax_jms_0_0_0__start_Frame();
                $frame._0 = $returnVal;
                $frame.state = state;
                $param_strand.frames[$param_strand.resumeIndex++] = $frame;
                return;
        }
    }

    /**
     * Adapts the first annotation function to the Function<Object[], Object> shape that FPValue
     * holds: it takes the strand from args[0] and calls message.$annot_func$0. Its result is the
     * map that init stores under "Message.getTextMessageContent".
     */
    public static Object $annot_func$0$lambda$(Object[] args) {
        return message.$annot_func$0((Strand) args[0]);
    }

    /**
     * Used for "Message.getMapMessageContent". The suffix numbers of these adapters are not
     * consecutive, so each adapter stays paired with the step in init that names it.
     */
    public static Object $annot_func$2$lambda$(Object[] args) {
        return message.$annot_func$2((Strand) args[0]);
    }

    /**
     * Supplies the setStringProperty step, state 5.
     */
    public static Object $annot_func$5$lambda$(Object[] args) {
        return message.$annot_func$5((Strand) args[0]);
    }

    /**
     * Supplies the getStringProperty step, state 7.
     */
    public static Object $annot_func$7$lambda$(Object[] args) {
        return message.$annot_func$7((Strand) args[0]);
    }

    /**
     * Supplies the setIntProperty step, state 9.
     */
    public static Object $annot_func$10$lambda$(Object[] args) {
        return message.$annot_func$10((Strand) args[0]);
    }

    /**
     * Supplies the getIntProperty step, state 11.
     */
    public static Object $annot_func$12$lambda$(Object[] args) {
        return message.$annot_func$12((Strand) args[0]);
    }

    /**
     * Supplies the setBooleanProperty step, state 13.
     */
    public static Object $annot_func$15$lambda$(Object[] args) {
        return message.$annot_func$15((Strand) args[0]);
    }

    /**
     * Supplies the getBooleanProperty step, state 15.
     */
    public static Object $annot_func$17$lambda$(Object[] args) {
        return message.$annot_func$17((Strand) args[0]);
    }

    /**
     * Supplies the setFloatProperty step, state 17.
     */
    public static Object $annot_func$20$lambda$(Object[] args) {
        return message.$annot_func$20((Strand) args[0]);
    }

    /**
     * Supplies the getFloatProperty step, state 19.
     */
    public static Object $annot_func$22$lambda$(Object[] args) {
        return message.$annot_func$22((Strand) args[0]);
    }

    /**
     * Supplies the getMessageID step, state 21.
     */
    public static Object $annot_func$24$lambda$(Object[] args) {
        return message.$annot_func$24((Strand) args[0]);
    }

    /**
     * Supplies the getTimestamp step, state 23.
     */
    public static Object $annot_func$26$lambda$(Object[] args) {
        return message.$annot_func$26((Strand) args[0]);
    }

    /**
     * Supplies the getDeliveryMode step, state 25.
     */
    public static Object $annot_func$28$lambda$(Object[] args) {
        return message.$annot_func$28((Strand) args[0]);
    }

    /**
     * Supplies the getExpiration step, state 27.
     */
    public static Object $annot_func$30$lambda$(Object[] args) {
        return message.$annot_func$30((Strand) args[0]);
    }

    /**
     * Supplies the getType step, state 29.
     */
    public static Object $annot_func$32$lambda$(Object[] args) {
        return message.$annot_func$32((Strand) args[0]);
    }

    /**
     * Supplies the getPriority step, state 31.
     */
    public static Object $annot_func$34$lambda$(Object[] args) {
        return message.$annot_func$34((Strand) args[0]);
    }

    /**
     * Supplies the getRedelivered step, state 33.
     */
    public static Object $annot_func$36$lambda$(Object[] args) {
        return message.$annot_func$36((Strand) args[0]);
    }

    /**
     * Supplies the getCorrelationID step, state 35.
     */
    public static Object $annot_func$38$lambda$(Object[] args) {
        return message.$annot_func$38((Strand) args[0]);
    }

    /**
     * Supplies the last step, getReplyTo, at state 37. The map it returns is stored into
     * $annotation_data directly, without the intermediate locals the other steps use.
     */
    public static Object $annot_func$40$lambda$(Object[] args) {
        return message.$annot_func$40((Strand) args[0]);
    }
}
