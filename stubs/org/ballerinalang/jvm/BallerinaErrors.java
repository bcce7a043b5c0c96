// Stand-in for the runtime's BallerinaErrors, written from its callers in this repository.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Builds error values.
 */
public class BallerinaErrors {

    public static ErrorValue createCancelledFutureError() {
        return createError("{ballerina}FutureCancelled", "future is cancelled");
    }

    public static ErrorValue createError(String reason, Object details) {
        return new ErrorValue(BTypes.typeError, reason, details);
    }

    /** An error whose detail is a map holding {@code message}. */
    public static ErrorValue createError(String reason, String message) {
        MapValue<String, Object> details = new MapValueImpl<>(new BMapType(BTypes.typeAnydata));
        details.put("message", message);
        return createError(reason, (Object) details);
    }
}
