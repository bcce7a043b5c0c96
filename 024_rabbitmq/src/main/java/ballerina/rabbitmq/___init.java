/*
 * Sets up the ballerina/rabbitmq module on the Ballerina JVM runtime. It builds the runtime type
 * descriptors for the module's objects, records and error, registers itself as the package's value
 * creator, and runs the module's init and start phases. main schedules ballerina_rabbitmq__init_
 * and then ballerina_rabbitmq__start_ on one Scheduler, and stops at the first phase whose future
 * reports a panic. The init phase first runs the crypto and utils modules' init and start, then
 * $createTypes, which creates every type shell before filling any, so types can refer to one
 * another. It then collects annotation maps into the shared $annotation_data map through a
 * resumable state machine, which saves its locals into a frame on the strand whenever a call
 * yields.
 */
package ballerina.rabbitmq;

/**
 * Extends ValueCreator so an instance can be registered under "ballerina/rabbitmq". Every member
 * except createRecordValue and createObjectValue is static, so the registered instance holds no
 * state of its own, and all type descriptors and module values are shared class-wide.
 */
public class ___init extends org.ballerinalang.jvm.values.ValueCreator {
    /**
     * Type descriptors for the module's types. Each is null until $createTypeInstances assigns it,
     * and the $populate$type$ methods fill in the fields, initializers and functions afterwards.
     * Reading one before ballerina_rabbitmq__init_ has called $createTypes gives either null or a
     * descriptor that has not been populated yet.
     */
    public static org.ballerinalang.jvm.types.BType $type$Channel;
    public static org.ballerinalang.jvm.types.BType $type$Connection;
    public static org.ballerinalang.jvm.types.BType $type$Listener;
    public static org.ballerinalang.jvm.types.BType $type$RabbitMQServiceConfig;
    public static org.ballerinalang.jvm.types.BType $type$Message;
    public static org.ballerinalang.jvm.types.BType $type$BasicProperties;
    public static org.ballerinalang.jvm.types.BType $type$QueueConfiguration;
    public static org.ballerinalang.jvm.types.BType $type$ExchangeConfiguration;
    public static org.ballerinalang.jvm.types.BType $type$ConnectionConfiguration;
    public static org.ballerinalang.jvm.types.BType $type$SecureSocket;
    public static org.ballerinalang.jvm.types.BType $type$Detail;
    public static org.ballerinalang.jvm.types.BType $type$RabbitMQError;
    /**
     * Module-level values, each paired with a final lock object whose name adds the $lock prefix
     * to the value's name.
     */
    public static Object DIRECT_EXCHANGE;
    public static final java.lang.Object $lockDIRECT_EXCHANGE = new java.lang.Object();
    public static Object FANOUT_EXCHANGE;
    public static final java.lang.Object $lockFANOUT_EXCHANGE = new java.lang.Object();
    public static Object TOPIC_EXCHANGE;
    public static final java.lang.Object $lockTOPIC_EXCHANGE = new java.lang.Object();
    public static Object AUTO_ACK;
    public static final java.lang.Object $lockAUTO_ACK = new java.lang.Object();
    public static Object CLIENT_ACK;
    public static final java.lang.Object $lockCLIENT_ACK = new java.lang.Object();
    public static Object RABBITMQ_ERROR_CODE;
    public static final java.lang.Object $lockRABBITMQ_ERROR_CODE = new java.lang.Object();
    public static Object RABBITMQ_ERROR;
    public static final java.lang.Object $lockRABBITMQ_ERROR = new java.lang.Object();
    /**
     * Map from "Type.function" keys to annotation maps. ballerina_rabbitmq__init_ replaces it with
     * a new map in state 0, fills it one step at a time, and then passes it to
     * AnnotationUtils.processAnnotations once for each type.
     */
    public static org.ballerinalang.jvm.values.MapValue $annotation_data;
    public static final java.lang.Object $lock$annotation_data = new java.lang.Object();
    public static boolean serviceEPAvailable = false;
    /**
     * Builds a record value for a record type name by passing the matching static $type$
     * descriptor to that record class's constructor, so it depends on $createTypes having run;
     * before that, the constructor receives null. An object name such as "Message" matches no case
     * and falls through to the exception. A null recordName makes the String switch throw
     * NullPointerException before any label is compared.
     */
    public org.ballerinalang.jvm.values.MapValue createRecordValue(java.lang.String recordName) {
        switch (recordName) {
            case "ConnectionConfiguration":
                return new ConnectionConfiguration($type$ConnectionConfiguration);
            case "ExchangeConfiguration":
                return new ExchangeConfiguration($type$ExchangeConfiguration);
            case "QueueConfiguration":
                return new QueueConfiguration($type$QueueConfiguration);
            case "BasicProperties":
                return new BasicProperties($type$BasicProperties);
            case "RabbitMQServiceConfig":
                return new RabbitMQServiceConfig($type$RabbitMQServiceConfig);
            case "SecureSocket":
                // The package-qualified class name picks ballerina.rabbitmq.SecureSocket
                // explicitly. Its descriptor's trustStore and keyStore fields use types taken from
                // the crypto module's ___init class.
                return new ballerina.rabbitmq.SecureSocket($type$SecureSocket);
            case "Detail":
                return new Detail($type$Detail);
        }
        // Reached only for a name that none of the seven labels matches, for example "Channel" or
        // "RabbitMQError". The message carries the name, so "Foo" yields "No such field or method:
        // Foo".
        throw new org.ballerinalang.jvm.util.exceptions.BLangRuntimeException("No such field or method: " + recordName);
    }
    /**
     * Builds one of the four object types by name and runs its Ballerina "__init", passing data as
     * the arguments, on a new Strand made from the given scheduler, parent strand and properties.
     * The init's return value decides the outcome: an ErrorValue is thrown to the caller, and any
     * other return, null included, hands back the new object. String labels match exactly, so a
     * name with different case or a trailing space reaches the BLangRuntimeException.
     */
    public org.ballerinalang.jvm.values.ObjectValue createObjectValue(java.lang.String objectName, org.ballerinalang.jvm.Scheduler scheduler, org.ballerinalang.jvm.Strand strand, java.util.Map properties, java.lang.Object[] data) {
        switch (objectName) {
            case "Channel":
                // The cast needs $type$Channel to hold the BObjectType created in
                // $createTypeInstances. Before that, the field is null and the constructor
                // receives null.
                org.ballerinalang.jvm.values.ObjectValue channelObj = new Channel((org.ballerinalang.jvm.types.BObjectType) $type$Channel);
                // data is handed to call as it is. It should match the initializer signature set
                // in $populate$type$Channel: one argument that is either a ConnectionConfiguration
                // or a Connection.
                java.lang.Object channelErrVal = channelObj.call(new org.ballerinalang.jvm.Strand(scheduler, strand, properties), "__init", data);
                // An error returned from __init is thrown rather than returned, so the caller
                // never gets back a Channel whose init reported an error.
                if (channelErrVal instanceof org.ballerinalang.jvm.values.ErrorValue) {
                    throw ((org.ballerinalang.jvm.values.ErrorValue) channelErrVal);
                }
                return channelObj;
            case "Message":
                // Message's initializer is declared in $populate$type$Message with no parameters,
                // so data is expected to carry no arguments here.
                org.ballerinalang.jvm.values.ObjectValue messageObj = new Message((org.ballerinalang.jvm.types.BObjectType) $type$Message);
                java.lang.Object messageErrVal = messageObj.call(new org.ballerinalang.jvm.Strand(scheduler, strand, properties), "__init", data);
                if (messageErrVal instanceof org.ballerinalang.jvm.values.ErrorValue) {
                    throw ((org.ballerinalang.jvm.values.ErrorValue) messageErrVal);
                }
                return messageObj;
            case "Connection":
                // Connection's initializer takes a single ConnectionConfiguration, as declared in
                // $populate$type$Connection.
                org.ballerinalang.jvm.values.ObjectValue connectionObj = new Connection((org.ballerinalang.jvm.types.BObjectType) $type$Connection);
                java.lang.Object connectionErrVal = connectionObj.call(new org.ballerinalang.jvm.Strand(scheduler, strand, properties), "__init", data);
                if (connectionErrVal instanceof org.ballerinalang.jvm.values.ErrorValue) {
                    throw ((org.ballerinalang.jvm.values.ErrorValue) connectionErrVal);
                }
                return connectionObj;
            case "Listener":
                // Listener's initializer takes three arguments: a ConnectionConfiguration or
                // Connection, then two int-or-nil values, as declared in $populate$type$Listener.
                org.ballerinalang.jvm.values.ObjectValue listenerObj = new Listener((org.ballerinalang.jvm.types.BObjectType) $type$Listener);
                java.lang.Object listenerErrVal = listenerObj.call(new org.ballerinalang.jvm.Strand(scheduler, strand, properties), "__init", data);
                if (listenerErrVal instanceof org.ballerinalang.jvm.values.ErrorValue) {
                    throw ((org.ballerinalang.jvm.values.ErrorValue) listenerErrVal);
                }
                return listenerObj;
        }
        // Reached for any name other than the four object types, including the record names that
        // createRecordValue handles.
        throw new org.ballerinalang.jvm.util.exceptions.BLangRuntimeException("No such field or method: " + objectName);
    }
    /**
     * Runs the module as a program in two phases on one Scheduler: init, then start. For each
     * phase it schedules a consumer, starts the scheduler and then reads the future's panic field.
     * A non-null panic prints its stack trace and returns at once. A failed init therefore never
     * reaches the start phase, and only a run in which both phases finish reaches stopListeners.
     */
    public static void main(java.lang.String[] args) {
        org.ballerinalang.jvm.launch.LaunchUtils.startListeners(false);
        // Both phases are scheduled on this one Scheduler instance, which is constructed with
        // fixed arguments.
        org.ballerinalang.jvm.Scheduler scheduler = new org.ballerinalang.jvm.Scheduler(4, false);
        // The one-slot array is what the lambda receives as args.
        // $lambda$ballerina_rabbitmq__init_$ casts args[0] to a Strand, so that slot must hold the
        // running strand by the time the lambda executes. The FPValue wraps the method reference
        // as a Consumer<Object[]>.
        org.ballerinalang.jvm.values.FutureValue initFuture = scheduler.scheduleConsumer(new java.lang.Object[1], new org.ballerinalang.jvm.values.FPValue((java.util.function.Consumer<java.lang.Object[]>) ___init::$lambda$ballerina_rabbitmq__init_$, null), null);
        // The scheduler is started through the future's strand. The panic field is read only after
        // this call returns, so the check below sees the phase's outcome only once start has
        // returned.
        initFuture.strand.scheduler.start();
        java.lang.Throwable initErr = initFuture.panic;
        if (initErr != null) {
            initErr.printStackTrace();
            return;
        }
        org.ballerinalang.jvm.values.FutureValue startFuture = scheduler.scheduleConsumer(new java.lang.Object[1], new org.ballerinalang.jvm.values.FPValue((java.util.function.Consumer<java.lang.Object[]>) ___init::$lambda$ballerina_rabbitmq__start_$, null), null);
        // The start phase's strand gets a 100-slot frames array before it runs.
        // ballerina_rabbitmq__start_ writes into frames[resumeIndex] when it ends in its default
        // branch, so the array must exist at that point.
        startFuture.strand.frames = new java.lang.Object[100];
        startFuture.strand.scheduler.start();
        java.lang.Throwable startErr = startFuture.panic;
        if (startErr != null) {
            startErr.printStackTrace();
            return;
        }
        // Reached only when neither phase set a panic.
        org.ballerinalang.jvm.launch.LaunchUtils.stopListeners(false);
    }
    /**
     * Adapts the Consumer<Object[]> shape built in main to the init entry point. It takes the
     * strand from args[0], so an array whose first slot is not a Strand causes a
     * ClassCastException.
     */
    public static void $lambda$ballerina_rabbitmq__init_$(java.lang.Object[] args) {
        ballerina_rabbitmq__init_((org.ballerinalang.jvm.Strand) args[0]);
    }
    /**
     * Same adapter for the start phase: it passes the Strand in args[0] to
     * ballerina_rabbitmq__start_.
     */
    public static void $lambda$ballerina_rabbitmq__start_$(java.lang.Object[] args) {
        ballerina_rabbitmq__start_((org.ballerinalang.jvm.Strand) args[0]);
    }
    /**
     * Creates every type descriptor with its name and package but with no fields or functions. The
     * $populate$type$ methods can then link types that refer to one another, such as Channel's
     * connection field naming $type$Connection and Listener's amqpChannel field naming
     * $type$Channel. Each call assigns fresh descriptors, so calling it again replaces any
     * populated ones with empty shells.
     */
    public static void $createTypeInstances() {
        // Each descriptor gets its own BPackage("ballerina", "rabbitmq", "") instance with the
        // same three values. The trailing int is shared by Channel and Message (131073), while
        // Connection and Listener pass 1.
        $type$Channel = new org.ballerinalang.jvm.types.BObjectType("Channel", new org.ballerinalang.jvm.types.BPackage("ballerina", "rabbitmq", ""), 131073);
        $type$Connection = new org.ballerinalang.jvm.types.BObjectType("Connection", new org.ballerinalang.jvm.types.BPackage("ballerina", "rabbitmq", ""), 1);
        $type$Listener = new org.ballerinalang.jvm.types.BObjectType("Listener", new org.ballerinalang.jvm.types.BPackage("ballerina", "rabbitmq", ""), 1);
        // Records are created as BRecordType in the same package. Every record except Detail
        // passes 1 and true, and Detail passes 0 and false.
        $type$RabbitMQServiceConfig = new org.ballerinalang.jvm.types.BRecordType("RabbitMQServiceConfig", new org.ballerinalang.jvm.types.BPackage("ballerina", "rabbitmq", ""), 1, true);
        $type$Message = new org.ballerinalang.jvm.types.BObjectType("Message", new org.ballerinalang.jvm.types.BPackage("ballerina", "rabbitmq", ""), 131073);
        $type$BasicProperties = new org.ballerinalang.jvm.types.BRecordType("BasicProperties", new org.ballerinalang.jvm.types.BPackage("ballerina", "rabbitmq", ""), 1, true);
        $type$QueueConfiguration = new org.ballerinalang.jvm.types.BRecordType("QueueConfiguration", new org.ballerinalang.jvm.types.BPackage("ballerina", "rabbitmq", ""), 1, true);
        $type$ExchangeConfiguration = new org.ballerinalang.jvm.types.BRecordType("ExchangeConfiguration", new org.ballerinalang.jvm.types.BPackage("ballerina", "rabbitmq", ""), 1, true);
        $type$ConnectionConfiguration = new org.ballerinalang.jvm.types.BRecordType("ConnectionConfiguration", new org.ballerinalang.jvm.types.BPackage("ballerina", "rabbitmq", ""), 1, true);
        $type$SecureSocket = new org.ballerinalang.jvm.types.BRecordType("SecureSocket", new org.ballerinalang.jvm.types.BPackage("ballerina", "rabbitmq", ""), 1, true);
        $type$Detail = new org.ballerinalang.jvm.types.BRecordType("Detail", new org.ballerinalang.jvm.types.BPackage("ballerina", "rabbitmq", ""), 0, false);
        // RabbitMQError gets a separate BPackage instance with the same three values as the
        // others.
        org.ballerinalang.jvm.types.BPackage rabbitMQErrorPck = new org.ballerinalang.jvm.types.BPackage("ballerina", "rabbitmq", "");
        // The error's reason type is a finite type whose only member is the string
        // "{ballerina/rabbitmq}RabbitMQError". The LinkedHashSet keeps members in the order they
        // are added.
        java.util.Set<java.lang.Object> finiteTypeMembers = new java.util.LinkedHashSet<>();
        finiteTypeMembers.add("{ballerina/rabbitmq}RabbitMQError");
        // No detail type is set here. $populate$type$RabbitMQError attaches $type$Detail later in
        // $createTypes.
        $type$RabbitMQError = new org.ballerinalang.jvm.types.BErrorType("RabbitMQError", rabbitMQErrorPck, new org.ballerinalang.jvm.types.BFiniteType("$anonType$6", finiteTypeMembers));
    }
    /**
     * Fills $type$Channel with one field, its initializer and eleven attached functions. It reads
     * $type$Connection, $type$ConnectionConfiguration, $type$QueueConfiguration,
     * $type$BasicProperties and $type$RabbitMQError, so all of them must already be created.
     * $createTypes runs this before those types are populated themselves.
     */
    public static void $populate$type$Channel() {
        org.ballerinalang.jvm.types.BObjectType channelBType = (org.ballerinalang.jvm.types.BObjectType)$type$Channel;
        {
            java.util.Map<java.lang.String, org.ballerinalang.jvm.types.BField> fieldTypes = new java.util.LinkedHashMap<>();
            org.ballerinalang.jvm.types.BType[] connectionFieldTypes = new org.ballerinalang.jvm.types.BType[2];
            connectionFieldTypes[0] = $type$Connection;
            connectionFieldTypes[1] = org.ballerinalang.jvm.types.BTypes.typeNull;
            // The connection field is a two-member union of Connection and nil, so a Channel's
            // field type admits holding no connection. The field's trailing int is 0.
            fieldTypes.put("connection", new org.ballerinalang.jvm.types.BField(new org.ballerinalang.jvm.types.BUnionType(connectionFieldTypes), "connection", 0));
            // setFields receives a LinkedHashMap, so fields keep their insertion order.
            channelBType.setFields(fieldTypes);
        }
        {
            org.ballerinalang.jvm.types.BObjectType channelBInitType = (org.ballerinalang.jvm.types.BObjectType)$type$Channel;
            org.ballerinalang.jvm.types.BType[] parameterTypes = new org.ballerinalang.jvm.types.BType[1];
            org.ballerinalang.jvm.types.BType[] configFieldTypes = new org.ballerinalang.jvm.types.BType[2];
            configFieldTypes[0] = $type$ConnectionConfiguration;
            configFieldTypes[1] = $type$Connection;
            parameterTypes[0] = new org.ballerinalang.jvm.types.BUnionType(configFieldTypes);
            // The initializer takes one argument that is a ConnectionConfiguration or an existing
            // Connection and returns nil. createObjectValue's Channel case passes its data to this
            // __init.
            channelBType.setInitializer(new org.ballerinalang.jvm.types.AttachedFunction("__init", channelBInitType, new org.ballerinalang.jvm.types.BFunctionType(parameterTypes, org.ballerinalang.jvm.types.BTypes.typeNull), 9));
        }
        // The length 11 matches the entries filled below, indices 0 to 10. If an entry were left
        // unset, the array passed to setAttachedFunctions would hold a null at that index.
        org.ballerinalang.jvm.types.AttachedFunction[] attachedFunctions = new org.ballerinalang.jvm.types.AttachedFunction[11];
        // queueDeclare takes an optional QueueConfiguration and returns a string, a RabbitMQError
        // or nil. It is the only Channel function here whose return union also includes a string.
        attachedFunctions[0] = new org.ballerinalang.jvm.types.AttachedFunction("queueDeclare", (org.ballerinalang.jvm.types.BObjectType)$type$Channel, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[]{
                                ((org.ballerinalang.jvm.types.BType)(new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                        $type$QueueConfiguration, org.ballerinalang.jvm.types.BTypes.typeNull})))}, new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                        org.ballerinalang.jvm.types.BTypes.typeString, $type$RabbitMQError, org.ballerinalang.jvm.types.BTypes.typeNull})), 65547);
        // exchangeDeclare requires an ExchangeConfiguration, with no nil member in its parameter
        // type, and returns a RabbitMQError or nil.
        attachedFunctions[1] = new org.ballerinalang.jvm.types.AttachedFunction("exchangeDeclare", (org.ballerinalang.jvm.types.BObjectType)$type$Channel, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[]{
                                ((org.ballerinalang.jvm.types.BType)($type$ExchangeConfiguration))}, new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                $type$RabbitMQError, org.ballerinalang.jvm.types.BTypes.typeNull})), 65547);
        // queueBind takes three plain strings and returns a RabbitMQError or nil.
        attachedFunctions[2] = new org.ballerinalang.jvm.types.AttachedFunction("queueBind", (org.ballerinalang.jvm.types.BObjectType)$type$Channel, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[]{
                                org.ballerinalang.jvm.types.BTypes.typeString, org.ballerinalang.jvm.types.BTypes.typeString, 
                                ((org.ballerinalang.jvm.types.BType)(org.ballerinalang.jvm.types.BTypes.typeString))}, new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                $type$RabbitMQError, org.ballerinalang.jvm.types.BTypes.typeNull})), 65547);
        // basicPublish's first parameter is a union of int, float, byte, boolean, string, a map of
        // any, xml, json and a byte array. Two strings and an optional BasicProperties follow. The
        // same member list is rebuilt as a separate union in ballerina_rabbitmq__init_ for
        // annotation processing.
        attachedFunctions[3] = new org.ballerinalang.jvm.types.AttachedFunction("basicPublish", (org.ballerinalang.jvm.types.BObjectType)$type$Channel, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[]{
                                ((org.ballerinalang.jvm.types.BType)(new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                        org.ballerinalang.jvm.types.BTypes.typeInt, org.ballerinalang.jvm.types.BTypes.typeFloat, 
                                        org.ballerinalang.jvm.types.BTypes.typeByte, org.ballerinalang.jvm.types.BTypes.typeBoolean, 
                                        org.ballerinalang.jvm.types.BTypes.typeString, new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny), 
                                        org.ballerinalang.jvm.types.BTypes.typeXML, org.ballerinalang.jvm.types.BTypes.typeJSON, 
                                        new org.ballerinalang.jvm.types.BArrayType(org.ballerinalang.jvm.types.BTypes.typeByte, -1)}))), 
                                ((org.ballerinalang.jvm.types.BType)(org.ballerinalang.jvm.types.BTypes.typeString)), 
                                ((org.ballerinalang.jvm.types.BType)(org.ballerinalang.jvm.types.BTypes.typeString)), 
                                ((org.ballerinalang.jvm.types.BType)(new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                        $type$BasicProperties, org.ballerinalang.jvm.types.BTypes.typeNull})))}, new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                        $type$RabbitMQError, org.ballerinalang.jvm.types.BTypes.typeNull})), 65547);
        // queueDelete takes a string followed by two boolean-or-nil parameters.
        attachedFunctions[4] = new org.ballerinalang.jvm.types.AttachedFunction("queueDelete", (org.ballerinalang.jvm.types.BObjectType)$type$Channel, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[]{
                                org.ballerinalang.jvm.types.BTypes.typeString, new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                org.ballerinalang.jvm.types.BTypes.typeBoolean, org.ballerinalang.jvm.types.BTypes.typeNull}), 
                                ((org.ballerinalang.jvm.types.BType)(new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                        org.ballerinalang.jvm.types.BTypes.typeBoolean, org.ballerinalang.jvm.types.BTypes.typeNull})))}, new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                        $type$RabbitMQError, org.ballerinalang.jvm.types.BTypes.typeNull})), 65547);
        // exchangeDelete and queuePurge each take a single string and return a RabbitMQError or
        // nil.
        attachedFunctions[5] = new org.ballerinalang.jvm.types.AttachedFunction("exchangeDelete", (org.ballerinalang.jvm.types.BObjectType)$type$Channel, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[]{
                                ((org.ballerinalang.jvm.types.BType)(org.ballerinalang.jvm.types.BTypes.typeString))}, new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                $type$RabbitMQError, org.ballerinalang.jvm.types.BTypes.typeNull})), 65547);
        attachedFunctions[6] = new org.ballerinalang.jvm.types.AttachedFunction("queuePurge", (org.ballerinalang.jvm.types.BObjectType)$type$Channel, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[]{
                                ((org.ballerinalang.jvm.types.BType)(org.ballerinalang.jvm.types.BTypes.typeString))}, new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                $type$RabbitMQError, org.ballerinalang.jvm.types.BTypes.typeNull})), 65547);
        // close and abortChannel share one signature: an int-or-nil and a string-or-nil, returning
        // a RabbitMQError or nil. Both pass 11 as the trailing int, where the declare, bind,
        // publish, delete and purge functions pass 65547.
        attachedFunctions[7] = new org.ballerinalang.jvm.types.AttachedFunction("close", (org.ballerinalang.jvm.types.BObjectType)$type$Channel, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[]{
                                new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                org.ballerinalang.jvm.types.BTypes.typeInt, org.ballerinalang.jvm.types.BTypes.typeNull}), 
                                ((org.ballerinalang.jvm.types.BType)(new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                        org.ballerinalang.jvm.types.BTypes.typeString, org.ballerinalang.jvm.types.BTypes.typeNull})))}, new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                        $type$RabbitMQError, org.ballerinalang.jvm.types.BTypes.typeNull})), 11);
        attachedFunctions[8] = new org.ballerinalang.jvm.types.AttachedFunction("abortChannel", (org.ballerinalang.jvm.types.BObjectType)$type$Channel, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[]{
                                new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                org.ballerinalang.jvm.types.BTypes.typeInt, org.ballerinalang.jvm.types.BTypes.typeNull}), 
                                ((org.ballerinalang.jvm.types.BType)(new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                        org.ballerinalang.jvm.types.BTypes.typeString, org.ballerinalang.jvm.types.BTypes.typeNull})))}, new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                        $type$RabbitMQError, org.ballerinalang.jvm.types.BTypes.typeNull})), 11);
        // getConnection takes no arguments and returns a Connection or a RabbitMQError. It is the
        // only one of the eleven functions whose return type has no nil member.
        attachedFunctions[9] = new org.ballerinalang.jvm.types.AttachedFunction("getConnection", (org.ballerinalang.jvm.types.BObjectType)$type$Channel, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0],
                                new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                $type$Connection, $type$RabbitMQError})), 11);
        // createChannel takes a Connection or nil and returns nil. Its trailing int, 1034, differs
        // from every other Channel function's.
        attachedFunctions[10] = new org.ballerinalang.jvm.types.AttachedFunction("createChannel", (org.ballerinalang.jvm.types.BObjectType)$type$Channel, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[]{
                                new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                $type$Connection, org.ballerinalang.jvm.types.BTypes.typeNull})}, org.ballerinalang.jvm.types.BTypes.typeNull), 1034);
        channelBType.setAttachedFunctions(attachedFunctions);
    }
    /**
     * Gives Connection an empty field map, an initializer that takes one ConnectionConfiguration,
     * and four attached functions.
     */
    public static void $populate$type$Connection() {
        org.ballerinalang.jvm.types.BObjectType connectionBType = (org.ballerinalang.jvm.types.BObjectType)$type$Connection;
        // An empty LinkedHashMap rather than null, so Connection has a field map that holds no
        // entries.
        connectionBType.setFields(new java.util.LinkedHashMap<>());
        {
            org.ballerinalang.jvm.types.BObjectType connectionBInitType = (org.ballerinalang.jvm.types.BObjectType)$type$Connection;
            org.ballerinalang.jvm.types.BType[] parameterTypes = new org.ballerinalang.jvm.types.BType[1];
            parameterTypes[0] = $type$ConnectionConfiguration;
            connectionBType.setInitializer(new org.ballerinalang.jvm.types.AttachedFunction("__init", connectionBInitType, new org.ballerinalang.jvm.types.BFunctionType(parameterTypes, org.ballerinalang.jvm.types.BTypes.typeNull), 9));
        }
        org.ballerinalang.jvm.types.AttachedFunction[] attachedFunctions = new org.ballerinalang.jvm.types.AttachedFunction[4];
        // close and abortConnection share one signature: int-or-nil, string-or-nil and int-or-nil,
        // returning a RabbitMQError or nil.
        attachedFunctions[0] = new org.ballerinalang.jvm.types.AttachedFunction("close", (org.ballerinalang.jvm.types.BObjectType)$type$Connection, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[]{
                                new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                org.ballerinalang.jvm.types.BTypes.typeInt, org.ballerinalang.jvm.types.BTypes.typeNull}), 
                                ((org.ballerinalang.jvm.types.BType)(new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                        org.ballerinalang.jvm.types.BTypes.typeString, org.ballerinalang.jvm.types.BTypes.typeNull}))), 
                                ((org.ballerinalang.jvm.types.BType)(new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                        org.ballerinalang.jvm.types.BTypes.typeInt, org.ballerinalang.jvm.types.BTypes.typeNull})))}, new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                        $type$RabbitMQError, org.ballerinalang.jvm.types.BTypes.typeNull})), 11);
        attachedFunctions[1] = new org.ballerinalang.jvm.types.AttachedFunction("abortConnection", (org.ballerinalang.jvm.types.BObjectType)$type$Connection, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[]{
                                new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                org.ballerinalang.jvm.types.BTypes.typeInt, org.ballerinalang.jvm.types.BTypes.typeNull}), 
                                ((org.ballerinalang.jvm.types.BType)(new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                        org.ballerinalang.jvm.types.BTypes.typeString, org.ballerinalang.jvm.types.BTypes.typeNull}))), 
                                ((org.ballerinalang.jvm.types.BType)(new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                        org.ballerinalang.jvm.types.BTypes.typeInt, org.ballerinalang.jvm.types.BTypes.typeNull})))}, new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                        $type$RabbitMQError, org.ballerinalang.jvm.types.BTypes.typeNull})), 11);
        // isClosed returns a plain boolean, with no error or nil case.
        attachedFunctions[2] = new org.ballerinalang.jvm.types.AttachedFunction("isClosed", (org.ballerinalang.jvm.types.BObjectType)$type$Connection, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0],
                                org.ballerinalang.jvm.types.BTypes.typeBoolean), 11);
        // createConnection takes a ConnectionConfiguration with no nil alternative and returns
        // nil.
        attachedFunctions[3] = new org.ballerinalang.jvm.types.AttachedFunction("createConnection", (org.ballerinalang.jvm.types.BObjectType)$type$Connection, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[]{
                                ((org.ballerinalang.jvm.types.BType)($type$ConnectionConfiguration))}, org.ballerinalang.jvm.types.BTypes.typeNull), 1034);
        connectionBType.setAttachedFunctions(attachedFunctions);
    }
    /**
     * Gives Listener its amqpChannel field, a three-parameter initializer and eight attached
     * functions. It reads $type$Channel, so Channel must already be created.
     */
    public static void $populate$type$Listener() {
        org.ballerinalang.jvm.types.BObjectType listenerBType = (org.ballerinalang.jvm.types.BObjectType)$type$Listener;
        {
            java.util.Map<java.lang.String, org.ballerinalang.jvm.types.BField> fieldTypes = new java.util.LinkedHashMap<>();
            org.ballerinalang.jvm.types.BType[] amqpChannelFieldTypes = new org.ballerinalang.jvm.types.BType[2];
            amqpChannelFieldTypes[0] = $type$Channel;
            amqpChannelFieldTypes[1] = org.ballerinalang.jvm.types.BTypes.typeNull;
            // amqpChannel holds a Channel or nil. Its trailing int, 1024, differs from the 0 used
            // for Channel's connection field.
            fieldTypes.put("amqpChannel", new org.ballerinalang.jvm.types.BField(new org.ballerinalang.jvm.types.BUnionType(amqpChannelFieldTypes), "amqpChannel", 1024));
            listenerBType.setFields(fieldTypes);
        }
        {
            org.ballerinalang.jvm.types.BObjectType listenerBInitType = (org.ballerinalang.jvm.types.BObjectType)$type$Listener;
            // Three parameters: the same ConnectionConfiguration-or-Connection union as Channel's
            // initializer, then two separate int-or-nil unions.
            org.ballerinalang.jvm.types.BType[] parameterTypes = new org.ballerinalang.jvm.types.BType[3];
            org.ballerinalang.jvm.types.BType[] configFieldTypes = new org.ballerinalang.jvm.types.BType[2];
            configFieldTypes[0] = $type$ConnectionConfiguration;
            configFieldTypes[1] = $type$Connection;
            parameterTypes[0] = new org.ballerinalang.jvm.types.BUnionType(configFieldTypes);
            parameterTypes[1] = new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                            org.ballerinalang.jvm.types.BTypes.typeInt, org.ballerinalang.jvm.types.BTypes.typeNull});
            parameterTypes[2] = new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                            org.ballerinalang.jvm.types.BTypes.typeInt, org.ballerinalang.jvm.types.BTypes.typeNull});
            listenerBType.setInitializer(new org.ballerinalang.jvm.types.AttachedFunction("__init", listenerBInitType, new org.ballerinalang.jvm.types.BFunctionType(parameterTypes, org.ballerinalang.jvm.types.BTypes.typeNull), 9));
        }
        // Eight entries, indices 0 to 7. In every Listener function the error member is the
        // general BTypes.typeError, never $type$RabbitMQError.
        org.ballerinalang.jvm.types.AttachedFunction[] attachedFunctions = new org.ballerinalang.jvm.types.AttachedFunction[8];
        // __start and __stop take no arguments and return an error or nil.
        attachedFunctions[0] = new org.ballerinalang.jvm.types.AttachedFunction("__start", (org.ballerinalang.jvm.types.BObjectType)$type$Listener, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0],
                                new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                org.ballerinalang.jvm.types.BTypes.typeError, org.ballerinalang.jvm.types.BTypes.typeNull})), 9);
        attachedFunctions[1] = new org.ballerinalang.jvm.types.AttachedFunction("__stop", (org.ballerinalang.jvm.types.BObjectType)$type$Listener, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0],
                                new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                org.ballerinalang.jvm.types.BTypes.typeError, org.ballerinalang.jvm.types.BTypes.typeNull})), 9);
        // __attach takes any service and a string-or-nil, and returns an error or nil.
        attachedFunctions[2] = new org.ballerinalang.jvm.types.AttachedFunction("__attach", (org.ballerinalang.jvm.types.BObjectType)$type$Listener, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[]{
                                org.ballerinalang.jvm.types.BTypes.typeAnyService, new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                org.ballerinalang.jvm.types.BTypes.typeString, org.ballerinalang.jvm.types.BTypes.typeNull})}, new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                        org.ballerinalang.jvm.types.BTypes.typeError, org.ballerinalang.jvm.types.BTypes.typeNull})), 9);
        // getChannel returns a Channel or an error, with no nil member.
        attachedFunctions[3] = new org.ballerinalang.jvm.types.AttachedFunction("getChannel", (org.ballerinalang.jvm.types.BObjectType)$type$Listener, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0],
                                new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                $type$Channel, org.ballerinalang.jvm.types.BTypes.typeError})), 11);
        // registerListener takes any service. It and the three functions after it pass 1034 as the
        // trailing int, unlike the double-underscore functions, which pass 9.
        attachedFunctions[4] = new org.ballerinalang.jvm.types.AttachedFunction("registerListener", (org.ballerinalang.jvm.types.BObjectType)$type$Listener, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[]{
                                org.ballerinalang.jvm.types.BTypes.typeAnyService}, new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                org.ballerinalang.jvm.types.BTypes.typeError, org.ballerinalang.jvm.types.BTypes.typeNull})), 1034);
        attachedFunctions[5] = new org.ballerinalang.jvm.types.AttachedFunction("stop", (org.ballerinalang.jvm.types.BObjectType)$type$Listener, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0],
                                new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                org.ballerinalang.jvm.types.BTypes.typeError, org.ballerinalang.jvm.types.BTypes.typeNull})), 1034);
        attachedFunctions[6] = new org.ballerinalang.jvm.types.AttachedFunction("start", (org.ballerinalang.jvm.types.BObjectType)$type$Listener, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0],
                                new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                org.ballerinalang.jvm.types.BTypes.typeError, org.ballerinalang.jvm.types.BTypes.typeNull})), 1034);
        // setQosSettings takes two int-or-nil values, the same shape as the initializer's second
        // and third parameters.
        attachedFunctions[7] = new org.ballerinalang.jvm.types.AttachedFunction("setQosSettings", (org.ballerinalang.jvm.types.BObjectType)$type$Listener, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[]{
                                new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                org.ballerinalang.jvm.types.BTypes.typeInt, org.ballerinalang.jvm.types.BTypes.typeNull}), 
                                ((org.ballerinalang.jvm.types.BType)(new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                        org.ballerinalang.jvm.types.BTypes.typeInt, org.ballerinalang.jvm.types.BTypes.typeNull})))}, new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                        org.ballerinalang.jvm.types.BTypes.typeError, org.ballerinalang.jvm.types.BTypes.typeNull})), 1034);
        listenerBType.setAttachedFunctions(attachedFunctions);
    }
    /**
     * Defines the service config record's four fields: queueConfig, ackMode, prefetchCount and
     * prefetchSize.
     */
    public static void $populate$type$RabbitMQServiceConfig() {
        org.ballerinalang.jvm.types.BRecordType recordType = (org.ballerinalang.jvm.types.BRecordType)$type$RabbitMQServiceConfig;
        java.util.Map<java.lang.String, org.ballerinalang.jvm.types.BField> fieldTypes = new java.util.LinkedHashMap<>();
        // queueConfig is typed by $type$QueueConfiguration, so that record must already be created
        // when this runs.
        fieldTypes.put("queueConfig", new org.ballerinalang.jvm.types.BField($type$QueueConfiguration, "queueConfig", 257));
        org.ballerinalang.jvm.types.BType[] ackModeFieldTypes = new org.ballerinalang.jvm.types.BType[2];
        // ackMode is a union of two single-member finite types, one holding "auto" and the other
        // "client", so its type admits exactly those two strings.
        java.util.Set<java.lang.Object> ackModeFieldTypesFiniteTypeMembers0 = new java.util.LinkedHashSet<>();
        ackModeFieldTypesFiniteTypeMembers0.add("auto");
        ackModeFieldTypes[0] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$3", ackModeFieldTypesFiniteTypeMembers0);
        java.util.Set<java.lang.Object> ackModeFieldTypesFiniteTypeMembers1 = new java.util.LinkedHashSet<>();
        ackModeFieldTypesFiniteTypeMembers1.add("client");
        ackModeFieldTypes[1] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$4", ackModeFieldTypesFiniteTypeMembers1);
        fieldTypes.put("ackMode", new org.ballerinalang.jvm.types.BField(new org.ballerinalang.jvm.types.BUnionType(ackModeFieldTypes), "ackMode", 1));
        // prefetchCount and prefetchSize are plain ints and share the trailing int 8193, which
        // differs from ackMode's 1.
        fieldTypes.put("prefetchCount", new org.ballerinalang.jvm.types.BField(org.ballerinalang.jvm.types.BTypes.typeInt, "prefetchCount", 8193));
        fieldTypes.put("prefetchSize", new org.ballerinalang.jvm.types.BField(org.ballerinalang.jvm.types.BTypes.typeInt, "prefetchSize", 8193));
        recordType.setFields(fieldTypes);
        // restFieldType is left null here, as in every record below except Detail.
        recordType.restFieldType = null;
    }
    /**
     * Message has no fields, an initializer with no parameters, and ten attached functions.
     */
    public static void $populate$type$Message() {
        org.ballerinalang.jvm.types.BObjectType messageBType = (org.ballerinalang.jvm.types.BObjectType)$type$Message;
        messageBType.setFields(new java.util.LinkedHashMap<>());
        {
            messageBType.setInitializer(new org.ballerinalang.jvm.types.AttachedFunction("__init", (org.ballerinalang.jvm.types.BObjectType)$type$Message, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0], org.ballerinalang.jvm.types.BTypes.typeNull), 9));
        }
        // Ten entries, indices 0 to 9. getByteArrayContent at index 9 is the only content getter
        // whose return type has no RabbitMQError member.
        org.ballerinalang.jvm.types.AttachedFunction[] attachedFunctions = new org.ballerinalang.jvm.types.AttachedFunction[10];
        // basicAck takes one boolean-or-nil, and basicNack below takes two. Both return a
        // RabbitMQError or nil.
        attachedFunctions[0] = new org.ballerinalang.jvm.types.AttachedFunction("basicAck", (org.ballerinalang.jvm.types.BObjectType)$type$Message, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[]{
                                new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                org.ballerinalang.jvm.types.BTypes.typeBoolean, org.ballerinalang.jvm.types.BTypes.typeNull})}, new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                        $type$RabbitMQError, org.ballerinalang.jvm.types.BTypes.typeNull})), 65547);
        attachedFunctions[1] = new org.ballerinalang.jvm.types.AttachedFunction("basicNack", (org.ballerinalang.jvm.types.BObjectType)$type$Message, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[]{
                                new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                org.ballerinalang.jvm.types.BTypes.typeBoolean, org.ballerinalang.jvm.types.BTypes.typeNull}), 
                                ((org.ballerinalang.jvm.types.BType)(new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                        org.ballerinalang.jvm.types.BTypes.typeBoolean, org.ballerinalang.jvm.types.BTypes.typeNull})))}, new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                        $type$RabbitMQError, org.ballerinalang.jvm.types.BTypes.typeNull})), 65547);
        // getDeliveryTag returns a plain int with no error case.
        attachedFunctions[2] = new org.ballerinalang.jvm.types.AttachedFunction("getDeliveryTag", (org.ballerinalang.jvm.types.BObjectType)$type$Message, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0],
                                org.ballerinalang.jvm.types.BTypes.typeInt), 11);
        // Each content getter from getProperties through getXMLContent returns its value type or a
        // RabbitMQError.
        attachedFunctions[3] = new org.ballerinalang.jvm.types.AttachedFunction("getProperties", (org.ballerinalang.jvm.types.BObjectType)$type$Message, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0],
                                new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                $type$BasicProperties, $type$RabbitMQError})), 11);
        attachedFunctions[4] = new org.ballerinalang.jvm.types.AttachedFunction("getTextContent", (org.ballerinalang.jvm.types.BObjectType)$type$Message, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0],
                                new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                org.ballerinalang.jvm.types.BTypes.typeString, $type$RabbitMQError})), 11);
        attachedFunctions[5] = new org.ballerinalang.jvm.types.AttachedFunction("getIntContent", (org.ballerinalang.jvm.types.BObjectType)$type$Message, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0],
                                new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                org.ballerinalang.jvm.types.BTypes.typeInt, $type$RabbitMQError})), 11);
        attachedFunctions[6] = new org.ballerinalang.jvm.types.AttachedFunction("getFloatContent", (org.ballerinalang.jvm.types.BObjectType)$type$Message, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0],
                                new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                org.ballerinalang.jvm.types.BTypes.typeFloat, $type$RabbitMQError})), 11);
        attachedFunctions[7] = new org.ballerinalang.jvm.types.AttachedFunction("getJSONContent", (org.ballerinalang.jvm.types.BObjectType)$type$Message, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0],
                                new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                org.ballerinalang.jvm.types.BTypes.typeJSON, $type$RabbitMQError})), 11);
        attachedFunctions[8] = new org.ballerinalang.jvm.types.AttachedFunction("getXMLContent", (org.ballerinalang.jvm.types.BObjectType)$type$Message, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0],
                                new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                org.ballerinalang.jvm.types.BTypes.typeXML, $type$RabbitMQError})), 11);
        attachedFunctions[9] = new org.ballerinalang.jvm.types.AttachedFunction("getByteArrayContent", (org.ballerinalang.jvm.types.BObjectType)$type$Message, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0],
                                        new org.ballerinalang.jvm.types.BArrayType(org.ballerinalang.jvm.types.BTypes.typeByte, -1)), 11);
        messageBType.setAttachedFunctions(attachedFunctions);
    }
    /**
     * BasicProperties has four fields, each a string-or-nil union with the same trailing int 257.
     */
    public static void $populate$type$BasicProperties() {
        org.ballerinalang.jvm.types.BRecordType recordType = (org.ballerinalang.jvm.types.BRecordType)$type$BasicProperties;
        java.util.Map<java.lang.String, org.ballerinalang.jvm.types.BField> fieldTypes = new java.util.LinkedHashMap<>();
        fieldTypes.put("replyTo", new org.ballerinalang.jvm.types.BField(new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                org.ballerinalang.jvm.types.BTypes.typeString, org.ballerinalang.jvm.types.BTypes.typeNull}), 
                        "replyTo", 257));
        fieldTypes.put("contentType", new org.ballerinalang.jvm.types.BField(new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                        org.ballerinalang.jvm.types.BTypes.typeString, org.ballerinalang.jvm.types.BTypes.typeNull}), 
                        "contentType", 257));
        fieldTypes.put("contentEncoding", new org.ballerinalang.jvm.types.BField(new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                        org.ballerinalang.jvm.types.BTypes.typeString, org.ballerinalang.jvm.types.BTypes.typeNull}), 
                        "contentEncoding", 257));
        fieldTypes.put("correlationId", new org.ballerinalang.jvm.types.BField(new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                        org.ballerinalang.jvm.types.BTypes.typeString, org.ballerinalang.jvm.types.BTypes.typeNull}), 
                        "correlationId", 257));
        recordType.setFields(fieldTypes);
        recordType.restFieldType = null;
    }
    /**
     * queueName is a plain string, while durable, exclusive and autoDelete are plain booleans.
     * arguments is a map of any or nil.
     */
    public static void $populate$type$QueueConfiguration() {
        org.ballerinalang.jvm.types.BRecordType recordType = (org.ballerinalang.jvm.types.BRecordType)$type$QueueConfiguration;
        java.util.Map<java.lang.String, org.ballerinalang.jvm.types.BField> fieldTypes = new java.util.LinkedHashMap<>();
        fieldTypes.put("queueName", new org.ballerinalang.jvm.types.BField(org.ballerinalang.jvm.types.BTypes.typeString, "queueName", 257));
        fieldTypes.put("durable", new org.ballerinalang.jvm.types.BField(org.ballerinalang.jvm.types.BTypes.typeBoolean, "durable", 1));
        fieldTypes.put("exclusive", new org.ballerinalang.jvm.types.BField(org.ballerinalang.jvm.types.BTypes.typeBoolean, "exclusive", 1));
        fieldTypes.put("autoDelete", new org.ballerinalang.jvm.types.BField(org.ballerinalang.jvm.types.BTypes.typeBoolean, "autoDelete", 1));
        fieldTypes.put("arguments", new org.ballerinalang.jvm.types.BField(new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                        new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny), org.ballerinalang.jvm.types.BTypes.typeNull}), 
                        "arguments", 1));
        recordType.setFields(fieldTypes);
        recordType.restFieldType = null;
    }
    public static void $populate$type$ExchangeConfiguration() {
        org.ballerinalang.jvm.types.BRecordType recordType = (org.ballerinalang.jvm.types.BRecordType)$type$ExchangeConfiguration;
        java.util.Map<java.lang.String, org.ballerinalang.jvm.types.BField> fieldTypes = new java.util.LinkedHashMap<>();
        fieldTypes.put("exchangeName", new org.ballerinalang.jvm.types.BField(org.ballerinalang.jvm.types.BTypes.typeString, "exchangeName", 257));
        // The exchange type is a named finite type, ExchangeType, whose value space holds four
        // strings in insertion order.
        java.util.Set<java.lang.Object> valueSpace = new java.util.LinkedHashSet<>();
        valueSpace.add("direct");
        valueSpace.add("fanout");
        valueSpace.add("topic");
        valueSpace.add("headers");
        fieldTypes.put("exchangeType", new org.ballerinalang.jvm.types.BField(new org.ballerinalang.jvm.types.BFiniteType("ExchangeType", valueSpace), "exchangeType", 1));
        fieldTypes.put("durable", new org.ballerinalang.jvm.types.BField(org.ballerinalang.jvm.types.BTypes.typeBoolean, "durable", 1));
        fieldTypes.put("autoDelete", new org.ballerinalang.jvm.types.BField(org.ballerinalang.jvm.types.BTypes.typeBoolean, "autoDelete", 1));
        fieldTypes.put("arguments", new org.ballerinalang.jvm.types.BField(new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                        new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny), org.ballerinalang.jvm.types.BTypes.typeNull}), 
                        "arguments", 1));
        recordType.setFields(fieldTypes);
        recordType.restFieldType = null;
    }
    /**
     * host is a plain string and port a plain int. Every other field is a union with nil,
     * including secureSocket, which is typed by $type$SecureSocket.
     */
    public static void $populate$type$ConnectionConfiguration() {
        org.ballerinalang.jvm.types.BRecordType recordType = (org.ballerinalang.jvm.types.BRecordType)$type$ConnectionConfiguration;
        java.util.Map<java.lang.String, org.ballerinalang.jvm.types.BField> fieldTypes = new java.util.LinkedHashMap<>();
        fieldTypes.put("host", new org.ballerinalang.jvm.types.BField(org.ballerinalang.jvm.types.BTypes.typeString, "host", 257));
        fieldTypes.put("port", new org.ballerinalang.jvm.types.BField(org.ballerinalang.jvm.types.BTypes.typeInt, "port", 1));
        fieldTypes.put("username", new org.ballerinalang.jvm.types.BField(new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                        org.ballerinalang.jvm.types.BTypes.typeString, org.ballerinalang.jvm.types.BTypes.typeNull}), 
                        "username", 1));
        fieldTypes.put("password", new org.ballerinalang.jvm.types.BField(new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                        org.ballerinalang.jvm.types.BTypes.typeString, org.ballerinalang.jvm.types.BTypes.typeNull}), 
                        "password", 1));
        fieldTypes.put("connectionTimeout", new org.ballerinalang.jvm.types.BField(new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                        org.ballerinalang.jvm.types.BTypes.typeInt, org.ballerinalang.jvm.types.BTypes.typeNull}), 
                        "connectionTimeout", 1));
        fieldTypes.put("handshakeTimeout", new org.ballerinalang.jvm.types.BField(new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                        org.ballerinalang.jvm.types.BTypes.typeInt, org.ballerinalang.jvm.types.BTypes.typeNull}), 
                        "handshakeTimeout", 1));
        fieldTypes.put("shutdownTimeout", new org.ballerinalang.jvm.types.BField(new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                        org.ballerinalang.jvm.types.BTypes.typeInt, org.ballerinalang.jvm.types.BTypes.typeNull}), 
                        "shutdownTimeout", 1));
        fieldTypes.put("heartbeat", new org.ballerinalang.jvm.types.BField(new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                        org.ballerinalang.jvm.types.BTypes.typeInt, org.ballerinalang.jvm.types.BTypes.typeNull}), 
                        "heartbeat", 1));
        // secureSocket reads $type$SecureSocket, which only needs to be created here. $createTypes
        // populates SecureSocket after this method.
        fieldTypes.put("secureSocket", new org.ballerinalang.jvm.types.BField(new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                                        $type$SecureSocket, org.ballerinalang.jvm.types.BTypes.typeNull}), 
                        "secureSocket", 1));
        recordType.setFields(fieldTypes);
        recordType.restFieldType = null;
    }
    /**
     * trustStore and keyStore are typed by static fields of ballerina.crypto.___init, so they take
     * whatever that class holds when this runs. ballerina_rabbitmq__init_ calls the crypto
     * module's init and start before $createTypes, so those calls have already happened by then.
     */
    public static void $populate$type$SecureSocket() {
        org.ballerinalang.jvm.types.BRecordType recordType = (org.ballerinalang.jvm.types.BRecordType)$type$SecureSocket;
        java.util.Map<java.lang.String, org.ballerinalang.jvm.types.BField> fieldTypes = new java.util.LinkedHashMap<>();
        fieldTypes.put("trustStore", new org.ballerinalang.jvm.types.BField(ballerina.crypto.___init.$type$TrustStore, "trustStore", 1));
        fieldTypes.put("keyStore", new org.ballerinalang.jvm.types.BField(ballerina.crypto.___init.$type$KeyStore, "keyStore", 1));
        // tlsVersion is a plain string and verifyHostname a plain boolean. None of the four fields
        // is a union with nil.
        fieldTypes.put("tlsVersion", new org.ballerinalang.jvm.types.BField(org.ballerinalang.jvm.types.BTypes.typeString, "tlsVersion", 1));
        fieldTypes.put("verifyHostname", new org.ballerinalang.jvm.types.BField(org.ballerinalang.jvm.types.BTypes.typeBoolean, "verifyHostname", 1));
        recordType.setFields(fieldTypes);
        recordType.restFieldType = null;
    }
    /**
     * message is a string and cause is an error. Unlike the other records, Detail gets a rest
     * field type, the union of anydata and error.
     */
    public static void $populate$type$Detail() {
        org.ballerinalang.jvm.types.BRecordType recordType = (org.ballerinalang.jvm.types.BRecordType)$type$Detail;
        java.util.Map<java.lang.String, org.ballerinalang.jvm.types.BField> fieldTypes = new java.util.LinkedHashMap<>();
        fieldTypes.put("message", new org.ballerinalang.jvm.types.BField(org.ballerinalang.jvm.types.BTypes.typeString, "message", 257));
        fieldTypes.put("cause", new org.ballerinalang.jvm.types.BField(org.ballerinalang.jvm.types.BTypes.typeError, "cause", 8193));
        recordType.setFields(fieldTypes);
        recordType.restFieldType = new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                        org.ballerinalang.jvm.types.BTypes.typeAnydata, org.ballerinalang.jvm.types.BTypes.typeError});
    }
    /**
     * Links RabbitMQError to $type$Detail. $createTypes calls this last, after Detail's fields
     * have been set.
     */
    public static void $populate$type$RabbitMQError() {
        org.ballerinalang.jvm.types.BErrorType errorType = (org.ballerinalang.jvm.types.BErrorType)$type$RabbitMQError;
        errorType.setDetailType($type$Detail);
    }
    /**
     * Runs $createTypeInstances before any populate method, because each populate method casts and
     * writes into descriptors created there. If the order were reversed, setFields would be called
     * on a null reference and throw NullPointerException.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$Channel();
        $populate$type$Connection();
        $populate$type$Listener();
        $populate$type$RabbitMQServiceConfig();
        $populate$type$Message();
        $populate$type$BasicProperties();
        $populate$type$QueueConfiguration();
        $populate$type$ExchangeConfiguration();
        $populate$type$ConnectionConfiguration();
        $populate$type$SecureSocket();
        $populate$type$Detail();
        $populate$type$RabbitMQError();
    }
    /**
     * Module init for one strand. It runs the crypto and utils modules' init and start, builds all
     * types, registers this class as the package's value creator, and then fills $annotation_data.
     * The annotation part is a resumable state machine: state names the current step, and when an
     * annotation call leaves $strand.yield set, the method breaks out, saves every local plus
     * state in a ballerina_rabbitmq__init_Frame at $strand.frames[resumeIndex], and returns so it
     * can be called again.
     */
    public static void ballerina_rabbitmq__init_(org.ballerinalang.jvm.Strand $strand) {
        // The dependency modules' init and start come before $createTypes, because
        // $populate$type$SecureSocket reads $type$TrustStore and $type$KeyStore from
        // ballerina.crypto.___init.
        ballerina.crypto.___init.ballerina_crypto__init_($strand);
        ballerina.crypto.___init.ballerina_crypto__start_($strand);
        ballerina.utils.___init.ballerina_utils__init_($strand);
        ballerina.utils.___init.ballerina_utils__start_($strand);
        $createTypes();
        // Registers a new instance under "ballerina/rabbitmq" after the types exist, so calls to
        // createRecordValue and createObjectValue made through this registration find their
        // descriptors set.
        org.ballerinalang.jvm.values.ValueCreator.addValueCreator("ballerina/rabbitmq", new ___init());
        // Hands the strand an empty ChannelDetails array.
        $strand.updateChannelDetails(new org.ballerinalang.jvm.values.ChannelDetails[]{
            
        });
        // A cancelled strand throws the cancelled-future error before any annotation step runs.
        if ($strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        // Locals come in groups of five, one group per annotation step: stored value, function
        // value, call result, target map and key. All start null because every one of them is
        // copied into the frame at the end, whichever path leads there, and Java requires them to
        // be definitely assigned.
        java.lang.Object f = null;
        org.ballerinalang.jvm.values.FPValue<java.lang.Object[], java.lang.Object> func = null;
        org.ballerinalang.jvm.values.MapValue result = null;
        org.ballerinalang.jvm.values.MapValue data = null;
        java.lang.String key = null;
        java.lang.Object f0 = null;
        org.ballerinalang.jvm.values.FPValue<java.lang.Object[], java.lang.Object> func0 = null;
        org.ballerinalang.jvm.values.MapValue result0 = null;
        org.ballerinalang.jvm.values.MapValue data0 = null;
        java.lang.String key0 = null;
        java.lang.Object f1 = null;
        org.ballerinalang.jvm.values.FPValue<java.lang.Object[], java.lang.Object> func1 = null;
        org.ballerinalang.jvm.values.MapValue result1 = null;
        org.ballerinalang.jvm.values.MapValue data1 = null;
        java.lang.String key1 = null;
        java.lang.Object f2 = null;
        org.ballerinalang.jvm.values.FPValue<java.lang.Object[], java.lang.Object> func2 = null;
        org.ballerinalang.jvm.values.MapValue result2 = null;
        org.ballerinalang.jvm.values.MapValue data2 = null;
        java.lang.String key2 = null;
        java.lang.Object f3 = null;
        org.ballerinalang.jvm.values.FPValue<java.lang.Object[], java.lang.Object> func3 = null;
        org.ballerinalang.jvm.values.MapValue result3 = null;
        org.ballerinalang.jvm.values.MapValue data3 = null;
        java.lang.String key3 = null;
        java.lang.Object f4 = null;
        org.ballerinalang.jvm.values.FPValue<java.lang.Object[], java.lang.Object> func4 = null;
        org.ballerinalang.jvm.values.MapValue result4 = null;
        org.ballerinalang.jvm.values.MapValue data4 = null;
        java.lang.String key4 = null;
        java.lang.Object f5 = null;
        org.ballerinalang.jvm.values.FPValue<java.lang.Object[], java.lang.Object> func5 = null;
        org.ballerinalang.jvm.values.MapValue result5 = null;
        org.ballerinalang.jvm.values.MapValue data5 = null;
        java.lang.String key5 = null;
        java.lang.Object f6 = null;
        org.ballerinalang.jvm.values.FPValue<java.lang.Object[], java.lang.Object> func6 = null;
        org.ballerinalang.jvm.values.MapValue result6 = null;
        org.ballerinalang.jvm.values.MapValue data6 = null;
        java.lang.String key6 = null;
        // state 0 marks a fresh start. A resumed call takes its state from the popped frame.
        int state = 0;
        // resume from the frame saved when the strand last yielded
        if ($strand.resumeIndex > 0) {
            // Pops the most recent frame. resumeIndex is decremented first, so a frame saved at
            // frames[k], which left resumeIndex at k+1, is read back from index k, and resumeIndex
            // returns to k.
            ballerina_rabbitmq__init_Frame frame = (ballerina_rabbitmq__init_Frame) $strand.frames[--$strand.resumeIndex];
            // Frame slots _2 to _41 map to the forty locals in declaration order, five per step
            // across eight groups.
            f = frame._2;
            func = frame._3;
            result = frame._4;
            data = frame._5;
            key = frame._6;
            f0 = frame._7;
            func0 = frame._8;
            result0 = frame._9;
            data0 = frame._10;
            key0 = frame._11;
            f1 = frame._12;
            func1 = frame._13;
            result1 = frame._14;
            data1 = frame._15;
            key1 = frame._16;
            f2 = frame._17;
            func2 = frame._18;
            result2 = frame._19;
            data2 = frame._20;
            key2 = frame._21;
            f3 = frame._22;
            func3 = frame._23;
            result3 = frame._24;
            data3 = frame._25;
            key3 = frame._26;
            f4 = frame._27;
            func4 = frame._28;
            result4 = frame._29;
            data4 = frame._30;
            key4 = frame._31;
            f5 = frame._32;
            func5 = frame._33;
            result5 = frame._34;
            data5 = frame._35;
            key5 = frame._36;
            f6 = frame._37;
            func6 = frame._38;
            result6 = frame._39;
            data6 = frame._40;
            key6 = frame._41;
            // Restoring state sends the switch straight to the step that yielded.
            state = frame.state;
        }
        java.lang.Object result9 = null;
        // Cases fall through on purpose: each step ends by creating the next function value and
        // running into the next case, so a fresh call runs every step in one pass. Each even label
        // from 2 to 14 shares a body with the odd label after it, and 16 to 19 share the final
        // block. A state outside 0 to 19 goes to default, which breaks straight to saving a frame.
        switch (state) {
            case 0:
                // Only state 0 creates the map. A resumed call skips this case, so entries stored
                // before the yield survive.
                $annotation_data = new org.ballerinalang.jvm.values.MapValueImpl(new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny));
                // Wraps $annot_func$1$lambda$ in a function type with no parameters that returns a
                // map of any.
                func = new org.ballerinalang.jvm.values.FPValue<>((java.util.function.Function<java.lang.Object[], java.lang.Object>) ___init::$annot_func$1$lambda$, 
                                new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0], 
                                        new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny)));
            case 1:
                // state is set before the call, so if the call yields, the saved frame records 1.
                // Resumption then re-enters here and calls func again, which is why func is
                // restored from the frame.
                state = 1;
                // The cast needs the annotation function to return a MapValue. Any other non-null
                // result throws ClassCastException.
                result = (org.ballerinalang.jvm.values.MapValue) func.apply(new Object[]{$strand });
                // On a yield, result is not used: break skips the store and goes to the frame
                // save.
                if ($strand.yield) {
                    break;
                }
                f = result;
                data = $annotation_data;
                key = "Channel.basicPublish";
                // Stores the first result under "Channel.basicPublish". Keys take the form type
                // name, dot, function name.
                org.ballerinalang.jvm.MapUtils.handleMapStore(data, key, f);
                func0 = new org.ballerinalang.jvm.values.FPValue<>((java.util.function.Function<java.lang.Object[], java.lang.Object>) ___init::$annot_func$2$lambda$, 
                                new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0], 
                                        new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny)));
            case 2:
            case 3:
                // Worked example: if func0 yields, state is 3, the frame holds func0, and the
                // Channel.basicPublish entry stays in $annotation_data. On re-entry the switch
                // jumps to case 3 and calls func0 again without repeating the first step.
                state = 3;
                result0 = (org.ballerinalang.jvm.values.MapValue) func0.apply(new Object[]{$strand });
                if ($strand.yield) {
                    break;
                }
                f0 = result0;
                data0 = $annotation_data;
                key0 = "Message.getDeliveryTag";
                // "Message.getDeliveryTag" receives the result of $annot_func$2, called through
                // func0.
                org.ballerinalang.jvm.MapUtils.handleMapStore(data0, key0, f0);
                func1 = new org.ballerinalang.jvm.values.FPValue<>((java.util.function.Function<java.lang.Object[], java.lang.Object>) ___init::$annot_func$4$lambda$, 
                                new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0], 
                                        new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny)));
            case 4:
            case 5:
                // Same pattern as state 3, for $annot_func$4, whose result is stored under
                // "Message.getTextContent".
                state = 5;
                result1 = (org.ballerinalang.jvm.values.MapValue) func1.apply(new Object[]{$strand });
                if ($strand.yield) {
                    break;
                }
                f1 = result1;
                data1 = $annotation_data;
                key1 = "Message.getTextContent";
                org.ballerinalang.jvm.MapUtils.handleMapStore(data1, key1, f1);
                func2 = new org.ballerinalang.jvm.values.FPValue<>((java.util.function.Function<java.lang.Object[], java.lang.Object>) ___init::$annot_func$6$lambda$, 
                                new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0], 
                                        new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny)));
            case 6:
            case 7:
                // Same pattern for $annot_func$6, stored under "Message.getIntContent".
                state = 7;
                result2 = (org.ballerinalang.jvm.values.MapValue) func2.apply(new Object[]{$strand });
                if ($strand.yield) {
                    break;
                }
                f2 = result2;
                data2 = $annotation_data;
                key2 = "Message.getIntContent";
                org.ballerinalang.jvm.MapUtils.handleMapStore(data2, key2, f2);
                func3 = new org.ballerinalang.jvm.values.FPValue<>((java.util.function.Function<java.lang.Object[], java.lang.Object>) ___init::$annot_func$8$lambda$, 
                                new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0], 
                                        new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny)));
            case 8:
            case 9:
                // Same pattern for $annot_func$8, stored under "Message.getFloatContent".
                state = 9;
                result3 = (org.ballerinalang.jvm.values.MapValue) func3.apply(new Object[]{$strand });
                if ($strand.yield) {
                    break;
                }
                f3 = result3;
                data3 = $annotation_data;
                key3 = "Message.getFloatContent";
                org.ballerinalang.jvm.MapUtils.handleMapStore(data3, key3, f3);
                func4 = new org.ballerinalang.jvm.values.FPValue<>((java.util.function.Function<java.lang.Object[], java.lang.Object>) ___init::$annot_func$10$lambda$, 
                                new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0], 
                                        new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny)));
            case 10:
            case 11:
                // Same pattern for $annot_func$10, stored under "Message.getJSONContent".
                state = 11;
                result4 = (org.ballerinalang.jvm.values.MapValue) func4.apply(new Object[]{$strand });
                if ($strand.yield) {
                    break;
                }
                f4 = result4;
                data4 = $annotation_data;
                key4 = "Message.getJSONContent";
                org.ballerinalang.jvm.MapUtils.handleMapStore(data4, key4, f4);
                func5 = new org.ballerinalang.jvm.values.FPValue<>((java.util.function.Function<java.lang.Object[], java.lang.Object>) ___init::$annot_func$12$lambda$, 
                                new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0], 
                                        new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny)));
            case 12:
            case 13:
                // Same pattern for $annot_func$12, stored under "Message.getXMLContent".
                state = 13;
                result5 = (org.ballerinalang.jvm.values.MapValue) func5.apply(new Object[]{$strand });
                if ($strand.yield) {
                    break;
                }
                f5 = result5;
                data5 = $annotation_data;
                key5 = "Message.getXMLContent";
                org.ballerinalang.jvm.MapUtils.handleMapStore(data5, key5, f5);
                func6 = new org.ballerinalang.jvm.values.FPValue<>((java.util.function.Function<java.lang.Object[], java.lang.Object>) ___init::$annot_func$14$lambda$, 
                                new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0], 
                                        new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny)));
            case 14:
            case 15:
                // The last annotation step. On success the result is stored directly, and f6,
                // data6 and key6 are never assigned, so they are null in any frame saved.
                state = 15;
                result6 = (org.ballerinalang.jvm.values.MapValue) func6.apply(new Object[]{$strand });
                if ($strand.yield) {
                    break;
                }
                org.ballerinalang.jvm.MapUtils.handleMapStore($annotation_data, "Message.getByteArrayContent", result6);
            // Once every map is stored, processAnnotations is called with $annotation_data for
            // each type, including two anonymous unions. None of these calls checks $strand.yield,
            // so this block either runs to the return or throws.
            case 16:
            case 17:
            case 18:
            case 19:
                org.ballerinalang.jvm.AnnotationUtils.processAnnotations((org.ballerinalang.jvm.values.MapValue)$annotation_data, $type$Channel);
                // A new union with the same members as basicPublish's first parameter, separate
                // from the instance built in $populate$type$Channel.
                org.ballerinalang.jvm.AnnotationUtils.processAnnotations((org.ballerinalang.jvm.values.MapValue)$annotation_data, new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                        org.ballerinalang.jvm.types.BTypes.typeInt, org.ballerinalang.jvm.types.BTypes.typeFloat, 
                                        org.ballerinalang.jvm.types.BTypes.typeByte, org.ballerinalang.jvm.types.BTypes.typeBoolean, 
                                        org.ballerinalang.jvm.types.BTypes.typeString, new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny), 
                                        org.ballerinalang.jvm.types.BTypes.typeXML, org.ballerinalang.jvm.types.BTypes.typeJSON, 
                                        new org.ballerinalang.jvm.types.BArrayType(org.ballerinalang.jvm.types.BTypes.typeByte, -1)}));
                org.ballerinalang.jvm.AnnotationUtils.processAnnotations((org.ballerinalang.jvm.values.MapValue)$annotation_data, $type$Connection);
                org.ballerinalang.jvm.AnnotationUtils.processAnnotations((org.ballerinalang.jvm.values.MapValue)$annotation_data, $type$Listener);
                org.ballerinalang.jvm.AnnotationUtils.processAnnotations((org.ballerinalang.jvm.values.MapValue)$annotation_data, $type$RabbitMQServiceConfig);
                org.ballerinalang.jvm.AnnotationUtils.processAnnotations((org.ballerinalang.jvm.values.MapValue)$annotation_data, $type$Message);
                // A new union of the two finite types holding "auto" and "client". It matches
                // ackMode's field type but is built from double-brace LinkedHashSet subclasses
                // rather than the sets used in $populate$type$RabbitMQServiceConfig.
                org.ballerinalang.jvm.AnnotationUtils.processAnnotations((org.ballerinalang.jvm.values.MapValue)$annotation_data, new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[]{
                                        ((org.ballerinalang.jvm.types.BType)(new org.ballerinalang.jvm.types.BFiniteType("$anonType$3", 
                                        new java.util.LinkedHashSet<java.lang.Object>() {
                                            {
                                                add("auto");
                                            }
                                        }))), ((org.ballerinalang.jvm.types.BType)(new org.ballerinalang.jvm.types.BFiniteType("$anonType$4", 
                                        new java.util.LinkedHashSet<java.lang.Object>() {
                                            {
                                                add("client");
                                            }
                                        })))}));
                org.ballerinalang.jvm.AnnotationUtils.processAnnotations((org.ballerinalang.jvm.values.MapValue)$annotation_data, $type$BasicProperties);
                org.ballerinalang.jvm.AnnotationUtils.processAnnotations((org.ballerinalang.jvm.values.MapValue)$annotation_data, $type$QueueConfiguration);
                org.ballerinalang.jvm.AnnotationUtils.processAnnotations((org.ballerinalang.jvm.values.MapValue)$annotation_data, $type$ExchangeConfiguration);
                org.ballerinalang.jvm.AnnotationUtils.processAnnotations((org.ballerinalang.jvm.values.MapValue)$annotation_data, $type$ConnectionConfiguration);
                org.ballerinalang.jvm.AnnotationUtils.processAnnotations((org.ballerinalang.jvm.values.MapValue)$annotation_data, $type$SecureSocket);
                org.ballerinalang.jvm.AnnotationUtils.processAnnotations((org.ballerinalang.jvm.values.MapValue)$annotation_data, $type$Detail);
                org.ballerinalang.jvm.AnnotationUtils.processAnnotations((org.ballerinalang.jvm.values.MapValue)$annotation_data, $type$RabbitMQError);
                // Returning here skips the frame save, so a completed init leaves resumeIndex at
                // the value it had after any pop at entry.
                return;
            default:
                break;
        }
        // the strand yielded: save the locals so the call can resume at the same state
        ballerina_rabbitmq__init_Frame frame = new ballerina_rabbitmq__init_Frame();
        // Reached after a yield break or from default. _0 gets result9, which is still null, and
        // the other slots mirror the restore at entry.
        frame._0 = result9;
        frame._2 = f;
        frame._3 = func;
        frame._4 = result;
        frame._5 = data;
        frame._6 = key;
        frame._7 = f0;
        frame._8 = func0;
        frame._9 = result0;
        frame._10 = data0;
        frame._11 = key0;
        frame._12 = f1;
        frame._13 = func1;
        frame._14 = result1;
        frame._15 = data1;
        frame._16 = key1;
        frame._17 = f2;
        frame._18 = func2;
        frame._19 = result2;
        frame._20 = data2;
        frame._21 = key2;
        frame._22 = f3;
        frame._23 = func3;
        frame._24 = result3;
        frame._25 = data3;
        frame._26 = key3;
        frame._27 = f4;
        frame._28 = func4;
        frame._29 = result4;
        frame._30 = data4;
        frame._31 = key4;
        frame._32 = f5;
        frame._33 = func5;
        frame._34 = result5;
        frame._35 = data5;
        frame._36 = key5;
        frame._37 = f6;
        frame._38 = func6;
        frame._39 = result6;
        frame._40 = data6;
        frame._41 = key6;
        frame.state = state;
        // Pushes the frame and increments resumeIndex, for example from 0 to 1, so the next call
        // sees resumeIndex > 0 and pops it. frames must have a slot at the current index, or this
        // store throws ArrayIndexOutOfBoundsException.
        $strand.frames[$strand.resumeIndex++] = frame;
    }

    /**
     * Start phase for the module. After the cancel check, it restores state from a saved frame if
     * one exists and runs a single-pass loop. States 0 to 3 break out of the switch and then the
     * loop, and the method ends with no other effect. Any other state saves a new frame holding
     * $ret and state at frames[resumeIndex] and returns.
     */
    public static void ballerina_rabbitmq__start_(org.ballerinalang.jvm.Strand $strand) {
        $strand.updateChannelDetails(new org.ballerinalang.jvm.values.ChannelDetails[]{
            
        });
        if ($strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        java.lang.Object result;
        int state = 0;
        java.lang.Object $ret = null;
        // Pops a saved frame the same way as the init method, but reads only its state.
        if ($strand.resumeIndex > 0) {
            ballerina_rabbitmq__start_Frame frame = (ballerina_rabbitmq__start_Frame) $strand.frames[--$strand.resumeIndex];
            state = frame.state;
        }
        // The labelled loop runs once: the break after the switch leaves the loop whenever a case
        // breaks, and default returns directly.
        loop: while (true) {
            switch (state) {
                // State 0 clears result and falls into the shared break of states 1 to 3.
                case 0:
                    result = null;
                case 1:
                case 2:
                case 3:
                    break;
                default:
                    // main gives this strand a 100-slot frames array, so this store succeeds while
                    // resumeIndex is below 100.
                    ballerina_rabbitmq__start_Frame frame = new ballerina_rabbitmq__start_Frame();
                    frame._0 = $ret;
                    frame.state = state;
                    $strand.frames[$strand.resumeIndex++] = frame;
                    return;
            }
            break;
        }
    }

    /**
     * Adapts the Function<Object[], Object> shape used by the FPValues in
     * ballerina_rabbitmq__init_. It casts args[0] to a Strand, forwards it to
     * channel.$annot_func$1, and returns the result unchanged for storage under
     * "Channel.basicPublish".
     */
    public static java.lang.Object $annot_func$1$lambda$(java.lang.Object[] args) {
        return channel.$annot_func$1((org.ballerinalang.jvm.Strand) args[0]);
    }
    /**
     * The remaining adapters forward to message.$annot_func$N the same way. Each number matches
     * the key its result fills: 2 getDeliveryTag, 4 getTextContent, 6 getIntContent, 8
     * getFloatContent, 10 getJSONContent, 12 getXMLContent, 14 getByteArrayContent.
     */
    public static java.lang.Object $annot_func$2$lambda$(java.lang.Object[] args) {
        return message.$annot_func$2((org.ballerinalang.jvm.Strand) args[0]);
    }
    /**
     * Called through func1; its result becomes the "Message.getTextContent" entry.
     */
    public static java.lang.Object $annot_func$4$lambda$(java.lang.Object[] args) {
        return message.$annot_func$4((org.ballerinalang.jvm.Strand) args[0]);
    }
    /**
     * Called through func2; its result becomes the "Message.getIntContent" entry.
     */
    public static java.lang.Object $annot_func$6$lambda$(java.lang.Object[] args) {
        return message.$annot_func$6((org.ballerinalang.jvm.Strand) args[0]);
    }
    /**
     * Called through func3; its result becomes the "Message.getFloatContent" entry.
     */
    public static java.lang.Object $annot_func$8$lambda$(java.lang.Object[] args) {
        return message.$annot_func$8((org.ballerinalang.jvm.Strand) args[0]);
    }
    /**
     * Called through func4; its result becomes the "Message.getJSONContent" entry.
     */
    public static java.lang.Object $annot_func$10$lambda$(java.lang.Object[] args) {
        return message.$annot_func$10((org.ballerinalang.jvm.Strand) args[0]);
    }
    /**
     * Called through func5; its result becomes the "Message.getXMLContent" entry.
     */
    public static java.lang.Object $annot_func$12$lambda$(java.lang.Object[] args) {
        return message.$annot_func$12((org.ballerinalang.jvm.Strand) args[0]);
    }
    /**
     * Called through func6; its result is stored directly under "Message.getByteArrayContent"
     * without passing through f6.
     */
    public static java.lang.Object $annot_func$14$lambda$(java.lang.Object[] args) {
        return message.$annot_func$14((org.ballerinalang.jvm.Strand) args[0]);
    }
}
