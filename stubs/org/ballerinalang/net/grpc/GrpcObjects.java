// Stand-in's shared part of the gRPC natives (org.ballerinalang.net.grpc.nativeimpl.*): the grpc-java
// objects behind the module's objects, its errors and headers, and calls into services.
package org.ballerinalang.net.grpc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.StatusException;
import io.grpc.StatusRuntimeException;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * The module's objects have no slot for their grpc-java objects, so these are kept here, keyed by
 * the module object. An error of the module has the reason {@code {ballerina/grpc}<status code>}
 * (e.g. {@code {ballerina/grpc}UNIMPLEMENTED}) and a detail with the status's message.
 */
public final class GrpcObjects {
    public static final String MODULE = "ballerina/grpc";

    /** Header names (in lower case, as HTTP/2 sends them) to their values, in order. */
    public static final Map<ObjectValue, Map<String, List<String>>> HEADERS =
            Collections.synchronizedMap(new WeakHashMap<>());
    public static final Map<ObjectValue, ServerEndpoint> LISTENERS = Collections.synchronizedMap(new WeakHashMap<>());
    public static final Map<ObjectValue, ClientEndpoint> CLIENTS = Collections.synchronizedMap(new WeakHashMap<>());
    /** A Caller's call on the server. */
    public static final Map<ObjectValue, ServerEndpoint.CallState> CALLERS =
            Collections.synchronizedMap(new WeakHashMap<>());
    /** A StreamingClient's call. */
    public static final Map<ObjectValue, ClientEndpoint.Stream> STREAMS =
            Collections.synchronizedMap(new WeakHashMap<>());

    private GrpcObjects() {
    }

    public static ErrorValue error(Status status) {
        String message = status.getDescription();
        if (message == null) {
            message = status.getCause() != null ? status.getCause().toString() : status.getCode().name();
        }
        return BallerinaErrors.createError("{" + MODULE + "}" + status.getCode().name(), message);
    }

    /** A failure's status as an error; a failure that has none is INTERNAL. */
    public static ErrorValue error(Throwable e) {
        if (e instanceof ErrorValue) {
            return (ErrorValue) e;
        } else if (e instanceof StatusException || e instanceof StatusRuntimeException) {
            return error(Status.fromThrowable(e));
        }
        return error(Status.INTERNAL.withDescription(e.getMessage() != null ? e.getMessage() : e.toString()));
    }

    public static ObjectValue newObject(Scheduler scheduler, String type) {
        return ValueCreator.getValueCreator(MODULE).createObjectValue(type, scheduler, null, null, new Object[0]);
    }

    public static Map<String, List<String>> headers(ObjectValue headers) {
        synchronized (HEADERS) {
            return HEADERS.computeIfAbsent(headers, h -> new LinkedHashMap<>());
        }
    }

    /** The entries of a Headers object (or none for nil) as gRPC metadata. */
    public static Metadata metadata(Object headers) {
        Metadata metadata = new Metadata();
        if (headers instanceof ObjectValue) {
            Map<String, List<String>> entries = headers((ObjectValue) headers);
            synchronized (entries) {
                for (Map.Entry<String, List<String>> entry : entries.entrySet()) {
                    Metadata.Key<String> key = Metadata.Key.of(entry.getKey(), Metadata.ASCII_STRING_MARSHALLER);
                    for (String value : entry.getValue()) {
                        metadata.put(key, value);
                    }
                }
            }
        }
        return metadata;
    }

    /** A new Headers object with the text entries of the metadata (binary ones are left out). */
    public static ObjectValue newHeaders(Scheduler scheduler, Metadata... metadata) {
        ObjectValue headers = newObject(scheduler, "Headers");
        Map<String, List<String>> entries = headers(headers);
        for (Metadata part : metadata) {
            for (String name : part.keys()) {
                if (name.endsWith(Metadata.BINARY_HEADER_SUFFIX)) {
                    continue;
                }
                Iterable<String> values = part.getAll(Metadata.Key.of(name, Metadata.ASCII_STRING_MARSHALLER));
                if (values != null) {
                    for (String value : values) {
                        entries.computeIfAbsent(name, n -> new ArrayList<>()).add(value);
                    }
                }
            }
        }
        return headers;
    }

    public static AttachedFunction resource(ObjectValue service, String name) {
        for (AttachedFunction function : service.getType().getAttachedFunctions()) {
            if (function.getName().equals(name)) {
                return function;
            }
        }
        return null;
    }

    /**
     * Runs the service's resource on a strand of the scheduler with the arguments (each followed
     * by its flag), the optional ones only as far as the resource takes them, and waits for it to
     * end. A panic is printed and given back.
     */
    public static Throwable callResource(Scheduler scheduler, ObjectValue service, AttachedFunction resource,
            int required, Object... args) {
        int count = Math.max(required, Math.min(args.length, resource.type.paramTypes.length));
        Object[] params = new Object[1 + 2 * count];
        for (int i = 0; i < count; i++) {
            params[1 + 2 * i] = args[i];
            params[2 + 2 * i] = true;
        }
        Object[] callArgs = new Object[params.length - 1];
        FutureValue done = scheduler.scheduleConsumer(params, new FPValue<Object[], Object>(
                (FPValue.ArgsFunction) p -> {
                    System.arraycopy(p, 1, callArgs, 0, callArgs.length);
                    return service.call((Strand) p[0], resource.getName(), callArgs);
                }, null), null);
        try {
            done.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return e;
        }
        if (done.panic != null) {
            done.panic.printStackTrace();
        }
        return done.panic;
    }
}
