/*
 * Sets up the ballerina/socket module at run time. It builds type descriptors for the module's
 * records (ClientConfig, SocketError, ListenerConfig, UdpClientConfig, Address) and objects
 * (Client, Caller, Listener, UdpClient), and registers a value creator so the runtime can build
 * values of those types by name. It also runs the module's init and start functions on a
 * scheduler. Types are built in two steps: every descriptor is first created empty in a static
 * field, and only then are fields and functions filled in, so one type can refer to another
 * (Client's config field uses $type$ClientConfig). The init function must run $createTypes before
 * createRecordValue or createObjectValue is used, because both read these static fields.
 */
package ballerina.socket;

import java.util.ArrayList;
import java.util.LinkedHashMap;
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
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BTupleType;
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
 * This class is for module initialization.
 */
public class ___init extends ValueCreator {
    
    /**
     * Each $type$ field holds one type descriptor. It stays null until $createTypeInstances runs,
     * and is filled in by the matching $populate$type$ method. The value creator methods, the
     * populate methods and the annotation step all read these fields.
     */
    public static BType $type$Client;
    
    public static BType $type$ClientConfig;
    
    public static BType $type$SocketError;
    
    public static BType $type$Listener;
    
    public static BType $type$ListenerConfig;
    
    /**
     * The Caller descriptor is a separate object type, but createObjectValue builds Caller values
     * with the Client class over this descriptor.
     */
    public static BType $type$Caller;
    
    /**
     * UdpClient is the only object type whose fields and functions refer to the Address record.
     */
    public static BType $type$UdpClient;
    
    public static BType $type$Address;
    
    public static BType $type$UdpClientConfig;
    
    /**
     * Builds an empty record value for a record type name by wrapping the matching static
     * descriptor. Names are matched exactly through a String switch, so "clientConfig" or an
     * object name such as "Client" does not match. A null name makes the switch throw a
     * NullPointerException before any case is tested. Each call returns a new instance, so values
     * built for the same name share only their descriptor.
     */
    @Override
    public MapValue createRecordValue(String recordName) {
        
        switch (recordName) {
            
            case "ClientConfig":
                return new ClientConfig($type$ClientConfig);
            
            case "SocketError":
                return new SocketError($type$SocketError);
            
            case "ListenerConfig":
                return new ListenerConfig($type$ListenerConfig);
            
            case "UdpClientConfig":
                return new UdpClientConfig($type$UdpClientConfig);
            
            case "Address":
                return new Address($type$Address);
            
        }
        
        // Reached for any name not listed above, including the object type names, which are
        // handled by createObjectValue instead.
        throw new BLangRuntimeException("No such field or method: " + recordName);
    }
    
    /**
     * Builds an object value by name and runs its __init before returning it. For example,
     * "UdpClient" with args holding an Address or nil and a UdpClientConfig or nil creates a
     * UdpClient over $type$UdpClient and then calls its "__init" with those two args. Every case
     * follows the same three steps: construct, call __init on a new child strand, and rethrow an
     * ErrorValue result, so no object whose __init returned an error is handed back.
     */
    @Override
    public ObjectValue createObjectValue(String objectName, Scheduler scheduler, Strand parentStrand,
                                         Map<String, Object> properties, Object[] args) {
        
        // Shared across the cases; each case assigns it and returns it before leaving the switch.
        ObjectValue newObjectVal;
        
        switch (objectName) {
            
            case "Listener":
                newObjectVal = new Listener((BObjectType) $type$Listener);
                
                // A new Strand is made for each construction from the given scheduler, parent
                // strand and properties, so the initializer runs with the caller's properties. The
                // result of __init is inspected rather than dropped.
                Object resObj = newObjectVal.call(new Strand(scheduler, parentStrand, properties),
                                                  "__init", args);
                // An error returned by __init is turned into a thrown ErrorValue here, so the
                // caller sees construction fail instead of receiving the object.
                if (resObj instanceof ErrorValue) {
                    throw (ErrorValue) resObj;
                }
                return newObjectVal;
            
            // Same construct-then-init pattern as Listener, using the UdpClient class and
            // descriptor.
            case "UdpClient":
                newObjectVal = new UdpClient((BObjectType) $type$UdpClient);
                
                Object resObj1 = newObjectVal.call(new Strand(scheduler, parentStrand, properties),
                                                   "__init", args);
                if (resObj1 instanceof ErrorValue) {
                    throw (ErrorValue) resObj1;
                }
                return newObjectVal;
            
            case "Caller":
                // A Caller is a Client on the Caller type: its metadata gives it Client's
                // initializer and methods, which the Caller class does not dispatch.
                newObjectVal = new Client((BObjectType) $type$Caller);
                
                Object resObj2 = newObjectVal.call(new Strand(scheduler, parentStrand, properties),
                                                   "__init", args);
                if (resObj2 instanceof ErrorValue) {
                    throw (ErrorValue) resObj2;
                }
                return newObjectVal;
            
            // Client and Caller share the Client class. They differ only in the descriptor passed
            // here, which determines the object's type.
            case "Client":
                newObjectVal = new Client((BObjectType) $type$Client);
                
                Object resObj3 = newObjectVal.call(new Strand(scheduler, parentStrand, properties),
                                                   "__init", args);
                if (resObj3 instanceof ErrorValue) {
                    throw (ErrorValue) resObj3;
                }
                return newObjectVal;
            
        }
        
        // Any object name not matched above ends here, for example a record name such as
        // "Address".
        throw new BLangRuntimeException("No such field or method: " + objectName);
    }
    
    // Runs the module init and start functions on a scheduler
    public static void main(String[] args) {
        
        // Listeners are started before the module's functions run. They are stopped at the end
        // only when both the init and start runs finish without a panic, because each panic check
        // returns early.
        LaunchUtils.startListeners(false);
        // One scheduler object is created here and used to schedule both the init run and the
        // start run.
        Scheduler scheduler = new Scheduler(4, false);
        // The init function is wrapped as a Consumer in an FPValue. The lambda reads its Strand
        // from slot 0 of this one-element array.
        FutureValue future = scheduler.scheduleConsumer(new Object[1], new FPValue<>(
                (Consumer<Object[]>) ___init::$lambda$ballerina_socket__init_$, null), null);
        future.strand.scheduler.start();
        // A panic in the init run prints its stack trace and stops here, so the start function is
        // never scheduled.
        if (null != future.panic) {
            future.panic.printStackTrace();
            return;
        }
        
        // Scheduled only after the init run has produced no panic, so the start function always
        // sees a fully initialized module.
        future = scheduler.scheduleConsumer(new Object[1], new FPValue<>(
                (Consumer<Object[]>) ___init::$lambda$ballerina_socket__start_$, null), null);
        // ballerina_socket__start_ writes a frame into strand.frames at resumeIndex when it has to
        // save its state. This sets up a 100-slot array for the start strand before it is run.
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        // A panic in the start run is printed, and the listener shutdown below is skipped.
        if (null != future.panic) {
            future.panic.printStackTrace();
            return;
        }
        LaunchUtils.stopListeners(false);
    }
    
    /**
     * Adapts ballerina_socket__init_ to the Consumer<Object[]> shape the scheduler takes. The
     * strand sits in data[0].
     */
    public static void $lambda$ballerina_socket__init_$(Object[] data) {
        ballerina_socket__init_((Strand) data[0]);
    }
    
    /**
     * Same adapter shape as the init lambda, for the module's start function.
     */
    public static void $lambda$ballerina_socket__start_$(Object[] data) {
        ballerina_socket__start_((Strand) data[0]);
    }
    
    /**
     * Creates the nine descriptors with names only, each in the ballerina/socket package with an
     * empty version string. This must come before every populate method, because those methods
     * read the other static fields. If Client were populated before ClientConfig existed, its
     * config field and initializer would capture a null type.
     */
    public static void $createTypeInstances() {
        $type$Client =
                new BObjectType("Client",
                                new BPackage("ballerina", "socket", ""),
                                131073);
        
        $type$ClientConfig =
                new BRecordType("ClientConfig",
                                new BPackage("ballerina", "socket", ""),
                                1, true);
        
        $type$SocketError =
                new BRecordType("SocketError",
                                new BPackage("ballerina", "socket", ""),
                                1, true);
        
        $type$Listener =
                new BObjectType("Listener",
                                new BPackage("ballerina", "socket", ""),
                                1);
        
        $type$ListenerConfig =
                new BRecordType("ListenerConfig",
                                new BPackage("ballerina", "socket", ""),
                                1, true);
        
        $type$Caller =
                new BObjectType("Caller",
                                new BPackage("ballerina", "socket", ""),
                                131073);
        
        $type$UdpClient =
                new BObjectType("UdpClient",
                                new BPackage("ballerina", "socket", ""),
                                131073);
        
        $type$Address =
                new BRecordType("Address",
                                new BPackage("ballerina", "socket", ""),
                                1, true);
        
        $type$UdpClientConfig =
                new BRecordType("UdpClientConfig",
                                new BPackage("ballerina", "socket", ""),
                                1, true);
    }
    
    /**
     * Fills in Client's six fields, its __init signature and seven attached functions. __init
     * takes a ClientConfig or nil. The read function returns a tuple of bytes and an int, or an
     * error, and write returns an int or an error.
     */
    public static void $populate$type$Client() {
        BObjectType bObjectType = (BObjectType) $type$Client;
        
        // LinkedHashMap keeps insertion order, so the fields are listed in the order they are put
        // here.
        Map<String, BField> fieldMap = new LinkedHashMap<>();
        fieldMap.put("config",
                     new BField($type$ClientConfig, "config", 1024));
        fieldMap.put("remotePort",
                     new BField(BTypes.typeInt, "remotePort", 1));
        fieldMap.put("localPort",
                     new BField(BTypes.typeInt, "localPort", 1));
        fieldMap.put("remoteAddress",
                     new BField(new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}),
                                                                         "remoteAddress", 1));
        fieldMap.put("localAddress",
                     new BField(new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}),
                                                                         "localAddress", 1));
        fieldMap.put("id",
                     new BField(BTypes.typeInt, "id", 1));
        
        bObjectType.setFields(fieldMap);
        
        // The initializer is set apart from the attached functions array. createObjectValue
        // reaches it by the name "__init".
        bObjectType.setInitializer(new AttachedFunction("__init",
                                                        (BObjectType) $type$Client,
                                                        new BFunctionType(new BType[]{
                                                            new BUnionType(new BType[]{$type$ClientConfig,
                                                                                       BTypes.typeNull})},
                                                                          BTypes.typeNull), 9));
        
        // The array length must equal the number of functions assigned below (indexes 0 to 6). A
        // smaller array throws on assignment, and a larger one leaves null entries.
        AttachedFunction[] attachedFunctions = new AttachedFunction[7];
        attachedFunctions[0] = new AttachedFunction("initEndpoint",
                                                    (BObjectType) $type$Client,
                                                    new BFunctionType(new BType[]{$type$ClientConfig},
                                                                      new BUnionType(new BType[]{
                                                                          BTypes.typeError, BTypes.typeNull})), 10);
        
        attachedFunctions[1] = new AttachedFunction("start",
                                                    (BObjectType) $type$Client,
                                                    new BFunctionType(new BType[]{},
                                                                      new BUnionType(new BType[]{
                                                                          BTypes.typeError, BTypes.typeNull})), 10);
        
        // write takes one byte array parameter. Its return union lists int before error.
        attachedFunctions[2] = new AttachedFunction("write",
                                                    (BObjectType) $type$Client,
                                                    new BFunctionType(new BType[]{
                                                        new BArrayType(BTypes.typeByte, -1)},
                                                                      new BUnionType(
                                                                          new BType[]{
                                                                              BTypes.typeInt, BTypes.typeError})), 65547);
        
        // read takes one int parameter and returns either a two-member tuple or an error.
        attachedFunctions[3] = new AttachedFunction("read",
                                                    (BObjectType) $type$Client,
                                                    new BFunctionType(new BType[]{
                                                        BTypes.typeInt
                                                    },
                                                                      new BUnionType(
                                                                              new BType[]{
                                                                                      new BTupleType(
                                                                                              new ArrayList<BType>() {{
                                                                                                  // The double-brace ArrayList adds tuple members in
                                                                                                  // order, so member 0 is the byte array and member 1
                                                                                                  // is the int.
                                                                                                  add(new BArrayType(
                                                                                                          BTypes.typeByte,
                                                                                                          -1));
                                                                                                  add(BTypes.typeInt);
                                                                                              }}),
                                                                                      BTypes.typeError})), 65547);
        
        attachedFunctions[4] = new AttachedFunction("close",
                                                    (BObjectType) $type$Client,
                                                    new BFunctionType(new BType[]{},
                                                                      new BUnionType(new BType[]{
                                                                          BTypes.typeError, BTypes.typeNull})), 65547);
        
        attachedFunctions[5] = new AttachedFunction("shutdownRead",
                                                    (BObjectType) $type$Client,
                                                    new BFunctionType(new BType[]{},
                                                                      new BUnionType(new BType[]{
                                                                          BTypes.typeError, BTypes.typeNull})), 65547);
        
        attachedFunctions[6] = new AttachedFunction("shutdownWrite",
                                                    (BObjectType) $type$Client,
                                                    new BFunctionType(new BType[]{},
                                                                      new BUnionType(new BType[]{
                                                                          BTypes.typeError, BTypes.typeNull})), 65547);
        
        bObjectType.setAttachedFunctions(attachedFunctions);
    }
    
    /**
     * ClientConfig has four fields in order: host, port, readTimeout and callbackService. host and
     * port are given one flag value and callbackService another. The flag values are not
     * interpreted here.
     */
    public static void $populate$type$ClientConfig() {
        BRecordType recordType = (BRecordType) $type$ClientConfig;
        Map<String, BField> fieldMap = new LinkedHashMap<>();
        fieldMap.put("host",
                     new BField(BTypes.typeString, "host", 257));
        fieldMap.put("port",
                     new BField(BTypes.typeInt, "port", 257));
        fieldMap.put("readTimeout",
                     new BField(BTypes.typeInt, "readTimeout", 1));
        fieldMap.put("callbackService",
                     new BField(BTypes.typeAnyService, "callbackService", 8193));
        
        recordType.setFields(fieldMap);
        // Set after setFields, so no rest field type is recorded for ClientConfig.
        recordType.restFieldType = null;
    }
    
    /**
     * SocketError has a single string field, message, and no rest field type.
     */
    public static void $populate$type$SocketError() {
        BRecordType recordType = (BRecordType) $type$SocketError;
        Map<String, BField> fieldMap = new LinkedHashMap<>();
        fieldMap.put("message",
                     new BField(BTypes.typeString, "message", 1));
        
        recordType.setFields(fieldMap);
        recordType.restFieldType = null;
    }
    
    /**
     * Listener carries no fields. Its __init takes an int and a ListenerConfig or nil. Its seven
     * functions cover __start, __stop and __attach, plus initServer, register, start and stop, and
     * each returns an error or nil.
     */
    public static void $populate$type$Listener() {
        BObjectType bObjectType = (BObjectType) $type$Listener;
        
        Map<String, BField> fieldMap = new LinkedHashMap<>();
        
        // An empty field map is still set, so the descriptor holds an empty map rather than no
        // map.
        bObjectType.setFields(fieldMap);
        
        bObjectType.setInitializer(new AttachedFunction("__init",
                                                        (BObjectType) $type$Listener,
                                                        new BFunctionType(new BType[]{
                                                            BTypes.typeInt,
                                                            new BUnionType(new BType[]{$type$ListenerConfig,
                                                                                       BTypes.typeNull})},
                                                                          BTypes.typeNull), 9));
        
        AttachedFunction[] attachedFunctions = new AttachedFunction[7];
        attachedFunctions[0] = new AttachedFunction("__start",
                                                    (BObjectType) $type$Listener,
                                                    new BFunctionType(new BType[]{},
                                                                      new BUnionType(new BType[]{
                                                                          BTypes.typeError, BTypes.typeNull})), 9);
        
        attachedFunctions[1] = new AttachedFunction("__stop",
                                                    (BObjectType) $type$Listener,
                                                    new BFunctionType(new BType[]{},
                                                                      new BUnionType(new BType[]{
                                                                          BTypes.typeError, BTypes.typeNull})), 9);
        
        // __attach and register take the same parameters: a service and a string or nil.
        attachedFunctions[2] = new AttachedFunction("__attach",
                                                    (BObjectType) $type$Listener,
                                                    new BFunctionType(new BType[]{
                                                        BTypes.typeAnyService,
                                                        new BUnionType(
                                                            new BType[]{
                                                                BTypes.typeString, BTypes.typeNull})},
                                                                      new BUnionType(
                                                                          new BType[]{
                                                                              BTypes.typeError, BTypes.typeNull})), 9);
        
        // initServer takes the same int as __init but requires a ListenerConfig, where __init also
        // accepts nil.
        attachedFunctions[3] = new AttachedFunction("initServer",
                                                    (BObjectType) $type$Listener,
                                                    new BFunctionType(new BType[]{
                                                        BTypes.typeInt,
                                                        $type$ListenerConfig
                                                    },
                                                                      new BUnionType(
                                                                          new BType[]{
                                                                              BTypes.typeError, BTypes.typeNull})), 10);
        
        attachedFunctions[4] = new AttachedFunction("register",
                                                    (BObjectType) $type$Listener,
                                                    new BFunctionType(new BType[]{
                                                        BTypes.typeAnyService,
                                                        new BUnionType(
                                                            new BType[]{
                                                                BTypes.typeString, BTypes.typeNull})},
                                                                      new BUnionType(
                                                                          new BType[]{
                                                                              BTypes.typeError, BTypes.typeNull})), 10);
        
        attachedFunctions[5] = new AttachedFunction("start",
                                                    (BObjectType) $type$Listener,
                                                    new BFunctionType(new BType[]{},
                                                                      new BUnionType(new BType[]{
                                                                          BTypes.typeError, BTypes.typeNull})), 10);
        
        attachedFunctions[6] = new AttachedFunction("stop",
                                                    (BObjectType) $type$Listener,
                                                    new BFunctionType(new BType[]{},
                                                                      new BUnionType(new BType[]{
                                                                          BTypes.typeError, BTypes.typeNull})), 10);
        
        bObjectType.setAttachedFunctions(attachedFunctions);
    }
    
    /**
     * ListenerConfig has two fields, a string-or-nil interface and an int readTimeout, and no rest
     * field type.
     */
    public static void $populate$type$ListenerConfig() {
        BRecordType recordType = (BRecordType) $type$ListenerConfig;
        Map<String, BField> fieldMap = new LinkedHashMap<>();
        fieldMap.put("interface",
                     new BField(new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}),
                                "interface", 1));
        fieldMap.put("readTimeout",
                     new BField(BTypes.typeInt, "readTimeout", 1));
        
        recordType.setFields(fieldMap);
        recordType.restFieldType = null;
    }
    
    /**
     * Caller repeats Client's six fields and seven function signatures exactly. createObjectValue
     * builds Caller values with the Client class, so any change to Client's shape in
     * $populate$type$Client has to be copied here to keep the two in step.
     */
    public static void $populate$type$Caller() {
        BObjectType bObjectType = (BObjectType) $type$Caller;
        
        Map<String, BField> fieldMap = new LinkedHashMap<>();
        fieldMap.put("config",
                     new BField($type$ClientConfig, "config", 1024));
        fieldMap.put("remotePort",
                     new BField(BTypes.typeInt, "remotePort", 1));
        fieldMap.put("localPort",
                     new BField(BTypes.typeInt, "localPort", 1));
        fieldMap.put("remoteAddress",
                     new BField(new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}),
                                                                         "remoteAddress", 1));
        fieldMap.put("localAddress",
                     new BField(new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}),
                                                                         "localAddress", 1));
        fieldMap.put("id",
                     new BField(BTypes.typeInt, "id", 1));
        
        bObjectType.setFields(fieldMap);
        
        // The attached functions of Caller are declared with Client as their parent type
        bObjectType.setInitializer(new AttachedFunction("__init",
                                                        (BObjectType) $type$Client,
                                                        new BFunctionType(new BType[]{
                                                            new BUnionType(new BType[]{$type$ClientConfig,
                                                                                       BTypes.typeNull})},
                                                                          BTypes.typeNull), 9));
        
        // Same seven entries, in the same index order, as Client's array.
        AttachedFunction[] attachedFunctions = new AttachedFunction[7];
        attachedFunctions[0] = new AttachedFunction("initEndpoint",
                                                    (BObjectType) $type$Client,
                                                    new BFunctionType(new BType[]{$type$ClientConfig},
                                                                      new BUnionType(new BType[]{
                                                                          BTypes.typeError, BTypes.typeNull})), 10);
        
        attachedFunctions[1] = new AttachedFunction("start",
                                                    (BObjectType) $type$Client,
                                                    new BFunctionType(new BType[]{},
                                                                      new BUnionType(new BType[]{
                                                                          BTypes.typeError, BTypes.typeNull})), 10);
        
        attachedFunctions[2] = new AttachedFunction("write",
                                                    (BObjectType) $type$Client,
                                                    new BFunctionType(new BType[]{
                                                        new BArrayType(BTypes.typeByte, -1)},
                                                                      new BUnionType(
                                                                          new BType[]{
                                                                              BTypes.typeInt, BTypes.typeError})), 65547);
        
        // Returns the same byte-array-and-int tuple or error as Client's read.
        attachedFunctions[3] = new AttachedFunction("read",
                                                    (BObjectType) $type$Client,
                                                    new BFunctionType(new BType[]{
                                                        BTypes.typeInt
                                                    },
                                                                      new BUnionType(
                                                                              new BType[]{
                                                                                      new BTupleType(
                                                                                              new ArrayList<BType>() {{
                                                                                                  add(new BArrayType(
                                                                                                          BTypes.typeByte,
                                                                                                          -1));
                                                                                                  add(BTypes.typeInt);
                                                                                              }}),
                                                                                      BTypes.typeError})), 65547);
        
        attachedFunctions[4] = new AttachedFunction("close",
                                                    (BObjectType) $type$Client,
                                                    new BFunctionType(new BType[]{},
                                                                      new BUnionType(new BType[]{
                                                                          BTypes.typeError, BTypes.typeNull})), 65547);
        
        attachedFunctions[5] = new AttachedFunction("shutdownRead",
                                                    (BObjectType) $type$Client,
                                                    new BFunctionType(new BType[]{},
                                                                      new BUnionType(new BType[]{
                                                                          BTypes.typeError, BTypes.typeNull})), 65547);
        
        attachedFunctions[6] = new AttachedFunction("shutdownWrite",
                                                    (BObjectType) $type$Client,
                                                    new BFunctionType(new BType[]{},
                                                                      new BUnionType(new BType[]{
                                                                          BTypes.typeError, BTypes.typeNull})), 65547);
        
        bObjectType.setAttachedFunctions(attachedFunctions);
    }
    
    /**
     * UdpClient has four fields, with localAddress typed as the Address record. __init takes an
     * Address or nil and a UdpClientConfig or nil, and there are four attached functions.
     */
    public static void $populate$type$UdpClient() {
        BObjectType bObjectType = (BObjectType) $type$UdpClient;
        
        Map<String, BField> fieldMap = new LinkedHashMap<>();
        fieldMap.put("localAddress",
                     new BField($type$Address, "localAddress", 1024));
        fieldMap.put("localPort",
                     new BField(BTypes.typeInt, "localPort", 1));
        fieldMap.put("interface",
                     new BField(new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}),
                                "interface", 1));
        fieldMap.put("id",
                     new BField(BTypes.typeInt, "id", 1));
        
        bObjectType.setFields(fieldMap);
        
        bObjectType.setInitializer(new AttachedFunction("__init",
                                                        (BObjectType) $type$UdpClient,
                                                        new BFunctionType(new BType[]{
                                                            new BUnionType(new BType[]{$type$Address, BTypes.typeNull}),
                                                            new BUnionType(new BType[]{$type$UdpClientConfig,
                                                                                       BTypes.typeNull})},
                                                                          BTypes.typeNull), 9));
        
        // Sized for exactly the four functions assigned at indexes 0 to 3.
        AttachedFunction[] attachedFunctions = new AttachedFunction[4];
        // Unlike __init, initEndpoint requires the UdpClientConfig, while its address parameter
        // may still be nil.
        attachedFunctions[0] = new AttachedFunction("initEndpoint",
                                                    (BObjectType) $type$UdpClient,
                                                    new BFunctionType(new BType[]{
                                                        new BUnionType(
                                                            new BType[]{$type$Address, BTypes.typeNull}),
                                                        $type$UdpClientConfig},
                                                                      new BUnionType(
                                                                          new BType[]{
                                                                              BTypes.typeError, BTypes.typeNull})), 10);
        
        // sendTo takes a byte array and a target Address, and returns an int or an error.
        attachedFunctions[1] = new AttachedFunction("sendTo",
                                                    (BObjectType) $type$UdpClient,
                                                    new BFunctionType(new BType[]{
                                                        new BArrayType(BTypes.typeByte, -1), $type$Address},
                                                                      new BUnionType(
                                                                          new BType[]{
                                                                              BTypes.typeInt, BTypes.typeError})), 65547);
        
        // receiveFrom returns a three-member tuple (bytes, int, Address) or an error. Client's
        // read returns only the first two members.
        attachedFunctions[2] = new AttachedFunction("receiveFrom",
                                                    (BObjectType) $type$UdpClient,
                                                    new BFunctionType(new BType[]{
                                                        BTypes.typeInt
                                                    },
                                                                      new BUnionType(
                                                                              new BType[]{
                                                                                      new BTupleType(
                                                                                              new ArrayList<BType>() {{
                                                                                                  add(new BArrayType(
                                                                                                          BTypes.typeByte,
                                                                                                          -1));
                                                                                                  add(BTypes.typeInt);
                                                                                                  // Address is the third tuple member, so a caller
                                                                                                  // unpacking the result finds the sender's Address at
                                                                                                  // index 2.
                                                                                                  add($type$Address);
                                                                                              }}),
                                                                                      BTypes.typeError})), 65547);
        
        attachedFunctions[3] = new AttachedFunction("close",
                                                    (BObjectType) $type$UdpClient,
                                                    new BFunctionType(new BType[]{},
                                                                      new BUnionType(new BType[]{
                                                                          BTypes.typeError, BTypes.typeNull})), 65547);
        
        bObjectType.setAttachedFunctions(attachedFunctions);
    }
    
    /**
     * Address has two fields, host (string) and port (int), set with different flag values, and no
     * rest field type.
     */
    public static void $populate$type$Address() {
        BRecordType recordType = (BRecordType) $type$Address;
        Map<String, BField> fieldMap = new LinkedHashMap<>();
        fieldMap.put("host",
                     new BField(BTypes.typeString, "host", 8193));
        fieldMap.put("port",
                     new BField(BTypes.typeInt, "port", 257));
        
        recordType.setFields(fieldMap);
        recordType.restFieldType = null;
    }
    
    /**
     * UdpClientConfig has only the int readTimeout field and no rest field type.
     */
    public static void $populate$type$UdpClientConfig() {
        BRecordType recordType = (BRecordType) $type$UdpClientConfig;
        Map<String, BField> fieldMap = new LinkedHashMap<>();
        fieldMap.put("readTimeout",
                     new BField(BTypes.typeInt, "readTimeout", 1));
        
        recordType.setFields(fieldMap);
        recordType.restFieldType = null;
    }
    
    //Create types
    public static void $createTypes() {
        // Runs first so that every descriptor exists. After that, the populate calls below only
        // read the static fields, so their order relative to each other does not change the
        // result.
        $createTypeInstances();
        $populate$type$Client();
        $populate$type$ClientConfig();
        $populate$type$SocketError();
        $populate$type$Listener();
        $populate$type$ListenerConfig();
        $populate$type$Caller();
        $populate$type$UdpClient();
        $populate$type$Address();
        $populate$type$UdpClientConfig();
    }
    
    /**
     * Maps annotation keys to annotation values. It is built in ballerina_socket__init_ and then
     * applied to each descriptor through AnnotationUtils.processAnnotations.
     */
    public static MapValue $annotation_data;
    
    public static final Object $lock$annotation_data = new Object();
    
    public static boolean serviceEPAvailable = false;
    
    /**
     * Initializes the module as a resumable step machine. It first runs the utils module's init
     * and start, builds the types, and registers the value creator; these steps run on every
     * entry, including one that resumes a saved frame. It then computes the annotation data and
     * applies it to all nine descriptors. If the annotation function yields, the locals and the
     * step number are pushed as a frame and the method returns. The next call pops that frame and
     * continues at the saved step.
     */
    public static void ballerina_socket__init_(Strand strand) {
        ballerina.utils.___init.ballerina_utils__init_(strand);
        ballerina.utils.___init.ballerina_utils__start_(strand);
        $createTypes();
        
        // Registers a fresh ___init under "ballerina/socket", so createRecordValue and
        // createObjectValue are reached through that module name. The types must already exist at
        // this point.
        addValueCreator("ballerina/socket", new ___init());
        
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Checked before any locals are set or restored. A cancelled strand throws a
        // cancelled-future error instead of running or saving a frame.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        Object savedTemp = null;
        FPValue annotationFunc = null;
        MapValue annotationValue = null;
        MapValue savedMap = null;
        String savedString = null;
        // A fresh run starts at step 0. A resumed run replaces this value with the step saved in
        // its frame.
        int state = 0;
        // Restore the locals of a suspended run
        if (strand.resumeIndex > 0) {
            // Pops the frame by decrementing resumeIndex and then reading. This mirrors the save
            // below, which writes at resumeIndex and then increments it.
            ballerina_socket__init_Frame currentFrame =
                    ((ballerina_socket__init_Frame) strand.frames[--strand.resumeIndex]);
            savedTemp = currentFrame._2;
            annotationFunc = currentFrame._3;
            annotationValue = currentFrame._4;
            savedMap = currentFrame._5;
            savedString = currentFrame._6;
            state = currentFrame.state;
        }
        // The cases fall through on purpose. Step 0 creates the map and the function, then drops
        // into step 1, which calls it. If that call yields, the break leads to the frame save with
        // state 1. On resume, the switch jumps straight to case 1 and reapplies the annotationFunc
        // restored from the frame, without rebuilding $annotation_data.
        switch (state) {
            case 0 :
                // Define type annotations
                $annotation_data = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                annotationFunc = new FPValue<>((Function<Object[], Object>) ___init::$annot_func$0$lambda$,
                                               new BFunctionType(new BType[]{
                                               
                                               }, new BMapType(BTypes.typeAny)));
            case 1 :
                // Set before the call, so a yield inside apply is saved as step 1 and the call is
                // repeated on resume.
                state = 1;
                annotationValue = (MapValue) annotationFunc.apply(new Object[]{strand});
                
                // When the function yields, annotationValue is not stored. The break skips the
                // rest and falls to the frame save.
                if (strand.yield) {
                    break;
                }
                // Stores the computed map in $annotation_data under the key "Client.read".
                MapUtils.handleMapStore($annotation_data, "Client.read", annotationValue);
            // Steps 2 to 5 have no steps of their own. Landing on any of them applies the
            // annotation data to the types and finishes.
            case 2 :
            case 3 :
            case 4 :
            case 5 :
                // Set annotations to the types
                AnnotationUtils.processAnnotations(((MapValue) $annotation_data), $type$Client);
                AnnotationUtils.processAnnotations(((MapValue) $annotation_data), $type$ClientConfig);
                AnnotationUtils.processAnnotations(((MapValue) $annotation_data), $type$SocketError);
                AnnotationUtils.processAnnotations(((MapValue) $annotation_data), $type$Listener);
                AnnotationUtils.processAnnotations(((MapValue) $annotation_data), $type$ListenerConfig);
                AnnotationUtils.processAnnotations(((MapValue) $annotation_data), $type$Caller);
                AnnotationUtils.processAnnotations(((MapValue) $annotation_data), $type$UdpClient);
                AnnotationUtils.processAnnotations(((MapValue) $annotation_data), $type$Address);
                AnnotationUtils.processAnnotations(((MapValue) $annotation_data), $type$UdpClientConfig);
                // A finished run returns here, so no frame is pushed and the resume index is left
                // as it was after the pop.
                return;
            // An unknown step number breaks out to the save path, which pushes a frame with that
            // same step unchanged.
            default :
                break;
        }
        
        // Save the locals so the strand can resume here
        ballerina_socket__init_Frame currentFrame = new ballerina_socket__init_Frame();
        // The frame stores every local, including those not used on the path taken, so a resumed
        // run restores all of them as they were.
        currentFrame._0 = null;
        currentFrame._2 = savedTemp;
        currentFrame._3 = annotationFunc;
        currentFrame._4 = annotationValue;
        currentFrame._5 = savedMap;
        currentFrame._6 = savedString;
        currentFrame.state = state;
        // Writes the frame at the current resumeIndex and then advances it. The next call pops
        // this frame first.
        strand.frames[strand.resumeIndex++] = currentFrame;
    }
    
    /**
     * The module's start function has no work of its own. A fresh run, or a resumed step from 0 to
     * 3, breaks out and returns. A restored frame with any other step is pushed back unchanged,
     * after the cancel check has passed.
     */
    public static void ballerina_socket__start_(Strand strand) {
        
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        int state = 0;
        
        // Pops a saved frame exactly as the init function does, reading only the step number.
        if (strand.resumeIndex > 0) {
            ballerina_socket__start_Frame currentFrame =
                    ((ballerina_socket__start_Frame) strand.frames[--strand.resumeIndex]);
            state = currentFrame.state;
        }
        switch (state) {
            case 0 :
            case 1 :
            case 2 :
            case 3 :
                break;
            default :
                // Reached only when a restored step lies outside 0 to 3. The frame is saved again
                // at resumeIndex, which is then advanced.
                ballerina_socket__start_Frame currentFrame = new ballerina_socket__start_Frame();
                currentFrame._0 = null;
                currentFrame.state = state;
                strand.frames[strand.resumeIndex++] = currentFrame;
                return;
        }
    }
    
    /**
     * Adapts client_socket.$annot_func$0 to the Function<Object[], Object> shape held in
     * annotationFunc. The strand is passed in data[0], and the result is cast to a MapValue by the
     * caller.
     */
    public static Object $annot_func$0$lambda$(Object[] data) {
        return client_socket.$annot_func$0((Strand) data[0]);
    }
}
