package ballerina.reflect;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ChannelDetails;

/**
 * Module entry for ballerina/reflect, with only the init and start functions that the compiler
 * backend's init calls. The module has no types, variables or functions of its own, so both return
 * at once.
 */
public class ___init {

    public static void ballerina_reflect__init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
    }

    public static void ballerina_reflect__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
    }
}
