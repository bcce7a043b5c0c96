/*
 * Exercises the module's gRPC Listener, Client, stream and Headers objects end to end over
 * loopback, calling the compiled module objects directly. A static block builds the echo.proto
 * descriptor in memory and encodes it, with its wrappers.proto import, as the uppercase hex that
 * both the stub and the service annotation receive. Service stands in for a Ballerina service: it
 * drops the flag after each argument and hands the values to a lambda, which records what it sees
 * on a queue that tests drain with next. withServer does the per-test setup of init, a free port,
 * an attached echo service and a started listener, and always stops the listener afterwards.
 */
package ballerina.grpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.DescriptorProtos.MethodDescriptorProto;
import com.google.protobuf.DescriptorProtos.ServiceDescriptorProto;
import com.google.protobuf.WrappersProto;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BServiceType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.Test;

import testsupport.OnStrand;
import testsupport.Programs;

/**
 * The module's listener and client over loopback: a service of pkg.Echo (echo.proto, carried as
 * the hex descriptor and descriptor map the code carries) on a free port of 127.0.0.1.
 */
class GrpcTest {
    /**
     * The package of the test's own Greeting record and service types.
     */
    private static final BPackage TEST = new BPackage("test", "grpctest", "");
    /**
     * The Ballerina record that the greet resource receives and sends. The static block sets its
     * fields to mirror the proto Greeting message.
     */
    private static final BRecordType GREETING = new BRecordType("Greeting", TEST, 1, true);
    private static final String DESCRIPTOR;
    private static final MapValue<String, Object> DESC_MAP = new MapValueImpl<>(new BMapType(BTypes.typeAny));

    static {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("name", new BField(BTypes.typeString, "name", 1));
        fields.put("count", new BField(BTypes.typeInt, "count", 1));
        fields.put("tags", new BField(new BArrayType(BTypes.typeString, -1), "tags", 1));
        GREETING.setFields(fields);
        // Every method except greet uses wrapped string messages.
        String string = ".google.protobuf.StringValue";
        // echo.proto declares package pkg, message Greeting (name, count and repeated tags) and
        // service Echo, in which only collect is client streaming.
        FileDescriptorProto echo = FileDescriptorProto.newBuilder().setName("echo.proto").setPackage("pkg")
                .setSyntax("proto3").addDependency("google/protobuf/wrappers.proto")
                .addMessageType(DescriptorProto.newBuilder().setName("Greeting")
                        .addField(field("name", 1, FieldDescriptorProto.Type.TYPE_STRING, false))
                        .addField(field("count", 2, FieldDescriptorProto.Type.TYPE_INT64, false))
                        .addField(field("tags", 3, FieldDescriptorProto.Type.TYPE_STRING, true)))
                .addService(ServiceDescriptorProto.newBuilder().setName("Echo")
                        .addMethod(method("echo", string, string, false))
                        .addMethod(method("greet", ".pkg.Greeting", ".pkg.Greeting", false))
                        .addMethod(method("collect", string, string, true))
                        .addMethod(method("fail", string, string, false))
                        .addMethod(method("nope", string, string, false)))
                .build();
        // The stub and the service annotation both take the serialized descriptor as uppercase
        // hex. DESC_MAP gives the imported wrappers.proto in the same form, keyed by its import
        // path.
        DESCRIPTOR = HexFormat.of().withUpperCase().formatHex(echo.toByteArray());
        DESC_MAP.put("google/protobuf/wrappers.proto",
                HexFormat.of().withUpperCase().formatHex(WrappersProto.getDescriptor().toProto().toByteArray()));
    }

    /**
     * Builds a field that is repeated when asked and optional otherwise.
     */
    private static FieldDescriptorProto field(String name, int number, FieldDescriptorProto.Type type,
            boolean repeated) {
        return FieldDescriptorProto.newBuilder().setName(name).setNumber(number).setType(type)
                .setLabel(repeated ? FieldDescriptorProto.Label.LABEL_REPEATED
                        : FieldDescriptorProto.Label.LABEL_OPTIONAL).build();
    }

    private static MethodDescriptorProto method(String name, String in, String out, boolean clientStreaming) {
        return MethodDescriptorProto.newBuilder().setName(name).setInputType(in).setOutputType(out)
                .setClientStreaming(clientStreaming).build();
    }

    /** A service whose resources are the given functions of (strand, arguments without flags). */
    static final class Service extends AbstractObjectValue {
        /**
         * Filled by the resource lambdas and drained by next in arrival order.
         */
        final BlockingQueue<String> events = new LinkedBlockingQueue<>();
        private final Map<String, BiFunction<Strand, Object[], Object>> resources;

        Service(BServiceType type, Map<String, BiFunction<Strand, Object[], Object>> resources) {
            super(type);
            this.resources = resources;
        }

        @Override
        public Object call(Strand strand, String name, Object... args) {
            // Arguments arrive as value and flag pairs, so only the even positions are kept:
            // (caller, true, "hi", true) becomes (caller, "hi"). A name missing from resources
            // makes get return null, and apply then throws NullPointerException.
            Object[] values = new Object[args.length / 2];
            for (int i = 0; i < values.length; i++) {
                values[i] = args[2 * i];
            }
            return resources.get(name).apply(strand, values);
        }

        @Override
        public Object get(String fieldName) {
            throw new UnsupportedOperationException(fieldName);
        }

        @Override
        public void set(String fieldName, Object value) {
            throw new UnsupportedOperationException(fieldName);
        }

        String next() throws InterruptedException {
            // Waits up to ten seconds. Returning "(none)" turns a missing event into a readable
            // assertion mismatch instead of a null.
            String event = events.poll(10, TimeUnit.SECONDS);
            return event == null ? "(none)" : event;
        }
    }

    /** A service type with the resources (name, parameter types) and, when given, the annotations. */
    private static BServiceType serviceType(String name, MapValue<String, Object> annotations, Object... resources) {
        // resources alternates a name with its parameter types, so four entries make two
        // functions, each returning nil.
        BServiceType type = new BServiceType(name, TEST, 524288);
        AttachedFunction[] functions = new AttachedFunction[resources.length / 2];
        for (int i = 0; i < functions.length; i++) {
            functions[i] = new AttachedFunction((String) resources[2 * i], type,
                    new BFunctionType((BType[]) resources[2 * i + 1], BTypes.typeNull), 1);
        }
        // Annotations are keyed by the service name; with none given, the map stays empty.
        MapValue<String, Object> annotationData = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        if (annotations != null) {
            annotationData.put(name, annotations);
        }
        type.setAttachedFuncsAndProcessAnnots(annotationData, null, type, functions);
        return type;
    }

    /**
     * Lets a parameter list be written inline among serviceType's Object varargs, where it travels
     * as a single BType[] element.
     */
    private static BType[] types(BType... types) {
        return types;
    }

    /** The pkg.Echo service as the program writes it, with its ServiceDescriptor annotation. */
    private static Service echoService() {
        // The ServiceDescriptor annotation gives the listener the same descriptor and imports that
        // the client stub gets.
        MapValue<String, Object> descriptor = new ___init().createRecordValue("ServiceDescriptorData");
        descriptor.put("descriptor", DESCRIPTOR);
        descriptor.put("descMap", DESC_MAP);
        MapValue<String, Object> annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        annotations.put("ballerina/grpc:ServiceDescriptor", descriptor);
        BType caller = ___init.$type$Caller;
        // echo, greet and fail serve the unary methods of the same names, while onMessage,
        // onComplete and onError serve the client-streaming collect call. nope has no resource.
        BServiceType type = serviceType("Echo", annotations,
                "echo", types(caller, BTypes.typeString, ___init.$type$Headers),
                "greet", types(caller, GREETING),
                "fail", types(caller, BTypes.typeString),
                "onMessage", types(caller, BTypes.typeString),
                "onComplete", types(caller),
                "onError", types(caller, BTypes.typeError));
        Map<String, BiFunction<Strand, Object[], Object>> resources = new LinkedHashMap<>();
        // Holds the messages of collect calls. It is shared by every call on this service instance
        // and never cleared, so onComplete answers with all the messages seen so far.
        List<String> collected = new ArrayList<>();
        // A one-element array lets the lambdas reach the Service that is built after them.
        Service[] service = new Service[1];
        resources.put("echo", (s, a) -> {
            // With the flags dropped, a[0] is the caller, a[1] the message and a[2] the request
            // headers.
            ObjectValue headers = (ObjectValue) a[2];
            ObjectValue reply = headers(s);
            // The reply header echoes the request header, so a request sent with X-Request r1 gets
            // x-reply "to r1". Because the lookup uses the lower-case name, header names match
            // regardless of case.
            reply.call(s, "setEntry", "x-reply", true, "to " + headers.call(s, "get", "x-request", true), true);
            // send takes the message and the reply headers, each with its flag; complete then ends
            // the call.
            assertNull(((ObjectValue) a[0]).call(s, "send", "Hi " + a[1], true, reply, true));
            return ((ObjectValue) a[0]).call(s, "complete");
        });
        resources.put("greet", (s, a) -> {
            MapValue<?, ?> greeting = (MapValue<?, ?>) a[1];
            // Records the type name of the decoded request together with its name, for example
            // "Greeting Ann".
            service[0].events.add(greeting.getType().getName() + " " + greeting.get("name"));
            MapValue<String, Object> reply = new MapValueImpl<>(GREETING);
            reply.put("name", "Hi " + greeting.get("name"));
            // count comes back one larger, so 41 becomes 42, and tags are returned unchanged.
            reply.put("count", (Long) greeting.get("count") + 1);
            reply.put("tags", greeting.get("tags"));
            ((ObjectValue) a[0]).call(s, "send", reply, true, null, false);
            return ((ObjectValue) a[0]).call(s, "complete");
        });
        // Status code 3, the gRPC INVALID_ARGUMENT code, with message "bad" and no headers.
        resources.put("fail", (s, a) -> ((ObjectValue) a[0]).call(s, "sendError", 3L, true, "bad", true, null, false));
        resources.put("onMessage", (s, a) -> {
            collected.add((String) a[1]);
            return service[0].events.add("message " + a[1]);
        });
        resources.put("onComplete", (s, a) -> {
            service[0].events.add("complete");
            ((ObjectValue) a[0]).call(s, "send", String.join(",", collected), true, null, false);
            return ((ObjectValue) a[0]).call(s, "complete");
        });
        // Only the reason is recorded, without the detail message.
        resources.put("onError", (s, a) -> service[0].events.add("error " + ((ErrorValue) a[1]).getReason()));
        service[0] = new Service(type, resources);
        return service[0];
    }

    /** A message-listener service that notes what it gets. */
    private static Service listenerService() {
        // A callback service of the kind that nonBlockingExecute and streamingExecute take. It has
        // no caller parameter, so a[0] is the message or the error.
        BServiceType type = serviceType("Replies", null, "onMessage", types(BTypes.typeAny),
                "onComplete", types(), "onError", types(BTypes.typeError));
        Service[] service = new Service[1];
        service[0] = new Service(type, Map.of(
                "onMessage", (s, a) -> service[0].events.add("message " + a[0]),
                "onComplete", (s, a) -> service[0].events.add("complete"),
                "onError", (s, a) -> service[0].events.add("error " + ((ErrorValue) a[0]).getReason() + " "
                        + ((MapValue<?, ?>) ((ErrorValue) a[0]).getDetails()).get("message"))));
        return service[0];
    }

    private static ObjectValue create(Strand s, String type, Object... args) {
        // Creates a module object by type name, with args given as value and flag pairs.
        return new ___init().createObjectValue(type, s.scheduler, s, null, args);
    }

    private static ObjectValue headers(Strand s) {
        return create(s, "Headers");
    }

    private static int freePort() {
        // Port 0 lets the system pick a free port. The socket closes before the port is returned,
        // so a listener can bind it, and such a port with no listener serves as an address with no
        // server.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A started Listener on 127.0.0.1 with the echo service attached. */
    private static ObjectValue listen(Strand s, int port, Service service) {
        MapValue<String, Object> config = new ___init().createRecordValue("ServiceEndpointConfiguration");
        config.put("host", "127.0.0.1");
        // Port and config are both passed as given.
        ObjectValue listener = create(s, "Listener", (long) port, true, config, true);
        assertNull(listener.call(s, "__attach", service, true, null, false));
        assertNull(listener.call(s, "__start"));
        return listener;
    }

    /** A Client of the port whose stub has the echo descriptor. */
    private static ObjectValue client(Strand s, int port, MapValue<String, Object> config) {
        // The config is marked as given only when it is present; otherwise the client uses its
        // default configuration.
        ObjectValue client = create(s, "Client", "http://127.0.0.1:" + port, true, config, config != null);
        // A "blocking" stub with the echo descriptor and its imports; initStub returns nil on
        // success.
        assertNull(client.call(s, "initStub", "blocking", true, DESCRIPTOR, true, DESC_MAP, true));
        return client;
    }

    private static String reason(Object error) {
        return assertInstanceOf(ErrorValue.class, error).getReason();
    }

    /** Runs the module's init, then the test with a new echo service listening on a free port. */
    private interface WithServer {
        void run(Strand s, int port, Service service) throws Exception;
    }

    /**
     * Builds a fresh server for each test and stops it in finally, so a failing test doesn't leave
     * the port bound. Checked exceptions become assertion failures.
     */
    private static void withServer(WithServer test) {
        OnStrand.run(s -> {
            ___init.ballerina_grpc__init_(s);
            int port = freePort();
            Service service = echoService();
            ObjectValue listener = listen(s, port, service);
            try {
                test.run(s, port, service);
            } catch (Exception e) {
                throw new AssertionError(e);
            } finally {
                listener.call(s, "__stop");
            }
            return null;
        });
    }

    @Test
    void blockingUnaryCallGetsTheServicesAnswerWithHeadersBothWays() {
        withServer((s, port, service) -> {
            ObjectValue request = headers(s);
            // The header is added as X-Request and read by the resource as x-request.
            request.call(s, "addEntry", "X-Request", true, "r1", true);
            // A blocking call returns a two-element array holding the reply message and the reply
            // headers.
            ArrayValue reply = (ArrayValue) client(s, port, null).call(s, "blockingExecute", "pkg.Echo/echo", true,
                    "hello", true, request, true);
            assertEquals("Hi hello", reply.getRefValue(0));
            assertEquals("to r1", ((ObjectValue) reply.getRefValue(1)).call(s, "get", "x-reply", true));
        });
    }

    @Test
    void nonBlockingCallDeliversTheAnswerToTheListenerService() {
        withServer((s, port, service) -> {
            Service replies = listenerService();
            // The call returns nil at once. The answer and then the completion arrive as calls on
            // replies, which are read here in that order.
            assertNull(client(s, port, null).call(s, "nonBlockingExecute", "pkg.Echo/echo", true, "there", true,
                    replies, true, null, false));
            assertEquals("message Hi there", replies.next());
            assertEquals("complete", replies.next());
        });
    }

    @Test
    void streamingCallSendsThreeMessagesAndCompletes() {
        withServer((s, port, service) -> {
            Service replies = listenerService();
            ObjectValue stream = (ObjectValue) client(s, port, null).call(s, "streamingExecute", "pkg.Echo/collect",
                    true, replies, true, null, false);
            for (String text : List.of("a", "b", "c")) {
                assertNull(stream.call(s, "send", text, true));
            }
            assertNull(stream.call(s, "complete"));
            // The server records each message in order, then the completion, before the client's
            // callback gets the joined answer.
            assertEquals(List.of("message a", "message b", "message c", "complete"),
                    List.of(service.next(), service.next(), service.next(), service.next()));
            assertEquals("message a,b,c", replies.next());
            assertEquals("complete", replies.next());
        });
    }

    @Test
    void sendErrorReachesTheOtherSideAsInvalidArgument() {
        withServer((s, port, service) -> {
            Service replies = listenerService();
            ObjectValue client = client(s, port, null);
            assertNull(client.call(s, "nonBlockingExecute", "pkg.Echo/fail", true, "x", true, replies, true, null,
                    false));
            assertEquals("error {ballerina/grpc}INVALID_ARGUMENT bad", replies.next());
            // from the client's side, gRPC carries the end of the call to the server as a cancellation
            ObjectValue stream = (ObjectValue) client.call(s, "streamingExecute", "pkg.Echo/collect", true, replies,
                    true, null, false);
            assertNull(stream.call(s, "send", "a", true));
            assertEquals("message a", service.next());
            assertNull(stream.call(s, "sendError", 3L, true, "bad", true));
            assertEquals("error {ballerina/grpc}CANCELLED", service.next());
            assertEquals("error {ballerina/grpc}INVALID_ARGUMENT bad", replies.next());
        });
    }

    @Test
    void aMethodTheServiceLacksIsUnimplementedAndAPortWithoutServerIsUnavailable() {
        withServer((s, port, service) -> {
            // nope is in the descriptor but the service has no resource for it, so the call is
            // UNIMPLEMENTED. A second free port has no server, so a call to it is UNAVAILABLE.
            assertEquals("{ballerina/grpc}UNIMPLEMENTED", reason(client(s, port, null).call(s, "blockingExecute",
                    "pkg.Echo/nope", true, "x", true, null, false)));
            assertEquals("{ballerina/grpc}UNAVAILABLE", reason(client(s, freePort(), null).call(s,
                    "blockingExecute", "pkg.Echo/echo", true, "x", true, null, false)));
        });
    }

    @Test
    void headersAddSetGetGetAllExistsRemoveRemoveAll() {
        OnStrand.run(s -> {
            ___init.ballerina_grpc__init_(s);
            ObjectValue h = headers(s);
            h.call(s, "addEntry", "k", true, "a", true);
            // Names match regardless of case, so k and K share one list of values: a, then b.
            h.call(s, "addEntry", "K", true, "b", true);
            h.call(s, "addEntry", "other", true, "o", true);
            assertEquals(List.of("a", "b"), Arrays.asList(((ArrayValue) h.call(s, "getAll", "k", true)).getValues()));
            assertEquals("a", h.call(s, "get", "k", true));
            // setEntry replaces all values of the name with a single one.
            h.call(s, "setEntry", "k", true, "c", true);
            assertEquals(List.of("c"), Arrays.asList(((ArrayValue) h.call(s, "getAll", "k", true)).getValues()));
            h.call(s, "remove", "k", true);
            assertFalse((Boolean) h.call(s, "exists", "k", true));
            assertNull(h.call(s, "get", "k", true));
            assertTrue((Boolean) h.call(s, "exists", "other", true));
            h.call(s, "removeAll");
            assertFalse((Boolean) h.call(s, "exists", "other", true));
            // After removeAll, getAll gives an empty array, not nil.
            assertEquals(0, ((ArrayValue) h.call(s, "getAll", "other", true)).size());
            return null;
        });
    }

    @Test
    void programStartsAndEndsWithoutAPanic() throws Exception {
        assertEquals("", Programs.runMain("ballerina.grpc"));
    }

    @Test
    void recordMessagesKeepTheirFieldsAndTheResourceGetsItsRecordType() {
        withServer((s, port, service) -> {
            // The request is a GREETING record with all three fields set.
            MapValue<String, Object> greeting = new MapValueImpl<>(GREETING);
            greeting.put("name", "Ann");
            greeting.put("count", 41L);
            greeting.put("tags", new ArrayValue(new String[]{"x", "y"}));
            ArrayValue reply = (ArrayValue) client(s, port, null).call(s, "blockingExecute", "pkg.Echo/greet", true,
                    greeting, true, null, false);
            // The server side gets a record whose type name is Greeting, the resource's parameter
            // type.
            assertEquals("Greeting Ann", service.next());
            MapValue<?, ?> answer = (MapValue<?, ?>) reply.getRefValue(0);
            assertEquals("Hi Ann", answer.get("name"));
            assertEquals(42L, answer.get("count"));
            assertEquals(List.of("x", "y"), Arrays.asList(((ArrayValue) answer.get("tags")).getValues()));
            // a value that doesn't fit the request type is not sent
            assertEquals("{ballerina/grpc}INTERNAL", reason(client(s, port, null).call(s, "blockingExecute",
                    "pkg.Echo/greet", true, "Ann", true, null, false)));
        });
    }

    @Test
    void aMethodOutsideTheStubsDescriptorOrABadDescriptorIsAnError() {
        withServer((s, port, service) -> {
            ObjectValue client = client(s, port, null);
            // pkg.Other is not in the stub's descriptor, so the call fails with INTERNAL.
            assertEquals("{ballerina/grpc}INTERNAL", reason(client.call(s, "blockingExecute", "pkg.Other/echo", true,
                    "x", true, null, false)));
            MapValue<String, Object> noImports = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            // echo.proto imports wrappers.proto, so an empty import map makes initStub return an
            // error. A descriptor string with an odd count of hex digits does the same.
            assertInstanceOf(ErrorValue.class, client.call(s, "initStub", "blocking", true, DESCRIPTOR, true,
                    noImports, true));
            assertInstanceOf(ErrorValue.class, client.call(s, "initStub", "blocking", true, "0A0", true, DESC_MAP,
                    true));
        });
    }

    @Test
    void clientsShareTheGlobalPoolUnlessTheirConfigurationHasOne() {
        withServer((s, port, service) -> {
            ObjectValue byDefault = client(s, port, null);
            // A client created without config gets a default one whose timeoutMillis is 60000.
            assertEquals(60000L, ((MapValue<?, ?>) byDefault.get("config")).get("timeoutMillis"));
            // a pool of one connection carrying one call at a time
            MapValue<String, Object> pool = new ___init().createRecordValue("PoolConfiguration");
            pool.put("maxActiveConnections", 1L);
            pool.put("maxActiveStreamsPerConnection", 1L);
            pool.put("waitTimeinMillis", 200L);
            MapValue<String, Object> config = new ___init().createRecordValue("ClientEndpointConfig");
            config.put("poolConfig", pool);
            ObjectValue limited = client(s, port, config);
            // The given config is kept as the very same object.
            assertSame(config, limited.get("config"));
            Service replies = listenerService();
            // The open stream takes the pool's only stream, so a second call from the same client
            // fails with RESOURCE_EXHAUSTED.
            ObjectValue stream = (ObjectValue) limited.call(s, "streamingExecute", "pkg.Echo/collect", true, replies,
                    true, null, false);
            assertEquals("{ballerina/grpc}RESOURCE_EXHAUSTED", reason(limited.call(s, "blockingExecute",
                    "pkg.Echo/echo", true, "x", true, null, false)));
            // the global pool is not limited by it
            assertInstanceOf(ArrayValue.class, byDefault.call(s, "blockingExecute", "pkg.Echo/echo", true, "x", true,
                    null, false));
            // Completing the stream frees the slot. No message was sent, so the joined answer is
            // empty, and the next blocking call on limited succeeds.
            stream.call(s, "complete");
            assertEquals("message ", replies.next());
            assertEquals("complete", replies.next());
            assertInstanceOf(ArrayValue.class, limited.call(s, "blockingExecute", "pkg.Echo/echo", true, "x", true,
                    null, false));
        });
    }

    @Test
    void stopFreesThePort() {
        // Doesn't use withServer because this test stops the listener itself and then checks that
        // the port can be bound again.
        OnStrand.run(s -> {
            ___init.ballerina_grpc__init_(s);
            int port = freePort();
            ObjectValue listener = listen(s, port, echoService());
            ObjectValue client = client(s, port, null);
            assertInstanceOf(ArrayValue.class, client.call(s, "blockingExecute", "pkg.Echo/echo", true, "x", true,
                    null, false));
            // __stop returns nil, and binding a ServerSocket to the same port right afterwards
            // shows the port was released.
            assertNull(listener.call(s, "__stop"));
            try (ServerSocket socket = new ServerSocket(port)) {
                assertEquals(port, socket.getLocalPort());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return null;
        });
    }
}
