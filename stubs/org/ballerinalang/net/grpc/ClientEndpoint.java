// Stand-in's client part of the gRPC natives (org.ballerinalang.net.grpc.nativeimpl.clientendpoint and
// .streamingclient): a Client's target, stub descriptor and calls, on grpc-java channels of its pool.
package org.ballerinalang.net.grpc;

import java.net.URI;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.DynamicMessage;

import io.grpc.CallOptions;
import io.grpc.ClientCall;
import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.StatusException;
import io.grpc.StatusRuntimeException;
import io.grpc.netty.shaded.io.grpc.netty.NettyChannelBuilder;

import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * A Client's endpoint: the url's host and port (plain text, http), its configuration and pool,
 * and the descriptor its stub was made with. A method is named {@code <package>.<service>/<method>}
 * and typed by that descriptor. A blocking call waits up to the configuration's timeoutMillis. The
 * replies of a non-blocking or streaming call go to the listener service's onMessage(reply[,
 * headers]), then onComplete() or onError(error).
 */
public final class ClientEndpoint {
    private final String target;
    private final MapValue<?, ?> config;
    private final ConnectionPool pool;
    private volatile FileDescriptor descriptor;

    /** A streaming call behind a StreamingClient: its requests are messages of the input type. */
    public static final class Stream {
        public final ClientCall<DynamicMessage, DynamicMessage> call;
        public final Descriptors.Descriptor input;

        public Stream(ClientCall<DynamicMessage, DynamicMessage> call, Descriptors.Descriptor input) {
            this.call = call;
            this.input = input;
        }
    }

    private ClientEndpoint(String target, MapValue<?, ?> config, ConnectionPool pool) {
        this.target = target;
        this.config = config;
        this.pool = pool;
    }

    public static ClientEndpoint of(String url, MapValue<?, ?> config, MapValue<?, ?> poolConfig) {
        URI uri = URI.create(url);
        // This stub accepts only an http url with no secureSocket and throws for anything else,
        // unlike the Ballerina gRPC client, which can also connect over TLS to an https url
        // configured through secureSocket.
        if (!"http".equals(uri.getScheme()) || config.get("secureSocket") != null) {
            throw new IllegalArgumentException(url + ": this client connects in plain text (http) only");
        }
        if (config.get("proxy") != null) {
            throw new IllegalArgumentException("proxy: this client connects directly only");
        }
        if (uri.getHost() == null) {
            throw new IllegalArgumentException(url + ": no host");
        }
        int port = uri.getPort() == -1 ? 80 : uri.getPort();
        return new ClientEndpoint(uri.getHost() + ":" + port, config, ConnectionPool.of(poolConfig));
    }

    public void initStub(String descriptorKey, MapValue<?, ?> descriptorMap) throws Exception {
        descriptor = MessageUtils.fileDescriptor(descriptorKey, descriptorMap);
    }

    public Descriptors.MethodDescriptor method(String methodId) throws StatusException {
        FileDescriptor file = descriptor;
        if (file == null) {
            throw Status.INTERNAL.withDescription("the client's stub is not initialized").asException();
        }
        int slash = methodId.lastIndexOf('/');
        if (slash > 0) {
            for (Descriptors.ServiceDescriptor service : file.getServices()) {
                if (service.getFullName().equals(methodId.substring(0, slash))) {
                    Descriptors.MethodDescriptor method = service.findMethodByName(methodId.substring(slash + 1));
                    if (method != null) {
                        return method;
                    }
                }
            }
        }
        throw Status.INTERNAL.withDescription("no method " + methodId + " in the stub's descriptor").asException();
    }

    /** Starts a call on a connection of the pool, which the call gives back when it closes. */
    public ClientCall<DynamicMessage, DynamicMessage> start(Descriptors.MethodDescriptor method, Object headers,
            boolean withDeadline, ClientCall.Listener<DynamicMessage> listener) throws StatusException {
        Metadata metadata = GrpcObjects.metadata(headers);
        ConnectionPool.Connection connection = pool.acquire(target,
                () -> NettyChannelBuilder.forTarget(target).usePlaintext().build());
        CallOptions options = CallOptions.DEFAULT;
        long timeout = (Long) config.get("timeoutMillis");
        if (withDeadline && timeout > 0) {
            options = options.withDeadlineAfter(timeout, TimeUnit.MILLISECONDS);
        }
        ClientCall<DynamicMessage, DynamicMessage> call = connection.channel.newCall(MessageUtils.method(method),
                options);
        call.start(new ClientCall.Listener<>() {
            @Override
            public void onHeaders(Metadata headers) {
                listener.onHeaders(headers);
            }

            @Override
            public void onMessage(DynamicMessage message) {
                listener.onMessage(message);
                call.request(1);
            }

            @Override
            public void onClose(Status status, Metadata trailers) {
                pool.release(connection);
                listener.onClose(status, trailers);
            }
        }, metadata);
        call.request(1);
        return call;
    }

    /** Sends the request and waits for the reply: [reply, response headers and trailers]. */
    public ArrayValue blockingCall(Scheduler scheduler, String methodId, Object payload, Object headers)
            throws Exception {
        Descriptors.MethodDescriptor method = method(methodId);
        DynamicMessage request = MessageUtils.toMessage(payload, method.getInputType());
        CountDownLatch closed = new CountDownLatch(1);
        Object[] result = new Object[4];
        ClientCall<DynamicMessage, DynamicMessage> call = start(method, headers, true, new ClientCall.Listener<>() {
            @Override
            public void onHeaders(Metadata metadata) {
                result[0] = metadata;
            }

            @Override
            public void onMessage(DynamicMessage message) {
                result[1] = message;
            }

            @Override
            public void onClose(Status status, Metadata trailers) {
                result[2] = status;
                result[3] = trailers;
                closed.countDown();
            }
        });
        call.sendMessage(request);
        call.halfClose();
        closed.await();
        Status status = (Status) result[2];
        if (!status.isOk()) {
            throw status.asException((Metadata) result[3]);
        }
        if (result[1] == null) {
            throw Status.INTERNAL.withDescription("the call ended without a reply").asException();
        }
        ArrayValue tuple = new ArrayValue(new BArrayType(BTypes.typeAny, -1), -1);
        tuple.add(0, MessageUtils.toValue((DynamicMessage) result[1], null));
        tuple.add(1, GrpcObjects.newHeaders(scheduler, result[0] != null ? (Metadata) result[0] : new Metadata(),
                (Metadata) result[3]));
        return tuple;
    }

    /** Starts a call whose replies go to the listener service, as they come. */
    public ClientCall<DynamicMessage, DynamicMessage> callTo(Scheduler scheduler, Descriptors.MethodDescriptor method,
            ObjectValue service, Object headers) throws StatusException {
        AttachedFunction onMessage = GrpcObjects.resource(service, "onMessage");
        AttachedFunction onComplete = GrpcObjects.resource(service, "onComplete");
        AttachedFunction onError = GrpcObjects.resource(service, "onError");
        return start(method, headers, false, new ClientCall.Listener<>() {
            private Metadata responseHeaders = new Metadata();

            @Override
            public void onHeaders(Metadata metadata) {
                responseHeaders = metadata;
            }

            @Override
            public void onMessage(DynamicMessage message) {
                if (onMessage != null) {
                    GrpcObjects.callResource(scheduler, service, onMessage, 1, MessageUtils.toValue(message,
                            onMessage.type.paramTypes.length > 0 ? onMessage.type.paramTypes[0] : null),
                            GrpcObjects.newHeaders(scheduler, responseHeaders));
                }
            }

            @Override
            public void onClose(Status status, Metadata trailers) {
                // a call the client ended with an error (StreamingClient.sendError) reports that error
                if (status.getCode() == Status.Code.CANCELLED && status.getCause() instanceof StatusRuntimeException) {
                    status = ((StatusRuntimeException) status.getCause()).getStatus();
                }
                if (status.isOk() && onComplete != null) {
                    GrpcObjects.callResource(scheduler, service, onComplete, 0);
                } else if (!status.isOk() && onError != null) {
                    GrpcObjects.callResource(scheduler, service, onError, 1, GrpcObjects.error(status));
                }
            }
        });
    }
}
