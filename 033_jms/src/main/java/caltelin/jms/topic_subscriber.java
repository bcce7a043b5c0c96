package caltelin.jms;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class topic_subscriber {

    /**
     * Panics unless the destination is a topic, as the Session natives name it ("topic"). Callers
     * ignore the result, so a wrong destination can only stop them by a panic.
     */
    public static void validateTopic(Strand $strand, ObjectValue destination, boolean destinationIsSet) {
        $strand.updateChannelDetails(new ChannelDetails[0]);
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (!"topic".equals(destination.get("destinationType"))) {
            MapValue detail = new JMSError(___init.$type$JMSError);
            MapUtils.handleMapStore(detail, "message", "Destination " + destination.get("destinationName")
                    + " is not a topic but a " + destination.get("destinationType"));
            throw BallerinaErrors.createError("{caltelin/jms}JMSError", detail);
        }
    }
}
