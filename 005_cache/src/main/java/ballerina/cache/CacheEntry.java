/*
 * Creates the CacheEntry records that Cache.put fills with a value and lastAccessedTime and that
 * Cache.get refreshes; the constructor runs __init_ once on a new strand of its own. __init_ pops
 * a saved frame when the strand is resuming, returns at once for states 0 to 3, and otherwise
 * pushes a frame holding that state and value back.
 */
package ballerina.cache;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Record value of CacheEntry: a cached value and the time (epoch ms) it was last put or read.
 * Its initializer stores no default.
 */
public class CacheEntry extends MapValueImpl implements MapValue {

    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object frameValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pre-decrementing reads the top saved frame: with resumeIndex 1 it reads frames[0]
            // and leaves resumeIndex at 0.
            CacheEntry___init_Frame frame = (CacheEntry___init_Frame) strand.frames[--strand.resumeIndex];
            frameValue = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
            default:
                CacheEntry___init_Frame frame = new CacheEntry___init_Frame();
                frame._1 = frameValue;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }

    public CacheEntry(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }
}
