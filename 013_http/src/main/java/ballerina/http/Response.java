/*
 * Holds what Client.response copied from a JDK reply: the status code, the first value of each
 * header and the raw body bytes. The getters read these directly, decoding the body as UTF-8 text
 * or parsing it as JSON, with parse failures returned as a ClientError. call routes method names
 * to them, and get and set expose only statusCode.
 */
package ballerina.http;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.io.nativeimpl.JsonValues;

/**
 * A response a Client received: its status code, its headers (names matched without regard to
 * case, the first value of each) and its body.
 */
public class Response extends AbstractObjectValue implements ObjectValue {

    /**
     * Set by Client.response from the reply; can also be written by name through set.
     */
    long statusCode;
    final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /**
     * Starts as an empty array, so a Response never filled by Client gives "" as text.
     */
    byte[] payload = new byte[0];

    public Response(BObjectType type) {
        super(type);
    }

    public void __init(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
    }

    public ArrayValue getHeaderNames(Strand strand) {
        // Names come in case-insensitive sorted order, as the TreeMap keeps its keys.
        return new ArrayValue(headers.keySet().toArray(new String[0]));
    }

    /**
     * The value of the header, or nil when the response has none.
     */
    public Object getHeader(Strand strand, String name, boolean nameGiven) {
        // Only the first value received for the name is kept, so a repeated header yields just
        // that one.
        return headers.get(name);
    }

    /**
     * The body as a json value, or a ClientError when it is not JSON.
     */
    public Object getJsonPayload(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        try {
            // The bytes are decoded as UTF-8 first; an empty body is parsed as empty text.
            return JsonValues.parse(new String(payload, StandardCharsets.UTF_8));
        } catch (ErrorValue e) {
            return Client.clientError(strand, "Error occurred while retrieving the json payload from the response", e);
        } catch (IOException e) {
            return Client.clientError(strand,
                    "Error occurred while retrieving the json payload from the response: " + e.getMessage(), null);
        }
    }

    /**
     * The body as UTF-8 text.
     */
    public Object getTextPayload(Strand strand) {
        // Bytes that are not valid UTF-8 come out as the replacement character rather than
        // failing.
        return new String(payload, StandardCharsets.UTF_8);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                __init(strand);
                return null;
            case "getHeaderNames":
                return getHeaderNames(strand);
            case "getHeader":
                return getHeader(strand, (String) args[0], (Boolean) args[1]);
            case "getJsonPayload":
                return getJsonPayload(strand);
            case "getTextPayload":
                return getTextPayload(strand);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "statusCode":
                // Returned boxed as a Long.
                return statusCode;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "statusCode":
                // anyToInt converts the value to a long before it is stored.
                this.statusCode = TypeChecker.anyToInt(value);
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
