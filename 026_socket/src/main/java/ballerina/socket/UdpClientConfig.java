/*
 * Builds the default UDP client configuration map: constructing one runs __init_, which stores
 * readTimeout as the long 300000 through MapUtils.handleMapStore. __init_ follows the same
 * resumable pattern as the client's init, restoring locals from a UdpClientConfig___init_Frame
 * when resuming and pushing one for any unlisted state.
 */
package ballerina.socket;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * UDP client configurations.
 */
public class UdpClientConfig extends MapValueImpl implements MapValue {
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long number = 0;
        MapValue map = null;
        String label = null;
        Object object = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            UdpClientConfig___init_Frame frame = (UdpClientConfig___init_Frame) strand.frames[--strand.resumeIndex];
            number = frame._1;
            map = frame._2;
            label = frame._3;
            object = frame._4;
            state = frame.state;
        }
        Object unused = null;
        switch (state) {
            case 0:
                // Case 0 falls through to the exit cases, so a fresh run stores this single
                // default and returns.
                MapUtils.handleMapStore(this, "readTimeout", 300000L);
            case 1:
            case 2:
                break;
            case 3:
                break;
            default: {
                UdpClientConfig___init_Frame frame = new UdpClientConfig___init_Frame();
                frame._1 = number;
                frame._2 = map;
                frame._3 = label;
                frame._4 = object;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }

    public UdpClientConfig(BType type) {
        super(type);
        // Each config gets its own new Scheduler and Strand, so its init never reads or pushes
        // frames on the caller's strand.
        Strand __init__Strand = new Strand(new Scheduler(4, false));
        __init_(__init__Strand);
    }
}
