package caltelin.jms;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class queue_receiver {

    /**
     * Panics unless the destination is a queue, as the Session natives name it ("queue"). Callers
     * ignore the result, so a wrong destination can only stop them by a panic.
     */
    public static void validateQueue(Strand $strand, ObjectValue destination, boolean destinationIsSet) {
        $strand.updateChannelDetails(new ChannelDetails[0]);
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (!"queue".equals(destination.get("destinationType"))) {
            MapValue detail = new JMSError(___init.$type$JMSError);
            MapUtils.handleMapStore(detail, "message", "Destination " + destination.get("destinationName")
                    + " is not a queue but a " + destination.get("destinationType"));
            throw BallerinaErrors.createError("{caltelin/jms}JMSError", detail);
        }
    }
}
