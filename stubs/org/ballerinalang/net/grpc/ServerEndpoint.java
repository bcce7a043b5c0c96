// Stand-in's server part of the gRPC natives (org.ballerinalang.net.grpc.nativeimpl.serviceendpoint and
// .caller): a Listener's grpc-java Netty server and the services attached to it.
package org.ballerinalang.net.grpc;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.DynamicMessage;

import io.grpc.Grpc;
import io.grpc.Metadata;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.util.MutableHandlerRegistry;

import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * A Listener's server, bound to the configuration's host and the listener's port. Each attached
 * service is served as the service of its descriptor (its ServiceDescriptor annotation) named by
 * the attach name or else by the service's own name. A method is served by the resource of its
 * name, called with the Caller, the request and (when the resource takes it) the request's
 * Headers; a client-streaming method without such a resource is served by the onOpen(caller),
 * onMessage(caller, request), onError(caller, error) and onComplete(caller) resources (for the
 * method named in the service's ServiceConfig annotation, when it has one). A method that no
 * resource serves is UNIMPLEMENTED.
 */
public final class ServerEndpoint {
    private static final BPackage GRPC = new BPackage("ballerina", "grpc", "");
    private static final AtomicLong CALL_IDS = new AtomicLong();

    private final NettyServerBuilder builder;
    private final MutableHandlerRegistry registry = new MutableHandlerRegistry();
    private Server server;

    /** A call a service got, behind its Caller: the reply is a message of the method's output type. */
    public static final class CallState {
        public final ServerCall<DynamicMessage, DynamicMessage> call;
        public final Descriptors.Descriptor output;
        public boolean headersSent;
        public final Metadata trailers = new Metadata();

        CallState(ServerCall<DynamicMessage, DynamicMessage> call, Descriptors.Descriptor output) {
            this.call = call;
            this.output = output;
        }
    }

    private ServerEndpoint(NettyServerBuilder builder) {
        this.builder = builder;
        builder.fallbackHandlerRegistry(registry);
    }

    /** A server for the listener's port and configuration (host, request limits). */
    public static ServerEndpoint of(ObjectValue listener) {
        MapValue<?, ?> config = (MapValue<?, ?>) listener.get("config");
        if (config.get("secureSocket") != null) {
            throw new IllegalArgumentException("secureSocket: this listener serves plain text only");
        }
        long port = (Long) listener.get("port");
        NettyServerBuilder builder = NettyServerBuilder.forAddress(new InetSocketAddress((String) config.get("host"),
                (int) port));
        Object limits = config.get("requestLimits");
        if (limits instanceof MapValue) {
            long headerSize = (Long) ((MapValue<?, ?>) limits).get("maxHeaderSize");
            long bodySize = (Long) ((MapValue<?, ?>) limits).get("maxEntityBodySize");
            if (headerSize > 0) {
                builder.maxInboundMetadataSize((int) headerSize);
            }
            if (bodySize > 0) {
                builder.maxInboundMessageSize((int) bodySize);
            }
        }
        return new ServerEndpoint(builder);
    }

    public synchronized void start() throws IOException {
        server = builder.build().start();
    }

    /** Stops the server and waits for its port to be free. */
    public synchronized void stop() throws InterruptedException {
        if (server != null) {
            server.shutdownNow();
            server.awaitTermination(10, TimeUnit.SECONDS);
            server = null;
        }
    }

    public void register(Scheduler scheduler, ObjectValue service, Object name) throws Exception {
        MapValue<?, ?> descriptorData = annotation(service, "ServiceDescriptorData");
        if (descriptorData == null) {
            throw new IllegalArgumentException("the service has no ServiceDescriptor annotation");
        }
        FileDescriptor file = MessageUtils.fileDescriptor((String) descriptorData.get("descriptor"),
                (MapValue<?, ?>) descriptorData.get("descMap"));
        Descriptors.ServiceDescriptor serviceDescriptor = null;
        for (Object candidate : new Object[]{name, service.getType().getName()}) {
            if (candidate instanceof String && serviceDescriptor == null) {
                serviceDescriptor = file.findServiceByName((String) candidate);
            }
        }
        if (serviceDescriptor == null) {
            throw new IllegalArgumentException("no service " + (name instanceof String ? name + " or " : "")
                    + service.getType().getName() + " in the descriptor of " + file.getName());
        }
        MapValue<?, ?> serviceConfig = annotation(service, "GrpcServiceConfig");
        String streamingName = serviceConfig == null ? "" : (String) serviceConfig.get("name");
        ServerServiceDefinition.Builder definition = ServerServiceDefinition.builder(
                serviceDescriptor.getFullName());
        for (Descriptors.MethodDescriptor method : serviceDescriptor.getMethods()) {
            AttachedFunction resource = GrpcObjects.resource(service, method.getName());
            if (resource != null) {
                definition.addMethod(MessageUtils.method(method), new Handler(scheduler, service, method, resource));
            } else if (method.isClientStreaming() && GrpcObjects.resource(service, "onMessage") != null
                    && (streamingName.isEmpty() || streamingName.equals(method.getName()))) {
                definition.addMethod(MessageUtils.method(method), new Handler(scheduler, service, method, null));
            }
        }
        registry.addService(definition.build());
    }

    /** The annotation value on the service that is a record of the module's type of that name. */
    private static MapValue<?, ?> annotation(ObjectValue service, String typeName) {
        return org.ballerinalang.jvm.AnnotationUtils.getServiceAnnotation(service, GRPC, typeName);
    }

    /** Runs a method's calls: a resource for single requests, or the on* resources for a stream. */
    private static final class Handler implements ServerCallHandler<DynamicMessage, DynamicMessage> {
        private final Scheduler scheduler;
        private final ObjectValue service;
        private final Descriptors.MethodDescriptor method;
        private final AttachedFunction resource;

        Handler(Scheduler scheduler, ObjectValue service, Descriptors.MethodDescriptor method,
                AttachedFunction resource) {
            this.scheduler = scheduler;
            this.service = service;
            this.method = method;
            this.resource = resource;
        }

        @Override
        public ServerCall.Listener<DynamicMessage> startCall(ServerCall<DynamicMessage, DynamicMessage> call,
                Metadata metadata) {
            ObjectValue caller = newCaller(call);
            ObjectValue headers = GrpcObjects.newHeaders(scheduler, metadata);
            call.request(1);
            if (resource != null) {
                return new ServerCall.Listener<>() {
                    private DynamicMessage request;

                    @Override
                    public void onMessage(DynamicMessage message) {
                        request = message;
                    }

                    @Override
                    public void onHalfClose() {
                        if (request == null) {
                            call.close(Status.INTERNAL.withDescription("no request message"), new Metadata());
                            return;
                        }
                        run(call, resource, 2, caller, MessageUtils.toValue(request, paramType(resource, 1)),
                                headers);
                    }
                };
            }
            run(call, GrpcObjects.resource(service, "onOpen"), 1, caller, headers);
            AttachedFunction onMessage = GrpcObjects.resource(service, "onMessage");
            return new ServerCall.Listener<>() {
                @Override
                public void onMessage(DynamicMessage message) {
                    run(call, onMessage, 2, caller, MessageUtils.toValue(message, paramType(onMessage, 1)), headers);
                    call.request(1);
                }

                @Override
                public void onHalfClose() {
                    run(call, GrpcObjects.resource(service, "onComplete"), 1, caller, headers);
                }

                @Override
                public void onCancel() {
                    run(call, GrpcObjects.resource(service, "onError"), 2, caller,
                            GrpcObjects.error(Status.CANCELLED.withDescription("the client cancelled the call")),
                            headers);
                }
            };
        }

        /** Runs a resource the service has; a panic in it ends the call as UNKNOWN. */
        private void run(ServerCall<DynamicMessage, DynamicMessage> call, AttachedFunction function, int required,
                Object... args) {
            if (function == null) {
                return;
            }
            Throwable panic = GrpcObjects.callResource(scheduler, service, function, required, args);
            if (panic != null) {
                CallState state = GrpcObjects.CALLERS.get((ObjectValue) args[0]);
                synchronized (state) {
                    try {
                        call.close(Status.UNKNOWN.withDescription(panic.toString()), new Metadata());
                    } catch (IllegalStateException closed) {
                        // the resource had ended the call before it failed
                    }
                }
            }
        }

        private ObjectValue newCaller(ServerCall<DynamicMessage, DynamicMessage> call) {
            ObjectValue caller = GrpcObjects.newObject(scheduler, "Caller");
            caller.set("instanceId", CALL_IDS.incrementAndGet());
            caller.set("remoteDetails", address("Remote", call.getAttributes().get(Grpc.TRANSPORT_ATTR_REMOTE_ADDR)));
            caller.set("local", address("Local", call.getAttributes().get(Grpc.TRANSPORT_ATTR_LOCAL_ADDR)));
            GrpcObjects.CALLERS.put(caller, new CallState(call, method.getOutputType()));
            return caller;
        }

        @SuppressWarnings("unchecked")
        private static MapValue<String, Object> address(String type, SocketAddress address) {
            MapValue<String, Object> record = ValueCreator.getValueCreator(GrpcObjects.MODULE).createRecordValue(type);
            if (address instanceof InetSocketAddress) {
                record.put("host", ((InetSocketAddress) address).getHostString());
                record.put("port", (long) ((InetSocketAddress) address).getPort());
            }
            return record;
        }

        private static BType paramType(AttachedFunction function, int index) {
            BType[] params = function.type.paramTypes;
            return index < params.length ? params[index] : null;
        }
    }
}
