package ballerina.http;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The functions the auth handlers share: reading the Authorization header, building their error,
 * and the map of a response that an outbound provider's inspect reads.
 */
public class auth_utils {

    /**
     * The key of the response's status code in the map of createResponseHeaderMap.
     */
    public static final String STATUS_CODE = "STATUS_CODE";

    /**
     * The value of the request's Authorization header (nil when it has none).
     */
    public static String extractAuthorizationHeaderValue(Strand strand, ObjectValue request, boolean requestGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        return (String) request.call(strand, "getHeader", new Object[]{"Authorization", true});
    }

    /**
     * An AuthenticationError with the message, and the cause when one is given.
     */
    public static ErrorValue prepareError(Strand strand, String message, boolean messageGiven, Object cause,
            boolean causeGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        return Client.error(strand, ___init.$type$AuthenticationError, "{ballerina/http}AuthenticationError", message,
                causeGiven ? cause : null);
    }

    /**
     * A map of each header of the response (name to value) and, under STATUS_CODE, its status
     * code.
     */
    public static MapValue createResponseHeaderMap(Strand strand, ObjectValue response, boolean responseGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue headerMap = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAnydata));
        ArrayValue names = (ArrayValue) response.call(strand, "getHeaderNames", new Object[0]);
        for (Object name : names.getValues()) {
            MapUtils.handleMapStore(headerMap, (String) name,
                    response.call(strand, "getHeader", new Object[]{name, true}));
        }
        MapUtils.handleMapStore(headerMap, STATUS_CODE, response.get("statusCode"));
        return headerMap;
    }
}
