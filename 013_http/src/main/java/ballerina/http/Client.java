/*
 * Sends POST requests to a base URL on the JDK's HttpClient and turns the outcome into the
 * module's Response or ClientError values. __init must run first, because it stores url and config
 * and builds the HttpClient that every post reuses. post copies a Request's headers and body into
 * a JDK request, resends it after transport failures as retryConfig allows, and wraps the reply
 * with response. Errors go through clientError and error, which put the message and any cause into
 * a Detail record.
 */
package ballerina.http;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import ballerina.utils.built_in_methods;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * An HTTP client of one base URL, on the JDK's HTTP client (HTTP/1.1). A request waits at most
 * the configuration's timeoutMillis for its response (0 or less: no limit); one that gets no
 * response (the connection fails or times out) is sent again up to retryConfig.count times,
 * retryConfig.interval milliseconds apart, and then gives a ClientError.
 */
public class Client extends AbstractObjectValue implements ObjectValue {

    String url;
    /**
     * Read again on every post, so a later change to timeoutMillis or retryConfig affects
     * per-request timeouts and retries, but not the connect timeout already fixed in connection.
     */
    MapValue config;
    private HttpClient connection;

    public Client(BObjectType type) {
        super(type);
    }

    /**
     * Keeps the URL and the configuration (a default ClientEndpointConfig when none is given).
     */
    public void __init(Strand strand, String url, boolean urlGiven, MapValue config, boolean configGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // A config passed as nil is treated like one not given, so the Client gets the 60000 ms
        // default.
        if (!configGiven || config == null) {
            config = new ClientEndpointConfig(___init.$type$ClientEndpointConfig);
        }
        set("url", url);
        set("config", config);
        HttpClient.Builder builder = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1);
        // Only a positive value is set, because connectTimeout rejects a zero or negative
        // Duration; 0 leaves the connect without a limit.
        long timeoutMillis = timeoutMillis();
        if (timeoutMillis > 0) {
            builder.connectTimeout(Duration.ofMillis(timeoutMillis));
        }
        connection = builder.build();
    }

    private long timeoutMillis() {
        Object timeout = config.get("timeoutMillis");
        // A missing timeoutMillis key counts as 0, meaning no limit; otherwise the value is
        // converted to an integer.
        return timeout == null ? 0 : TypeChecker.anyToInt(timeout);
    }

    /**
     * POSTs the request's headers and body to the URL followed by the path, and gives the
     * Response, or a ClientError when none came.
     */
    public Object post(Strand strand, String path, boolean pathGiven, ObjectValue message, boolean messageGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // message must be a Request, since the headers and payload are read from its fields.
        Request request = (Request) message;
        String target = url + path;
        HttpRequest.Builder builder;
        try {
            // URI.create, newBuilder and header throw IllegalArgumentException for a malformed
            // URI, a scheme other than http or https, or a header the JDK does not allow; catching
            // it returns a ClientError instead of throwing.
            builder = HttpRequest.newBuilder(URI.create(target));
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        } catch (IllegalArgumentException e) {
            return clientError(strand, "Invalid request to " + target + ": " + e.getMessage(), null);
        }
        builder.POST(request.payload == null ? HttpRequest.BodyPublishers.noBody()
                : HttpRequest.BodyPublishers.ofByteArray(request.payload));
        // The per-request timeout covers waiting for the response; like connectTimeout it must be
        // positive to be set.
        long timeoutMillis = timeoutMillis();
        if (timeoutMillis > 0) {
            builder.timeout(Duration.ofMillis(timeoutMillis));
        }
        MapValue retryConfig = (MapValue) config.get("retryConfig");
        // No retryConfig means count 0, so the request is sent once.
        long count = retryConfig == null ? 0 : TypeChecker.anyToInt(retryConfig.get("count"));
        long interval = retryConfig == null ? 0 : TypeChecker.anyToInt(retryConfig.get("interval"));
        // Attempt 0 is the first send; with count 2 and interval 500, failures at attempts 0 and 1
        // each wait 500 ms, and a failure at attempt 2 returns the ClientError, after three sends
        // in all.
        for (long attempt = 0; ; attempt++) {
            try {
                // Any status code, 4xx or 5xx too, is returned as a Response; only an IOException,
                // which includes the HttpTimeoutException of an elapsed timeout, leads to a retry.
                return response(connection.send(builder.build(), HttpResponse.BodyHandlers.ofByteArray()));
            } catch (IOException e) {
                if (attempt >= count) {
                    String reason = e.getMessage() == null ? e.getClass().getSimpleName() : e.getMessage();
                    return clientError(strand, "Failed to send the request to " + target + ": " + reason, null);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return clientError(strand, "Interrupted while sending the request to " + target, null);
            }
            try {
                // An interval of 0 resends at once; a negative one makes Thread.sleep throw
                // IllegalArgumentException.
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return clientError(strand, "Interrupted while sending the request to " + target, null);
            }
        }
    }

    private static Response response(HttpResponse<byte[]> received) {
        Response response = new Response((BObjectType) ___init.$type$Response);
        response.statusCode = received.statusCode();
        // Only the first value of each name is kept and names with no values are skipped; names
        // differing only in case share one entry, the later replacing the earlier.
        for (Map.Entry<String, List<String>> header : received.headers().map().entrySet()) {
            if (!header.getValue().isEmpty()) {
                response.headers.put(header.getKey(), header.getValue().get(0));
            }
        }
        response.payload = received.body();
        return response;
    }

    static ErrorValue clientError(Strand strand, String message, Object cause) {
        return error(strand, ___init.$type$ClientError, "{ballerina/http}ClientError", message, cause);
    }

    /**
     * An error of the type with the message, and the cause when one is given, in a frozen copy of
     * its Detail record.
     */
    static ErrorValue error(Strand strand, BType type, String reason, String message, Object cause) {
        MapValue detail = new Detail(___init.$type$Detail);
        MapUtils.handleMapStore(detail, "message", message);
        // A cause that is not an ErrorValue, nil included, is left out of the detail.
        if (cause instanceof ErrorValue) {
            MapUtils.handleMapStore(detail, "cause", cause);
        }
        Object frozenDetail = built_in_methods.freeze(strand, built_in_methods.clone(strand, detail, true), true);
        return new ErrorValue(type, reason, frozenDetail);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Arguments arrive as value and given-flag pairs in parameter order; an unknown name
        // throws BLangRuntimeException.
        switch (name) {
            case "__init":
                __init(strand, (String) args[0], (Boolean) args[1], (MapValue) args[2], (Boolean) args[3]);
                return null;
            case "post":
                return post(strand, (String) args[0], (Boolean) args[1], (ObjectValue) args[2], (Boolean) args[3]);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "url":
                return url;
            case "config":
                return config;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "url":
                this.url = (String) value;
                return;
            case "config":
                this.config = (MapValue) value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
