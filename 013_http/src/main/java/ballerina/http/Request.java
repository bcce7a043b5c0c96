/*
 * Collects the headers and body that Client.post sends. Headers live in a case-insensitive TreeMap
 * with one value per name, so setHeader replaces any earlier value whatever its case; the body is
 * kept as UTF-8 bytes set by the payload methods, which also write Content-Type. call routes the
 * runtime's method names to these methods, while get and set expose no fields.
 */
package ballerina.http;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.builtin.jsonlib.ToString;

/**
 * An outgoing HTTP request: its headers (names matched without regard to case, one value each)
 * and its body, which a Client sends.
 */
public class Request extends AbstractObjectValue implements ObjectValue {

    /**
     * A TreeMap with this comparator treats "content-type" and "Content-Type" as one key and keeps
     * the first spelling used.
     */
    final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /**
     * Null until a payload is set, in which case Client sends an empty body.
     */
    byte[] payload;

    public Request(BObjectType type) {
        super(type);
    }

    public void __init(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
    }

    /**
     * Matching ignores case, so hasHeader("content-type") is true after setTextPayload.
     */
    public boolean hasHeader(Strand strand, String name, boolean nameGiven) {
        return headers.containsKey(name);
    }

    /**
     * The value of the header, or nil when the request has none.
     */
    public Object getHeader(Strand strand, String name, boolean nameGiven) {
        return headers.get(name);
    }

    /**
     * Sets the header to this one value, replacing any it had.
     */
    public void setHeader(Strand strand, String name, boolean nameGiven, String value, boolean valueGiven) {
        // Called after a payload method, this replaces the Content-Type it wrote; a payload method
        // called later replaces this one.
        headers.put(name, value);
    }

    /**
     * The JSON text of the value becomes the body, with the given content type or
     * "application/json".
     */
    public void setJsonPayload(Strand strand, Object payload, boolean payloadGiven, Object contentType,
            boolean contentTypeGiven) {
        // Only this payload method checks for cancellation, before converting the value.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The JSON text comes from the json library's ToString of the value.
        String text = ToString.toString(strand, payload);
        // A contentType passed as nil falls back to the default just as an omitted one does; a
        // non-string one fails the cast.
        setPayload(text, contentTypeGiven && contentType != null ? (String) contentType : "application/json");
    }

    /**
     * The text (UTF-8) becomes the body, with the given content type or "text/plain".
     */
    public void setTextPayload(Strand strand, String payload, boolean payloadGiven, Object contentType,
            boolean contentTypeGiven) {
        setPayload(payload, contentTypeGiven && contentType != null ? (String) contentType : "text/plain");
    }

    private void setPayload(String text, String contentType) {
        // Encoded as UTF-8, so "é" becomes two bytes; the array replaces any earlier body.
        this.payload = text.getBytes(StandardCharsets.UTF_8);
        headers.put("Content-Type", contentType);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Each method's arguments come as value and given-flag pairs in parameter order; an
        // unknown name throws BLangRuntimeException.
        switch (name) {
            case "__init":
                __init(strand);
                return null;
            case "hasHeader":
                return hasHeader(strand, (String) args[0], (Boolean) args[1]);
            case "getHeader":
                return getHeader(strand, (String) args[0], (Boolean) args[1]);
            case "setHeader":
                setHeader(strand, (String) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;
            case "setJsonPayload":
                setJsonPayload(strand, args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
                return null;
            case "setTextPayload":
                setTextPayload(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
                return null;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String name) {
        // No fields are readable by name, so every get throws.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
