/*
 * Defines the runtime types of the caltelin/jdbc module, builds its records and objects by name,
 * and runs the module's init and start functions. main schedules init on a Scheduler and schedules
 * start only if init finished without a panic. Init first runs the config and utils modules' init
 * and start functions, then calls $createTypes, registers an instance of this class under
 * "caltelin/jdbc", and then steps through a resumable state machine. That state machine
 * initializes a GlobalPoolConfigContainer, gathers eight annotation maps into $annotation_data and
 * passes every module type to AnnotationUtils. Init and start can pause when their strand yields:
 * they save their locals and state into a frame on strand.frames and continue from that frame on
 * the next call.
 */
package caltelin.jdbc;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BTableType;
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
 * JVM generated ValueCreator class.
 */
public class ___init extends ValueCreator {

    /**
     * Every $type$ field stays null until $createTypeInstances assigns it, so createRecordValue,
     * createObjectValue and the annotation steps must only run after module init has created the
     * types.
     */
    public static BType $type$$anonType$0 = null;

    /**
     * Open record type with no declared fields. Select on Client returns a table whose rows have
     * this type.
     */
    public static BType $type$$anonType$1 = null;

    /**
     * Object type with the fields jdbcClient and clientActive. Its initializer takes a
     * ClientEndpointConfig, and it has the methods call, select, update, batchUpdate, stop and
     * handleStoppedClientInvocation.
     */
    public static BType $type$Client = null;

    /**
     * Open record type used as the row type of the tables that call on JdbcClient returns.
     */
    public static BType $type$$anonType$2 = null;

    /**
     * Open record type used as the row type of the table that select on JdbcClient returns.
     */
    public static BType $type$$anonType$3 = null;

    /**
     * Object type with no declared fields and a no-argument initializer. Its call, select, update
     * and batchUpdate methods have the same parameter lists as the matching Client methods.
     */
    public static BType $type$JdbcClient = null;

    /**
     * Open record type with no declared fields whose rest fields accept anydata or error values.
     */
    public static BType $type$$anonType$4 = null;

    /**
     * Open record type built the same way as $anonType$4: no declared fields, and a rest type of
     * anydata or error.
     */
    public static BType $type$$anonType$5 = null;

    /**
     * Closed record holding the connection settings: url, username and password as strings, a
     * poolOptions record and a dbOptions map of any values. The Client initializer takes this
     * type.
     */
    public static BType $type$ClientEndpointConfig = null;

    /**
     * Closed record of ten pool settings: two strings, two booleans and six ints.
     * ClientEndpointConfig.poolOptions and GlobalPoolConfigContainer.poolConfig both use it.
     */
    public static BType $type$PoolOptions = null;

    /**
     * Object type that holds one PoolOptions value in poolConfig. It sets that value through
     * initGlobalPoolContainer and returns it through getGlobalPoolConfig.
     */
    public static BType $type$GlobalPoolConfigContainer = null;

    /**
     * Closed record describing one statement argument: sqlType, value, direction and recordType.
     * It is the last member of the argument unions that call, select, update and batchUpdate
     * accept.
     */
    public static BType $type$Parameter = null;

    /**
     * Closed record returned by update on success. It carries an int updatedRowCount and a
     * generatedKeys map of anydata.
     */
    public static BType $type$UpdateResult = null;

    /**
     * Error type whose detail record is DatabaseErrorData. That link is made by
     * $populate$type$DatabaseError, not by the constructor call.
     */
    public static BType $type$DatabaseError = null;

    /**
     * Error type whose detail record is ApplicationErrorData. It is linked in
     * $populate$type$ApplicationError.
     */
    public static BType $type$ApplicationError = null;

    /**
     * Closed detail record with a message, an int sqlErrorCode and a sqlState string.
     */
    public static BType $type$DatabaseErrorData = null;

    /**
     * Closed detail record that carries only a message string.
     */
    public static BType $type$ApplicationErrorData = null;

    /**
     * Module variable typed as Object that starts as null. Each TYPE_, DIRECTION_ and reason
     * variable below is paired with a final $lock object declared right after it.
     */
    public static Object TYPE_VARCHAR = null;

    /**
     * Declared final, so this monitor object keeps the same identity for the life of the class.
     * Code that synchronizes on it always shares one lock.
     */
    public static final Object $lockTYPE_VARCHAR = new Object();

    public static Object TYPE_CHAR = null;

    public static final Object $lockTYPE_CHAR = new Object();

    public static Object TYPE_LONGVARCHAR = null;

    public static final Object $lockTYPE_LONGVARCHAR = new Object();

    public static Object TYPE_NCHAR = null;

    public static final Object $lockTYPE_NCHAR = new Object();

    public static Object TYPE_LONGNVARCHAR = null;

    public static final Object $lockTYPE_LONGNVARCHAR = new Object();

    public static Object TYPE_NVARCHAR = null;

    public static final Object $lockTYPE_NVARCHAR = new Object();

    public static Object TYPE_BIT = null;

    public static final Object $lockTYPE_BIT = new Object();

    public static Object TYPE_BOOLEAN = null;

    public static final Object $lockTYPE_BOOLEAN = new Object();

    public static Object TYPE_TINYINT = null;

    public static final Object $lockTYPE_TINYINT = new Object();

    public static Object TYPE_SMALLINT = null;

    public static final Object $lockTYPE_SMALLINT = new Object();

    public static Object TYPE_INTEGER = null;

    public static final Object $lockTYPE_INTEGER = new Object();

    public static Object TYPE_BIGINT = null;

    public static final Object $lockTYPE_BIGINT = new Object();

    public static Object TYPE_NUMERIC = null;

    public static final Object $lockTYPE_NUMERIC = new Object();

    public static Object TYPE_DECIMAL = null;

    public static final Object $lockTYPE_DECIMAL = new Object();

    public static Object TYPE_REAL = null;

    public static final Object $lockTYPE_REAL = new Object();

    public static Object TYPE_FLOAT = null;

    public static final Object $lockTYPE_FLOAT = new Object();

    public static Object TYPE_DOUBLE = null;

    public static final Object $lockTYPE_DOUBLE = new Object();

    public static Object TYPE_BINARY = null;

    public static final Object $lockTYPE_BINARY = new Object();

    public static Object TYPE_BLOB = null;

    public static final Object $lockTYPE_BLOB = new Object();

    public static Object TYPE_LONGVARBINARY = null;

    public static final Object $lockTYPE_LONGVARBINARY = new Object();

    public static Object TYPE_VARBINARY = null;

    public static final Object $lockTYPE_VARBINARY = new Object();

    public static Object TYPE_CLOB = null;

    public static final Object $lockTYPE_CLOB = new Object();

    public static Object TYPE_NCLOB = null;

    public static final Object $lockTYPE_NCLOB = new Object();

    public static Object TYPE_DATE = null;

    public static final Object $lockTYPE_DATE = new Object();

    public static Object TYPE_TIME = null;

    public static final Object $lockTYPE_TIME = new Object();

    public static Object TYPE_DATETIME = null;

    public static final Object $lockTYPE_DATETIME = new Object();

    public static Object TYPE_TIMESTAMP = null;

    public static final Object $lockTYPE_TIMESTAMP = new Object();

    public static Object TYPE_ARRAY = null;

    public static final Object $lockTYPE_ARRAY = new Object();

    public static Object TYPE_STRUCT = null;

    public static final Object $lockTYPE_STRUCT = new Object();

    public static Object TYPE_REFCURSOR = null;

    public static final Object $lockTYPE_REFCURSOR = new Object();

    /**
     * The three DIRECTION_ variables follow the same Object-plus-lock pairing as the TYPE_
     * variables above.
     */
    public static Object DIRECTION_IN = null;

    public static final Object $lockDIRECTION_IN = new Object();

    public static Object DIRECTION_OUT = null;

    public static final Object $lockDIRECTION_OUT = new Object();

    public static Object DIRECTION_INOUT = null;

    public static final Object $lockDIRECTION_INOUT = new Object();

    /**
     * The two reason variables use the same pairing. Each starts as null and is guarded by its own
     * final lock object.
     */
    public static Object DATABASE_ERROR_REASON = null;

    public static final Object $lockDATABASE_ERROR_REASON = new Object();

    public static Object APPLICATION_ERROR_REASON = null;

    public static final Object $lockAPPLICATION_ERROR_REASON = new Object();

    /**
     * Map of annotation data keyed as "Type.method", for example "Client.select". State 0 of
     * module init replaces it with a new empty map of any values. Each annotation step then stores
     * one entry, and every type is passed to AnnotationUtils together with this map.
     */
    public static MapValue $annotation_data = null;

    /**
     * Final lock object paired with $annotation_data, following the same pattern as the other
     * module variables.
     */
    public static final Object $lock$annotation_data = new Object();

    /**
     * Receives the GlobalPoolConfigContainer built during module init. It is assigned only after
     * that container's __init call returns without the strand yielding, and it stays null until
     * then.
     */
    public static ObjectValue _0_2 = null;

    /**
     * Final lock object paired with _0_2.
     */
    public static final Object $lock_0 = new Object();

    /**
     * Static flag that starts false. main uses its own local serviceStatus, also false, when it
     * starts and stops listeners.
     */
    public static boolean serviceEPAvailable = false;

    /**
     * Creates a record value from its exact type name and passes the matching static type
     * descriptor to the constructor. For example, "UpdateResult" returns new
     * UpdateResult($type$UpdateResult). Names must match exactly, including the dollar signs in
     * the anonymous names, such as "$anonType$3". A null name would make the string switch throw
     * before any case is tested.
     */
    public MapValue createRecordValue(String recordName) {
        switch (recordName) {
            case "$anonType$0":
                return new _anonType_0($type$$anonType$0);
            case "$anonType$1":
                return new _anonType_1($type$$anonType$1);
            case "$anonType$2":
                return new _anonType_2($type$$anonType$2);
            case "$anonType$3":
                return new _anonType_3($type$$anonType$3);
            case "$anonType$4":
                return new _anonType_4($type$$anonType$4);
            case "$anonType$5":
                return new _anonType_5($type$$anonType$5);
            case "PoolOptions":
                return new PoolOptions($type$PoolOptions);
            case "ClientEndpointConfig":
                return new ClientEndpointConfig($type$ClientEndpointConfig);
            case "UpdateResult":
                return new UpdateResult($type$UpdateResult);
            case "Parameter":
                return new Parameter($type$Parameter);
            case "ApplicationErrorData":
                return new ApplicationErrorData($type$ApplicationErrorData);
            case "DatabaseErrorData":
                return new DatabaseErrorData($type$DatabaseErrorData);
        }
        // Each case returns, so only a name that matches no case gets here. The thrown message
        // includes that name to help with diagnosis.
        throw new BLangRuntimeException("No such field or method: " + recordName);
    }

    /**
     * Creates one of three object types by name and runs its __init with the given args on a new
     * child Strand. The child Strand is built from the scheduler, the calling strand and
     * globalProps. If __init returns an ErrorValue, that error is thrown instead of returning the
     * half-built object. Any other result is discarded and the object is returned.
     */
    public ObjectValue createObjectValue(String objectName, Scheduler scheduler, Strand strand, Map globalProps, Object[] args) {
        switch (objectName) {
            case "GlobalPoolConfigContainer": {
                ObjectValue globalPoolConfigContainer = new GlobalPoolConfigContainer((BObjectType) $type$GlobalPoolConfigContainer);
                // A separate Strand is created for each construction, so the initializer runs with
                // the caller's scheduler and global properties rather than on the caller's strand.
                Object initError = globalPoolConfigContainer.call(new Strand(scheduler, strand, globalProps), "__init", args);
                // Checking for ErrorValue keeps callers from receiving an object whose initializer
                // failed; the failure reaches them as a thrown error.
                if (initError instanceof ErrorValue) {
                    throw (ErrorValue) initError;
                }
                return globalPoolConfigContainer;
            }
            case "JdbcClient": {
                ObjectValue jdbcClient = new JdbcClient((BObjectType) $type$JdbcClient);
                Object initError = jdbcClient.call(new Strand(scheduler, strand, globalProps), "__init", args);
                if (initError instanceof ErrorValue) {
                    throw (ErrorValue) initError;
                }
                return jdbcClient;
            }
            case "Client": {
                // Client's initializer is declared to take one ClientEndpointConfig argument, so
                // args should carry that record. GlobalPoolConfigContainer and JdbcClient declare
                // no-argument initializers.
                ObjectValue client = new Client((BObjectType) $type$Client);
                Object initError = client.call(new Strand(scheduler, strand, globalProps), "__init", args);
                if (initError instanceof ErrorValue) {
                    throw (ErrorValue) initError;
                }
                return client;
            }
        }
        // Reached only when objectName matches none of the three cases. The message includes the
        // name.
        throw new BLangRuntimeException("No such field or method: " + objectName);
    }

    /**
     * Entry point. It starts listeners, runs module init on a new Scheduler, and runs the start
     * function only if init did not panic. Listeners are stopped only when both phases finish
     * without a panic. If either phase panics, its stack trace is printed and stopListeners is
     * never called.
     */
    public static void main(String[] args) {
        boolean serviceStatus = false;
        // serviceStatus stays false here. The same value is passed later to stopListeners so both
        // calls see the same flag.
        LaunchUtils.startListeners(serviceStatus);
        Scheduler scheduler = new Scheduler(4, false);
        // Init is wrapped as a Consumer over a one-slot array. The lambda reads slot 0 as its
        // Strand, so the scheduler is expected to fill that slot before running it.
        FutureValue initFuture = scheduler.scheduleConsumer(new Object[1], new FPValue<>((Consumer<Object[]>) ___init::$lambda$ballerinax_jdbc_0_0_0__init_$, null), null);
        // The code reads the future's panic right after start returns, so it relies on start
        // running the scheduled work to its end before returning.
        initFuture.strand.scheduler.start();
        Throwable initPanic = initFuture.panic;
        // A panic during init stops the launch here: start is never scheduled and the listeners
        // are left running.
        if (initPanic != null) {
            initPanic.printStackTrace();
        } else {
            // Start is scheduled on the same scheduler, so it runs after the module types and the
            // value creator registered by init are in place.
            FutureValue startFuture = scheduler.scheduleConsumer(new Object[1], new FPValue<>((Consumer<Object[]>) ___init::$lambda$ballerinax_jdbc_0_0_0__start_$, null), null);
            // The start function pushes a frame at strand.frames[resumeIndex++] when it suspends,
            // so the array must exist first. This gives it room for 100 saved frames.
            startFuture.strand.frames = new Object[100];
            startFuture.strand.scheduler.start();
            Throwable startPanic = startFuture.panic;
            // A panic in start is printed, and the listeners started above are not stopped.
            if (startPanic != null) {
                startPanic.printStackTrace();
            } else {
                LaunchUtils.stopListeners(serviceStatus);
            }
        }
    }

    /**
     * Adapter that turns the Consumer<Object[]> call used by the scheduler into a direct call of
     * module init, taking the Strand from slot 0.
     */
    public static void $lambda$ballerinax_jdbc_0_0_0__init_$(Object[] ignoreArg) {
        Strand strand = (Strand) ignoreArg[0];
        ballerinax_jdbc_0_0_0__init_(strand);
    }

    /**
     * Adapter for the start function. It works like the init adapter: slot 0 holds the Strand.
     */
    public static void $lambda$ballerinax_jdbc_0_0_0__start_$(Object[] ignoreArg) {
        Strand strand = (Strand) ignoreArg[0];
        ballerinax_jdbc_0_0_0__start_(strand);
    }

    /**
     * First phase of type setup. It only creates each descriptor shell with its name and package;
     * fields, rest types, initializers, methods and error details are added later by the
     * $populate$ methods. Creating every shell first lets those methods refer to types not yet
     * populated. For example, Client's jdbcClient field uses $type$JdbcClient, which is populated
     * after Client. Each call builds its own BPackage with the same three strings.
     */
    public static void $createTypeInstances() {
        $type$$anonType$0 = new BRecordType("$anonType$0", new BPackage("caltelin", "jdbc", "0.0.0"), 1, false);
        $type$$anonType$1 = new BRecordType("$anonType$1", new BPackage("caltelin", "jdbc", "0.0.0"), 1, false);
        $type$Client = new BObjectType("Client", new BPackage("caltelin", "jdbc", "0.0.0"), 131073);
        $type$$anonType$2 = new BRecordType("$anonType$2", new BPackage("caltelin", "jdbc", "0.0.0"), 1, false);
        $type$$anonType$3 = new BRecordType("$anonType$3", new BPackage("caltelin", "jdbc", "0.0.0"), 1, false);
        $type$JdbcClient = new BObjectType("JdbcClient", new BPackage("caltelin", "jdbc", "0.0.0"), 131073);
        $type$$anonType$4 = new BRecordType("$anonType$4", new BPackage("caltelin", "jdbc", "0.0.0"), 1, false);
        $type$$anonType$5 = new BRecordType("$anonType$5", new BPackage("caltelin", "jdbc", "0.0.0"), 1, false);
        // Named records such as ClientEndpointConfig are created with a different final
        // constructor flag than the anonymous records above. Keep that flag unchanged when adding
        // types.
        $type$ClientEndpointConfig = new BRecordType("ClientEndpointConfig", new BPackage("caltelin", "jdbc", "0.0.0"), 1, true);
        $type$PoolOptions = new BRecordType("PoolOptions", new BPackage("caltelin", "jdbc", "0.0.0"), 1, true);
        $type$GlobalPoolConfigContainer = new BObjectType("GlobalPoolConfigContainer", new BPackage("caltelin", "jdbc", "0.0.0"), 1);
        $type$Parameter = new BRecordType("Parameter", new BPackage("caltelin", "jdbc", "0.0.0"), 1, true);
        $type$UpdateResult = new BRecordType("UpdateResult", new BPackage("caltelin", "jdbc", "0.0.0"), 1, true);
        // Each error type's reason is a finite type holding the single string
        // "{caltelin/jdbc}DatabaseError" or "{caltelin/jdbc}ApplicationError". Its detail
        // record is attached later, in the matching $populate$type$ method.
        $type$DatabaseError = new BErrorType("DatabaseError", new BPackage("caltelin", "jdbc", "0.0.0"),new BFiniteType("$anonType$39", new LinkedHashSet<Object>() {{ add("{caltelin/jdbc}DatabaseError"); }}));
        $type$ApplicationError = new BErrorType("ApplicationError", new BPackage("caltelin", "jdbc", "0.0.0"),new BFiniteType("$anonType$40", new LinkedHashSet<Object>() {{ add("{caltelin/jdbc}ApplicationError"); }}));
        // The detail record shells are created after the error types that point to them. That
        // order works because the links are only made in the populate phase.
        $type$DatabaseErrorData = new BRecordType("DatabaseErrorData", new BPackage("caltelin", "jdbc", "0.0.0"), 1, true);
        $type$ApplicationErrorData = new BRecordType("ApplicationErrorData", new BPackage("caltelin", "jdbc", "0.0.0"), 1, true);
    }

    /**
     * Gives $anonType$0 no declared fields and a rest field type of anydata or error. Any field
     * name is then accepted as long as its value fits that union. The other anonymous records are
     * populated the same way.
     */
    public static void $populate$type$$anonType$0() {
        ((BRecordType) $type$$anonType$0).setFields(new LinkedHashMap<String, BField>() {{  }});
        ((BRecordType) $type$$anonType$0).restFieldType = new BUnionType(new BType[] {BTypes.typeAnydata, BTypes.typeError });
    }

    /**
     * $anonType$1 gets the same shape: no declared fields, with rest values typed anydata or
     * error.
     */
    public static void $populate$type$$anonType$1() {
        ((BRecordType) $type$$anonType$1).setFields(new LinkedHashMap<String, BField>() {{  }});
        ((BRecordType) $type$$anonType$1).restFieldType = new BUnionType(new BType[] {BTypes.typeAnydata, BTypes.typeError });
    }

    /**
     * Sets Client's fields, initializer and methods. call, select and update take a query string,
     * an optional second argument and an array of values, each of which is string, int, boolean,
     * float, decimal, a byte array or Parameter. call may also return nil, select returns one
     * table, and update returns UpdateResult. batchUpdate takes a query and an array of such value
     * arrays, where nil is also allowed. Every query method can also return DatabaseError or
     * ApplicationError.
     */
    public static void $populate$type$Client() {
        ((BObjectType) $type$Client).setFields(new LinkedHashMap<String, BField>() {{ put("jdbcClient", new BField($type$JdbcClient, "jdbcClient", 1024)); put("clientActive", new BField(BTypes.typeBoolean, "clientActive", 1024)); }});
        ((BObjectType) $type$Client).setInitializer(new AttachedFunction("__init", (BObjectType) $type$Client, new BFunctionType(new BType[] {$type$ClientEndpointConfig }, BTypes.typeNull), 9));
        ((BObjectType) $type$Client).setAttachedFunctions(new AttachedFunction[] { new AttachedFunction("call", (BObjectType) $type$Client, new BFunctionType(new BType[] {BTypes.typeString, new BUnionType(new BType[] {new BArrayType(BTypes.typeTypedesc, -1), BTypes.typeNull }), new BArrayType(new BUnionType(new BType[] {BTypes.typeString, BTypes.typeInt, BTypes.typeBoolean, BTypes.typeFloat, BTypes.typeDecimal, new BArrayType(BTypes.typeByte, -1), $type$Parameter }), -1) }, new BUnionType(new BType[] {new BArrayType(new BTableType($type$$anonType$0), -1), BTypes.typeNull, $type$DatabaseError, $type$ApplicationError })), 65545),
                                  new AttachedFunction("select", (BObjectType) $type$Client, new BFunctionType(new BType[] {BTypes.typeString, new BUnionType(new BType[] {BTypes.typeTypedesc, BTypes.typeNull }), new BArrayType(new BUnionType(new BType[] {BTypes.typeString, BTypes.typeInt, BTypes.typeBoolean, BTypes.typeFloat, BTypes.typeDecimal, new BArrayType(BTypes.typeByte, -1), $type$Parameter }), -1) }, new BUnionType(new BType[] {new BTableType($type$$anonType$1), $type$DatabaseError, $type$ApplicationError })), 65545),
                                  new AttachedFunction("update", (BObjectType) $type$Client, new BFunctionType(new BType[] {BTypes.typeString, new BUnionType(new BType[] {new BArrayType(BTypes.typeString, -1), BTypes.typeNull }), new BArrayType(new BUnionType(new BType[] {BTypes.typeString, BTypes.typeInt, BTypes.typeBoolean, BTypes.typeFloat, BTypes.typeDecimal, new BArrayType(BTypes.typeByte, -1), $type$Parameter }), -1) }, new BUnionType(new BType[] {$type$UpdateResult, $type$DatabaseError, $type$ApplicationError })), 65545),
                                  new AttachedFunction("batchUpdate", (BObjectType) $type$Client, new BFunctionType(new BType[] {BTypes.typeString, new BArrayType(new BArrayType(new BUnionType(new BType[] {BTypes.typeString, BTypes.typeInt, BTypes.typeBoolean, BTypes.typeFloat, BTypes.typeDecimal, new BArrayType(BTypes.typeByte, -1), $type$Parameter, BTypes.typeNull }), -1), -1) }, new BUnionType(new BType[] {new BArrayType(BTypes.typeInt, -1), $type$DatabaseError, $type$ApplicationError })), 65545),
                                  new AttachedFunction("stop", (BObjectType) $type$Client, new BFunctionType(new BType[] { }, new BUnionType(new BType[] {BTypes.typeError, BTypes.typeNull })), 9),
                                  new AttachedFunction("handleStoppedClientInvocation", (BObjectType) $type$Client, new BFunctionType(new BType[] { }, new BUnionType(new BType[] {$type$DatabaseError, $type$ApplicationError })), 8) });
    }

    /**
     * $anonType$2 gets no declared fields and rest values of anydata or error. It is the row type
     * of the tables returned by JdbcClient.call.
     */
    public static void $populate$type$$anonType$2() {
        ((BRecordType) $type$$anonType$2).setFields(new LinkedHashMap<String, BField>() {{  }});
        ((BRecordType) $type$$anonType$2).restFieldType = new BUnionType(new BType[] {BTypes.typeAnydata, BTypes.typeError });
    }

    /**
     * $anonType$3 is shaped the same way. It is the row type of the table returned by
     * JdbcClient.select.
     */
    public static void $populate$type$$anonType$3() {
        ((BRecordType) $type$$anonType$3).setFields(new LinkedHashMap<String, BField>() {{  }});
        ((BRecordType) $type$$anonType$3).restFieldType = new BUnionType(new BType[] {BTypes.typeAnydata, BTypes.typeError });
    }

    /**
     * Gives JdbcClient no fields, a no-argument initializer that returns nil, and four query
     * methods. Their parameter and return unions match the Client versions except for the
     * anonymous row types of the returned tables. Unlike Client, it declares no stop or
     * handleStoppedClientInvocation method.
     */
    public static void $populate$type$JdbcClient() {
        ((BObjectType) $type$JdbcClient).setFields(new LinkedHashMap<String, BField>() {{  }});
        ((BObjectType) $type$JdbcClient).setInitializer(new AttachedFunction("__init", (BObjectType) $type$JdbcClient, new BFunctionType(new BType[] { }, BTypes.typeNull), 9));
        ((BObjectType) $type$JdbcClient).setAttachedFunctions(new AttachedFunction[] { new AttachedFunction("call", (BObjectType) $type$JdbcClient, new BFunctionType(new BType[] {BTypes.typeString, new BUnionType(new BType[] {new BArrayType(BTypes.typeTypedesc, -1), BTypes.typeNull }), new BArrayType(new BUnionType(new BType[] {BTypes.typeString, BTypes.typeInt, BTypes.typeBoolean, BTypes.typeFloat, BTypes.typeDecimal, new BArrayType(BTypes.typeByte, -1), $type$Parameter }), -1) }, new BUnionType(new BType[] {new BArrayType(new BTableType($type$$anonType$2), -1), BTypes.typeNull, $type$DatabaseError, $type$ApplicationError })), 65545),
                                  new AttachedFunction("select", (BObjectType) $type$JdbcClient, new BFunctionType(new BType[] {BTypes.typeString, new BUnionType(new BType[] {BTypes.typeTypedesc, BTypes.typeNull }), new BArrayType(new BUnionType(new BType[] {BTypes.typeString, BTypes.typeInt, BTypes.typeBoolean, BTypes.typeFloat, BTypes.typeDecimal, new BArrayType(BTypes.typeByte, -1), $type$Parameter }), -1) }, new BUnionType(new BType[] {new BTableType($type$$anonType$3), $type$DatabaseError, $type$ApplicationError })), 65545),
                                  new AttachedFunction("update", (BObjectType) $type$JdbcClient, new BFunctionType(new BType[] {BTypes.typeString, new BUnionType(new BType[] {new BArrayType(BTypes.typeString, -1), BTypes.typeNull }), new BArrayType(new BUnionType(new BType[] {BTypes.typeString, BTypes.typeInt, BTypes.typeBoolean, BTypes.typeFloat, BTypes.typeDecimal, new BArrayType(BTypes.typeByte, -1), $type$Parameter }), -1) }, new BUnionType(new BType[] {$type$UpdateResult, $type$DatabaseError, $type$ApplicationError })), 65545),
                                  new AttachedFunction("batchUpdate", (BObjectType) $type$JdbcClient, new BFunctionType(new BType[] {BTypes.typeString, new BArrayType(new BArrayType(new BUnionType(new BType[] {BTypes.typeString, BTypes.typeInt, BTypes.typeBoolean, BTypes.typeFloat, BTypes.typeDecimal, new BArrayType(BTypes.typeByte, -1), $type$Parameter, BTypes.typeNull }), -1), -1) }, new BUnionType(new BType[] {new BArrayType(BTypes.typeInt, -1), $type$DatabaseError, $type$ApplicationError })), 65545) });
    }

    /**
     * $anonType$4 gets no declared fields and rest values of anydata or error.
     */
    public static void $populate$type$$anonType$4() {
        ((BRecordType) $type$$anonType$4).setFields(new LinkedHashMap<String, BField>() {{  }});
        ((BRecordType) $type$$anonType$4).restFieldType = new BUnionType(new BType[] {BTypes.typeAnydata, BTypes.typeError });
    }

    /**
     * $anonType$5 gets the same shape as $anonType$4.
     */
    public static void $populate$type$$anonType$5() {
        ((BRecordType) $type$$anonType$5).setFields(new LinkedHashMap<String, BField>() {{  }});
        ((BRecordType) $type$$anonType$5).restFieldType = new BUnionType(new BType[] {BTypes.typeAnydata, BTypes.typeError });
    }

    /**
     * Declares the five fields of ClientEndpointConfig. Setting restFieldType to null makes the
     * record closed, so it takes no fields other than these five.
     */
    public static void $populate$type$ClientEndpointConfig() {
        ((BRecordType) $type$ClientEndpointConfig).setFields(new LinkedHashMap<String, BField>() {{ put("url", new BField(BTypes.typeString, "url", 1)); put("username", new BField(BTypes.typeString, "username", 1)); put("password", new BField(BTypes.typeString, "password", 1)); put("poolOptions", new BField($type$PoolOptions, "poolOptions", 8193)); put("dbOptions", new BField(new BMapType(BTypes.typeAny), "dbOptions", 1)); }});
        ((BRecordType) $type$ClientEndpointConfig).restFieldType = null;
    }

    /**
     * Declares the ten PoolOptions fields: connectionInitSql and dataSourceClassName as strings,
     * autoCommit and isXA as booleans, and the pool size, idle and timeout settings as ints. The
     * null rest type makes the record closed.
     */
    public static void $populate$type$PoolOptions() {
        ((BRecordType) $type$PoolOptions).setFields(new LinkedHashMap<String, BField>() {{ put("connectionInitSql", new BField(BTypes.typeString, "connectionInitSql", 1)); put("dataSourceClassName", new BField(BTypes.typeString, "dataSourceClassName", 1)); put("autoCommit", new BField(BTypes.typeBoolean, "autoCommit", 1)); put("isXA", new BField(BTypes.typeBoolean, "isXA", 1)); put("maximumPoolSize", new BField(BTypes.typeInt, "maximumPoolSize", 1)); put("connectionTimeout", new BField(BTypes.typeInt, "connectionTimeout", 1)); put("idleTimeout", new BField(BTypes.typeInt, "idleTimeout", 1)); put("minimumIdle", new BField(BTypes.typeInt, "minimumIdle", 1)); put("maxLifetime", new BField(BTypes.typeInt, "maxLifetime", 1)); put("validationTimeout", new BField(BTypes.typeInt, "validationTimeout", 1)); }});
        ((BRecordType) $type$PoolOptions).restFieldType = null;
    }

    /**
     * Gives GlobalPoolConfigContainer a single poolConfig field of PoolOptions and a no-argument
     * initializer. initGlobalPoolContainer takes a PoolOptions and returns nil, and
     * getGlobalPoolConfig takes no arguments and returns a PoolOptions.
     */
    public static void $populate$type$GlobalPoolConfigContainer() {
        ((BObjectType) $type$GlobalPoolConfigContainer).setFields(new LinkedHashMap<String, BField>() {{ put("poolConfig", new BField($type$PoolOptions, "poolConfig", 1024)); }});
        ((BObjectType) $type$GlobalPoolConfigContainer).setInitializer(new AttachedFunction("__init", (BObjectType) $type$GlobalPoolConfigContainer, new BFunctionType(new BType[] { }, BTypes.typeNull), 9));
        ((BObjectType) $type$GlobalPoolConfigContainer).setAttachedFunctions(new AttachedFunction[] { new AttachedFunction("initGlobalPoolContainer", (BObjectType) $type$GlobalPoolConfigContainer, new BFunctionType(new BType[] {$type$PoolOptions }, BTypes.typeNull), 10),
                                                                                                    new AttachedFunction("getGlobalPoolConfig", (BObjectType) $type$GlobalPoolConfigContainer, new BFunctionType(new BType[] { }, $type$PoolOptions), 9) });
    }

    /**
     * Defines Parameter as a closed record. sqlType is a union of thirty single-string finite
     * types, from "VARCHAR" to "REFCURSOR", so only those exact strings fit; "INTEGER" matches and
     * "INT" does not. value is any, direction accepts only "IN", "OUT" or "INOUT", and recordType
     * holds a typedesc. Module init rebuilds equal sqlType and direction unions as new instances
     * when it processes annotations.
     */
    public static void $populate$type$Parameter() {
        ((BRecordType) $type$Parameter).setFields(new LinkedHashMap<String, BField>() {{ put("sqlType", new BField(new BUnionType(new BType[] {new BFiniteType("$anonType$6", new LinkedHashSet<Object>() {{ add("VARCHAR"); }}), new BFiniteType("$anonType$7", new LinkedHashSet<Object>() {{ add("CHAR"); }}), new BFiniteType("$anonType$8", new LinkedHashSet<Object>() {{ add("LONGVARCHAR"); }}), new BFiniteType("$anonType$9", new LinkedHashSet<Object>() {{ add("NCHAR"); }}), new BFiniteType("$anonType$10", new LinkedHashSet<Object>() {{ add("LONGNVARCHAR"); }}), new BFiniteType("$anonType$11", new LinkedHashSet<Object>() {{ add("NVARCHAR"); }}), new BFiniteType("$anonType$12", new LinkedHashSet<Object>() {{ add("BIT"); }}), new BFiniteType("$anonType$13", new LinkedHashSet<Object>() {{ add("BOOLEAN"); }}), new BFiniteType("$anonType$14", new LinkedHashSet<Object>() {{ add("TINYINT"); }}), new BFiniteType("$anonType$15", new LinkedHashSet<Object>() {{ add("SMALLINT"); }}), new BFiniteType("$anonType$16", new LinkedHashSet<Object>() {{ add("INTEGER"); }}), new BFiniteType("$anonType$17", new LinkedHashSet<Object>() {{ add("BIGINT"); }}), new BFiniteType("$anonType$18", new LinkedHashSet<Object>() {{ add("NUMERIC"); }}), new BFiniteType("$anonType$19", new LinkedHashSet<Object>() {{ add("DECIMAL"); }}), new BFiniteType("$anonType$20", new LinkedHashSet<Object>() {{ add("REAL"); }}), new BFiniteType("$anonType$21", new LinkedHashSet<Object>() {{ add("FLOAT"); }}), new BFiniteType("$anonType$22", new LinkedHashSet<Object>() {{ add("DOUBLE"); }}), new BFiniteType("$anonType$23", new LinkedHashSet<Object>() {{ add("BINARY"); }}), new BFiniteType("$anonType$24", new LinkedHashSet<Object>() {{ add("BLOB"); }}), new BFiniteType("$anonType$25", new LinkedHashSet<Object>() {{ add("LONGVARBINARY"); }}), new BFiniteType("$anonType$26", new LinkedHashSet<Object>() {{ add("VARBINARY"); }}), new BFiniteType("$anonType$27", new LinkedHashSet<Object>() {{ add("CLOB"); }}), new BFiniteType("$anonType$28", new LinkedHashSet<Object>() {{ add("NCLOB"); }}), new BFiniteType("$anonType$29", new LinkedHashSet<Object>() {{ add("DATE"); }}), new BFiniteType("$anonType$30", new LinkedHashSet<Object>() {{ add("TIME"); }}), new BFiniteType("$anonType$31", new LinkedHashSet<Object>() {{ add("DATETIME"); }}), new BFiniteType("$anonType$32", new LinkedHashSet<Object>() {{ add("TIMESTAMP"); }}), new BFiniteType("$anonType$33", new LinkedHashSet<Object>() {{ add("ARRAY"); }}), new BFiniteType("$anonType$34", new LinkedHashSet<Object>() {{ add("STRUCT"); }}), new BFiniteType("$anonType$35", new LinkedHashSet<Object>() {{ add("REFCURSOR"); }}) }), "sqlType", 257)); put("value", new BField(BTypes.typeAny, "value", 1)); put("direction", new BField(new BUnionType(new BType[] {new BFiniteType("$anonType$36", new LinkedHashSet<Object>() {{ add("IN"); }}), new BFiniteType("$anonType$37", new LinkedHashSet<Object>() {{ add("OUT"); }}), new BFiniteType("$anonType$38", new LinkedHashSet<Object>() {{ add("INOUT"); }}) }), "direction", 1)); put("recordType", new BField(BTypes.typeTypedesc, "recordType", 8193)); }});
        ((BRecordType) $type$Parameter).restFieldType = null;
    }

    /**
     * UpdateResult is closed, with an int updatedRowCount and a generatedKeys map of anydata
     * values.
     */
    public static void $populate$type$UpdateResult() {
        ((BRecordType) $type$UpdateResult).setFields(new LinkedHashMap<String, BField>() {{ put("updatedRowCount", new BField(BTypes.typeInt, "updatedRowCount", 257)); put("generatedKeys", new BField(new BMapType(BTypes.typeAnydata), "generatedKeys", 257)); }});
        ((BRecordType) $type$UpdateResult).restFieldType = null;
    }

    /**
     * Links DatabaseErrorData as the detail type. $createTypes runs this before that record's
     * fields are set, which works because the record object already exists from
     * $createTypeInstances.
     */
    public static void $populate$type$DatabaseError() {
        ((BErrorType) $type$DatabaseError).setDetailType($type$DatabaseErrorData);
    }

    /**
     * Links ApplicationErrorData as the detail type of ApplicationError, in the same way as the
     * DatabaseError link.
     */
    public static void $populate$type$ApplicationError() {
        ((BErrorType) $type$ApplicationError).setDetailType($type$ApplicationErrorData);
    }

    /**
     * Declares three detail fields: message, the int sqlErrorCode and the sqlState string. The
     * null rest type closes the record.
     */
    public static void $populate$type$DatabaseErrorData() {
        ((BRecordType) $type$DatabaseErrorData).setFields(new LinkedHashMap<String, BField>() {{ put("message", new BField(BTypes.typeString, "message", 257)); put("sqlErrorCode", new BField(BTypes.typeInt, "sqlErrorCode", 257)); put("sqlState", new BField(BTypes.typeString, "sqlState", 257)); }});
        ((BRecordType) $type$DatabaseErrorData).restFieldType = null;
    }

    /**
     * ApplicationErrorData carries only a message field and is closed.
     */
    public static void $populate$type$ApplicationErrorData() {
        ((BRecordType) $type$ApplicationErrorData).setFields(new LinkedHashMap<String, BField>() {{ put("message", new BField(BTypes.typeString, "message", 257)); }});
        ((BRecordType) $type$ApplicationErrorData).restFieldType = null;
    }

    /**
     * Builds every type in two phases: all shells first, then the populate calls. A populate
     * method that refers to another descriptor always finds an existing object, even one populated
     * later. New types must get both a shell and a populate call here.
     */
    public static void $createTypes() {

        // Create type instances.
        $createTypeInstances();

        // Populate fields of types.
        $populate$type$$anonType$0();
        $populate$type$$anonType$1();
        $populate$type$Client();
        $populate$type$$anonType$2();
        $populate$type$$anonType$3();
        $populate$type$JdbcClient();
        $populate$type$$anonType$4();
        $populate$type$$anonType$5();
        $populate$type$ClientEndpointConfig();
        $populate$type$PoolOptions();
        $populate$type$GlobalPoolConfigContainer();
        $populate$type$Parameter();
        $populate$type$UpdateResult();
        // Error types are populated before their detail records. The detail objects already exist,
        // and their fields are filled by the two calls that follow.
        $populate$type$DatabaseError();
        $populate$type$ApplicationError();
        $populate$type$DatabaseErrorData();
        $populate$type$ApplicationErrorData();
    }

    /**
     * Module init. It runs the imported modules and creates and registers the types, then runs a
     * state machine over the steps that can suspend. When the strand yields, the locals and the
     * current state are saved in a frame, and the method returns. The next call pops that frame
     * and continues at the state that yielded.
     */
    public static void ballerinax_jdbc_0_0_0__init_(Strand strand) {

        // Invoke imported modules.
        ballerina.config.___init.ballerina_config__init_(strand);
        // Config's start follows its init, and utils then runs the same pair. Both imported
        // modules are therefore ready before this module's types are created.
        ballerina.config.___init.ballerina_config__start_(strand);
        // Utils runs after config and before $createTypes, so this module's types are created only
        // after both imported modules have run.
        ballerina.utils.___init.ballerina_utils__init_(strand);
        ballerina.utils.___init.ballerina_utils__start_(strand);

        // Create types and add to package.
        $createTypes();

        // Create value creator instance.
        ValueCreator.addValueCreator("caltelin/jdbc", new ___init());

        // No worker channels are set up for this function, so the strand gets an empty channel
        // list.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand is rejected before any state-machine step, so no annotation entry or
        // container is created for it.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local that must survive a yield is declared here and set to null. The frame-saving
        // code below can then copy all of them, whatever state the method stopped in.
        ObjectValue containerInit = null;
        ObjectValue poolContainerCall = null;
        Object initResult = null;
        Object annotResult0 = null;
        FPValue clientCallAnnotFn = null;
        MapValue clientCallAnnotValue = null;
        MapValue annotationMap0 = null;
        String annotKey0 = null;
        Object annotResult1 = null;
        FPValue clientSelectAnnotFn = null;
        MapValue clientSelectAnnotValue = null;
        MapValue annotationMap1 = null;
        String annotKey1 = null;
        Object annotResult2 = null;
        FPValue clientUpdateAnnotFn = null;
        MapValue clientUpdateAnnotValue = null;
        MapValue annotationMap2 = null;
        String annotKey2 = null;
        Object annotResult3 = null;
        FPValue clientBatchUpdateAnnotFn = null;
        MapValue clientBatchUpdateAnnotValue = null;
        MapValue annotationMap3 = null;
        String annotKey3 = null;
        Object annotResult4 = null;
        FPValue jdbcClientCallAnnotFn = null;
        MapValue jdbcClientCallAnnotValue = null;
        MapValue annotationMap4 = null;
        String annotKey4 = null;
        Object annotResult5 = null;
        FPValue jdbcClientSelectAnnotFn = null;
        MapValue jdbcClientSelectAnnotValue = null;
        MapValue annotationMap5 = null;
        String annotKey5 = null;
        Object annotResult6 = null;
        FPValue jdbcClientUpdateAnnotFn = null;
        MapValue jdbcClientUpdateAnnotValue = null;
        MapValue annotationMap6 = null;
        String annotKey6 = null;
        Object annotResult7 = null;
        FPValue jdbcClientBatchUpdateAnnotFn = null;
        MapValue jdbcClientBatchUpdateAnnotValue = null;
        MapValue annotationMap7 = null;
        String annotKey7 = null;
        int state = 0;
        // A positive resumeIndex means an earlier call saved a frame. The index is decremented and
        // the frame at that position is popped, restoring the locals and the saved state. For
        // example, a yield during the Client.select annotation call saves state 4. On resume, case
        // 4 calls the restored function again, and the Client.call entry already stored stays in
        // place.
        if (strand.resumeIndex > 0) {
            ballerinax_jdbc_0_0_0__init_Frame frame = ((ballerinax_jdbc_0_0_0__init_Frame) strand.frames[--strand.resumeIndex]);
            Object slot0 = frame._0;
            containerInit = frame._2;
            poolContainerCall = frame._4;
            initResult = frame._5;
            annotResult0 = frame._7;
            clientCallAnnotFn = frame._8;
            clientCallAnnotValue = frame._9;
            annotationMap0 = frame._10;
            annotKey0 = frame._11;
            annotResult1 = frame._12;
            clientSelectAnnotFn = frame._13;
            clientSelectAnnotValue = frame._14;
            annotationMap1 = frame._15;
            annotKey1 = frame._16;
            annotResult2 = frame._17;
            clientUpdateAnnotFn = frame._18;
            clientUpdateAnnotValue = frame._19;
            annotationMap2 = frame._20;
            annotKey2 = frame._21;
            annotResult3 = frame._22;
            clientBatchUpdateAnnotFn = frame._23;
            clientBatchUpdateAnnotValue = frame._24;
            annotationMap3 = frame._25;
            annotKey3 = frame._26;
            annotResult4 = frame._27;
            jdbcClientCallAnnotFn = frame._28;
            jdbcClientCallAnnotValue = frame._29;
            annotationMap4 = frame._30;
            annotKey4 = frame._31;
            annotResult5 = frame._32;
            jdbcClientSelectAnnotFn = frame._33;
            jdbcClientSelectAnnotValue = frame._34;
            annotationMap5 = frame._35;
            annotKey5 = frame._36;
            annotResult6 = frame._37;
            jdbcClientUpdateAnnotFn = frame._38;
            jdbcClientUpdateAnnotValue = frame._39;
            annotationMap6 = frame._40;
            annotKey6 = frame._41;
            annotResult7 = frame._42;
            jdbcClientBatchUpdateAnnotFn = frame._43;
            jdbcClientBatchUpdateAnnotValue = frame._44;
            annotationMap7 = frame._45;
            annotKey7 = frame._46;
            state = frame.state;
        }
        Object slot0 = null;

        // The switch cases fall through one after another with no break on success. A break
        // happens only after a yield and leads to the frame-saving code, and reaching the end
        // returns directly, so the loop body runs at most once per call.
        while (true) {
            switch (state) {
                case 0:
                    // A new empty annotation map replaces any earlier one, so entries always come
                    // from the current run.
                    $annotation_data = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    // The container is built directly here rather than through createObjectValue,
                    // so its __init result is not checked for an error at this step.
                    containerInit = new GlobalPoolConfigContainer((BObjectType) $type$GlobalPoolConfigContainer);
                    poolContainerCall = containerInit;
                    initResult = null;
                    // Init global pool container.
                case 1:
                    // The state is recorded before the call, so if __init yields, resuming at
                    // state 1 calls __init again on the restored container.
                    state = 1;
                    ((ObjectValue) poolContainerCall).call(strand, "__init", new Object[]{ });
                    if (strand.yield) {
                        break;
                    }
                    // The container is published to _0_2 only after __init returned without the
                    // strand yielding.
                    _0_2 = containerInit;
                case 2:
                    // Read annotation data.
                    clientCallAnnotFn = new FPValue<>((Function<Object[], Object>) ___init::$annot_func$11$lambda$, new BFunctionType(new BType[] { }, new BMapType(BTypes.typeAny)));
                case 3:
                    state = 3;
                    // The state is set to 3 just before this call, so a yield resumes here and
                    // calls the same function again. The result is cast to MapValue, so the
                    // annotation function must return a map.
                    clientCallAnnotValue = ((MapValue) clientCallAnnotFn.apply(new Object[]{ strand }));
                    if (strand.yield) {
                        break;
                    }
                    annotResult0 = clientCallAnnotValue;
                    annotationMap0 = $annotation_data;
                    // Keys take the form "Type.method"; this one links the result to Client's call
                    // method.
                    annotKey0 = "Client.call";
                    // MapUtils.handleMapStore writes the entry into the shared annotation map. A
                    // second store under the same key, which happens when state 0 runs again,
                    // starts from a new empty map.
                    MapUtils.handleMapStore(annotationMap0, annotKey0, annotResult0);
                    clientSelectAnnotFn = new FPValue<>((Function<Object[], Object>) ___init::$annot_func$14$lambda$, new BFunctionType(new BType[] { }, new BMapType(BTypes.typeAny)));
                case 4:
                    state = 4;
                    clientSelectAnnotValue = ((MapValue) clientSelectAnnotFn.apply(new Object[]{ strand }));
                    if (strand.yield) {
                        break;
                    }
                    annotResult1 = clientSelectAnnotValue;
                    annotationMap1 = $annotation_data;
                    // Same pattern for Client.select: call the function at state 4, then store its
                    // map under this key.
                    annotKey1 = "Client.select";
                    MapUtils.handleMapStore(annotationMap1, annotKey1, annotResult1);
                    clientUpdateAnnotFn = new FPValue<>((Function<Object[], Object>) ___init::$annot_func$17$lambda$, new BFunctionType(new BType[] { }, new BMapType(BTypes.typeAny)));
                case 5:
                    state = 5;
                    clientUpdateAnnotValue = ((MapValue) clientUpdateAnnotFn.apply(new Object[]{ strand }));
                    if (strand.yield) {
                        break;
                    }
                    annotResult2 = clientUpdateAnnotValue;
                    annotationMap2 = $annotation_data;
                    // Same pattern for Client.update, with state 5 marking the call.
                    annotKey2 = "Client.update";
                    MapUtils.handleMapStore(annotationMap2, annotKey2, annotResult2);
                    clientBatchUpdateAnnotFn = new FPValue<>((Function<Object[], Object>) ___init::$annot_func$19$lambda$, new BFunctionType(new BType[] { }, new BMapType(BTypes.typeAny)));
                case 6:
                    state = 6;
                    clientBatchUpdateAnnotValue = ((MapValue) clientBatchUpdateAnnotFn.apply(new Object[]{ strand }));
                    if (strand.yield) {
                        break;
                    }
                    annotResult3 = clientBatchUpdateAnnotValue;
                    annotationMap3 = $annotation_data;
                    // Same pattern for Client.batchUpdate, with state 6 marking the call.
                    annotKey3 = "Client.batchUpdate";
                    MapUtils.handleMapStore(annotationMap3, annotKey3, annotResult3);
                    jdbcClientCallAnnotFn = new FPValue<>((Function<Object[], Object>) ___init::$annot_func$21$lambda$, new BFunctionType(new BType[] { }, new BMapType(BTypes.typeAny)));
                case 7:
                    state = 7;
                    jdbcClientCallAnnotValue = ((MapValue) jdbcClientCallAnnotFn.apply(new Object[]{ strand }));
                    if (strand.yield) {
                        break;
                    }
                    annotResult4 = jdbcClientCallAnnotValue;
                    annotationMap4 = $annotation_data;
                    // The JdbcClient entries begin here, with state 7 marking the call whose map
                    // is stored under JdbcClient.call.
                    annotKey4 = "JdbcClient.call";
                    MapUtils.handleMapStore(annotationMap4, annotKey4, annotResult4);
                    jdbcClientSelectAnnotFn = new FPValue<>((Function<Object[], Object>) ___init::$annot_func$24$lambda$, new BFunctionType(new BType[] { }, new BMapType(BTypes.typeAny)));
                case 8:
                    state = 8;
                    jdbcClientSelectAnnotValue = ((MapValue) jdbcClientSelectAnnotFn.apply(new Object[]{ strand }));
                    if (strand.yield) {
                        break;
                    }
                    annotResult5 = jdbcClientSelectAnnotValue;
                    annotationMap5 = $annotation_data;
                    // State 8 marks the call for JdbcClient.select, and its map is stored under
                    // this key.
                    annotKey5 = "JdbcClient.select";
                    MapUtils.handleMapStore(annotationMap5, annotKey5, annotResult5);
                    jdbcClientUpdateAnnotFn = new FPValue<>((Function<Object[], Object>) ___init::$annot_func$27$lambda$, new BFunctionType(new BType[] { }, new BMapType(BTypes.typeAny)));
                case 9:
                    state = 9;
                    jdbcClientUpdateAnnotValue = ((MapValue) jdbcClientUpdateAnnotFn.apply(new Object[]{ strand }));
                    if (strand.yield) {
                        break;
                    }
                    annotResult6 = jdbcClientUpdateAnnotValue;
                    annotationMap6 = $annotation_data;
                    // State 9 marks the call for JdbcClient.update, and its map is stored under
                    // this key.
                    annotKey6 = "JdbcClient.update";
                    MapUtils.handleMapStore(annotationMap6, annotKey6, annotResult6);
                    jdbcClientBatchUpdateAnnotFn = new FPValue<>((Function<Object[], Object>) ___init::$annot_func$29$lambda$, new BFunctionType(new BType[] { }, new BMapType(BTypes.typeAny)));
                case 10:
                    state = 10;
                    jdbcClientBatchUpdateAnnotValue = ((MapValue) jdbcClientBatchUpdateAnnotFn.apply(new Object[]{ strand }));
                    if (strand.yield) {
                        break;
                    }
                    // The last entry is stored with a literal key directly from the returned map,
                    // without the intermediate locals the other steps use.
                    MapUtils.handleMapStore($annotation_data, "JdbcClient.batchUpdate", jdbcClientBatchUpdateAnnotValue);
                    Object nilResult = null;
                case 11:
                    // Process any type annotations
                    state = 11;
                    // This point is reached only after all eight entries are stored. Each module
                    // type is then passed, one call at a time, to AnnotationUtils together with
                    // the whole annotation map. These calls are not checked for a yield, so state
                    // 11 runs to the return.
                    AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$$anonType$0);
                    AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$$anonType$1);
                    AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$Client);
                    AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$$anonType$2);
                    AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$$anonType$3);
                    AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$JdbcClient);
                    AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$$anonType$4);
                    AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$$anonType$5);
                    AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$ClientEndpointConfig);
                    AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$PoolOptions);
                    AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$GlobalPoolConfigContainer);
                    // The sqlType union of Parameter is rebuilt here as a new union instance with
                    // the same thirty finite members, and passed on its own.
                    AnnotationUtils.processAnnotations((MapValue) $annotation_data, new BUnionType(new BType[] {new BFiniteType("$anonType$6", new LinkedHashSet<Object>() {{ add("VARCHAR"); }}), new BFiniteType("$anonType$7", new LinkedHashSet<Object>() {{ add("CHAR"); }}), new BFiniteType("$anonType$8", new LinkedHashSet<Object>() {{ add("LONGVARCHAR"); }}), new BFiniteType("$anonType$9", new LinkedHashSet<Object>() {{ add("NCHAR"); }}), new BFiniteType("$anonType$10", new LinkedHashSet<Object>() {{ add("LONGNVARCHAR"); }}), new BFiniteType("$anonType$11", new LinkedHashSet<Object>() {{ add("NVARCHAR"); }}), new BFiniteType("$anonType$12", new LinkedHashSet<Object>() {{ add("BIT"); }}), new BFiniteType("$anonType$13", new LinkedHashSet<Object>() {{ add("BOOLEAN"); }}), new BFiniteType("$anonType$14", new LinkedHashSet<Object>() {{ add("TINYINT"); }}), new BFiniteType("$anonType$15", new LinkedHashSet<Object>() {{ add("SMALLINT"); }}), new BFiniteType("$anonType$16", new LinkedHashSet<Object>() {{ add("INTEGER"); }}), new BFiniteType("$anonType$17", new LinkedHashSet<Object>() {{ add("BIGINT"); }}), new BFiniteType("$anonType$18", new LinkedHashSet<Object>() {{ add("NUMERIC"); }}), new BFiniteType("$anonType$19", new LinkedHashSet<Object>() {{ add("DECIMAL"); }}), new BFiniteType("$anonType$20", new LinkedHashSet<Object>() {{ add("REAL"); }}), new BFiniteType("$anonType$21", new LinkedHashSet<Object>() {{ add("FLOAT"); }}), new BFiniteType("$anonType$22", new LinkedHashSet<Object>() {{ add("DOUBLE"); }}), new BFiniteType("$anonType$23", new LinkedHashSet<Object>() {{ add("BINARY"); }}), new BFiniteType("$anonType$24", new LinkedHashSet<Object>() {{ add("BLOB"); }}), new BFiniteType("$anonType$25", new LinkedHashSet<Object>() {{ add("LONGVARBINARY"); }}), new BFiniteType("$anonType$26", new LinkedHashSet<Object>() {{ add("VARBINARY"); }}), new BFiniteType("$anonType$27", new LinkedHashSet<Object>() {{ add("CLOB"); }}), new BFiniteType("$anonType$28", new LinkedHashSet<Object>() {{ add("NCLOB"); }}), new BFiniteType("$anonType$29", new LinkedHashSet<Object>() {{ add("DATE"); }}), new BFiniteType("$anonType$30", new LinkedHashSet<Object>() {{ add("TIME"); }}), new BFiniteType("$anonType$31", new LinkedHashSet<Object>() {{ add("DATETIME"); }}), new BFiniteType("$anonType$32", new LinkedHashSet<Object>() {{ add("TIMESTAMP"); }}), new BFiniteType("$anonType$33", new LinkedHashSet<Object>() {{ add("ARRAY"); }}), new BFiniteType("$anonType$34", new LinkedHashSet<Object>() {{ add("STRUCT"); }}), new BFiniteType("$anonType$35", new LinkedHashSet<Object>() {{ add("REFCURSOR"); }}) }));
                    // The direction union of "IN", "OUT" and "INOUT" is likewise rebuilt and
                    // passed as a separate type.
                    AnnotationUtils.processAnnotations((MapValue) $annotation_data, new BUnionType(new BType[] {new BFiniteType("$anonType$36", new LinkedHashSet<Object>() {{ add("IN"); }}), new BFiniteType("$anonType$37", new LinkedHashSet<Object>() {{ add("OUT"); }}), new BFiniteType("$anonType$38", new LinkedHashSet<Object>() {{ add("INOUT"); }}) }));
                    AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$Parameter);
                    AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$UpdateResult);
                    // This union is the argument element type of call, select and update, passed
                    // to annotation processing in the same way as the named types.
                    AnnotationUtils.processAnnotations((MapValue) $annotation_data, new BUnionType(new BType[] {BTypes.typeString, BTypes.typeInt, BTypes.typeBoolean, BTypes.typeFloat, BTypes.typeDecimal, new BArrayType(BTypes.typeByte, -1), $type$Parameter }));
                    AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$DatabaseError);
                    AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$ApplicationError);
                    // The union of the two error types, as returned by
                    // handleStoppedClientInvocation, also gets its annotations processed.
                    AnnotationUtils.processAnnotations((MapValue) $annotation_data, new BUnionType(new BType[] {$type$DatabaseError, $type$ApplicationError }));
                    AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$DatabaseErrorData);
                    AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$ApplicationErrorData);
                    // Returning here pushes no frame, which marks init as finished for the
                    // scheduler.
                    return;
                // A state outside 0 to 11 matches no case and goes straight to the frame-saving
                // code below.
                default:
                    break;
            }
            // Reached only after a break from a yield. All locals and the current state are copied
            // into a new frame, which is pushed at resumeIndex before the index is incremented.
            // The next entry then pops that frame and continues at the saved state.
            ballerinax_jdbc_0_0_0__init_Frame frame = new ballerinax_jdbc_0_0_0__init_Frame();
            frame._0 = slot0;
            frame._2 = containerInit;
            frame._4 = poolContainerCall;
            frame._5 = initResult;
            frame._7 = annotResult0;
            frame._8 = clientCallAnnotFn;
            frame._9 = clientCallAnnotValue;
            frame._10 = annotationMap0;
            frame._11 = annotKey0;
            frame._12 = annotResult1;
            frame._13 = clientSelectAnnotFn;
            frame._14 = clientSelectAnnotValue;
            frame._15 = annotationMap1;
            frame._16 = annotKey1;
            frame._17 = annotResult2;
            frame._18 = clientUpdateAnnotFn;
            frame._19 = clientUpdateAnnotValue;
            frame._20 = annotationMap2;
            frame._21 = annotKey2;
            frame._22 = annotResult3;
            frame._23 = clientBatchUpdateAnnotFn;
            frame._24 = clientBatchUpdateAnnotValue;
            frame._25 = annotationMap3;
            frame._26 = annotKey3;
            frame._27 = annotResult4;
            frame._28 = jdbcClientCallAnnotFn;
            frame._29 = jdbcClientCallAnnotValue;
            frame._30 = annotationMap4;
            frame._31 = annotKey4;
            frame._32 = annotResult5;
            frame._33 = jdbcClientSelectAnnotFn;
            frame._34 = jdbcClientSelectAnnotValue;
            frame._35 = annotationMap5;
            frame._36 = annotKey5;
            frame._37 = annotResult6;
            frame._38 = jdbcClientUpdateAnnotFn;
            frame._39 = jdbcClientUpdateAnnotValue;
            frame._40 = annotationMap6;
            frame._41 = annotKey6;
            frame._42 = annotResult7;
            frame._43 = jdbcClientBatchUpdateAnnotFn;
            frame._44 = jdbcClientBatchUpdateAnnotValue;
            frame._45 = annotationMap7;
            frame._46 = annotKey7;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return;
        }
    }

    /**
     * Module start function, built like init: it rejects a cancelled strand, restores the state
     * from a saved frame when resumeIndex is positive, and runs a switch. From any state 0 to 3
     * the cases fall through to the return in case 3, so no frame is pushed and no module-level
     * action is taken.
     */
    public static void ballerinax_jdbc_0_0_0__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // Only the state is used from a popped frame. Execution continues at the saved case and
        // falls through to the return.
        if (strand.resumeIndex > 0) {
            ballerinax_jdbc_0_0_0__start_Frame frame = ((ballerinax_jdbc_0_0_0__start_Frame) strand.frames[--strand.resumeIndex]);
            Object slot0 = frame._0;
            state = frame.state;
        }
        Object slot0 = null;

        while (true) {
            switch (state) {
                case 0:
                    slot0 = null;
                case 1:
                case 2:
                    state = 2;
                case 3:
                    return;
                default:
                    break;
            }
            // Reached only for a state outside 0 to 3. The frame stores that state and slot0 and
            // is pushed at resumeIndex.
            ballerinax_jdbc_0_0_0__start_Frame frame = new ballerinax_jdbc_0_0_0__start_Frame();
            frame._0 = slot0;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return;
        }
    }

    /**
     * Adapter for the first Client annotation step. It takes the Strand from slot 0 and returns
     * client_endpoint's result, which init stores under "Client.call".
     */
    public static Object $annot_func$11$lambda$(Object[] strandHolder) {
        return client_endpoint.$annot_func$11(((Strand) strandHolder[0]));
    }

    /**
     * Forwards to client_endpoint for the map stored under "Client.select".
     */
    public static Object $annot_func$14$lambda$(Object[] strandHolder) {
        return client_endpoint.$annot_func$14(((Strand) strandHolder[0]));
    }

    /**
     * Forwards to client_endpoint for the map stored under "Client.update".
     */
    public static Object $annot_func$17$lambda$(Object[] strandHolder) {
        return client_endpoint.$annot_func$17(((Strand) strandHolder[0]));
    }

    /**
     * Forwards to client_endpoint for the map stored under "Client.batchUpdate".
     */
    public static Object $annot_func$19$lambda$(Object[] strandHolder) {
        return client_endpoint.$annot_func$19(((Strand) strandHolder[0]));
    }

    /**
     * The JdbcClient annotation steps forward to jdbc_client. This one feeds the "JdbcClient.call"
     * entry.
     */
    public static Object $annot_func$21$lambda$(Object[] strandHolder) {
        return jdbc_client.$annot_func$21(((Strand) strandHolder[0]));
    }

    /**
     * Forwards to jdbc_client for the map stored under "JdbcClient.select".
     */
    public static Object $annot_func$24$lambda$(Object[] strandHolder) {
        return jdbc_client.$annot_func$24(((Strand) strandHolder[0]));
    }

    /**
     * Forwards to jdbc_client for the map stored under "JdbcClient.update".
     */
    public static Object $annot_func$27$lambda$(Object[] strandHolder) {
        return jdbc_client.$annot_func$27(((Strand) strandHolder[0]));
    }

    /**
     * Forwards to jdbc_client for the map stored under "JdbcClient.batchUpdate", the last entry
     * written before annotation processing.
     */
    public static Object $annot_func$29$lambda$(Object[] strandHolder) {
        return jdbc_client.$annot_func$29(((Strand) strandHolder[0]));
    }
}
