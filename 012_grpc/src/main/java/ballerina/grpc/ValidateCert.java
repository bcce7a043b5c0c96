/*
 * Builds a map value with enable, cacheSize and cacheValidityPeriod fields, and its constructor
 * runs __init_ once on a new strand. __init_ checks for cancellation first. When
 * strand.resumeIndex is positive, it restores its locals and state from the top
 * ValidateCert___init_Frame. It then switches on that state: only state 0 stores fields, states 1
 * to 3 end without storing anything, and any other state pushes a new frame and returns.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Record value for certificate validation settings. Construction stores enable as false and both
 * cacheSize and cacheValidityPeriod as zero.
 */
public class ValidateCert extends MapValueImpl implements MapValue {
    public void __init_(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[0]);

        // A cancelled strand stops here with an error, before any field is stored.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        boolean flag1 = false;
        MapValue map1 = null;
        String key1 = null;
        long number1 = 0L;
        MapValue map2 = null;
        String key2 = null;
        long number2 = 0L;
        MapValue map3 = null;
        String key3 = null;
        Object value1 = null;
        int state = 0;

        // Resume from a saved frame if this strand was suspended
        if (strand.resumeIndex > 0) {
            // resumeIndex is decremented before indexing, so with resumeIndex 1 the frame at slot
            // 0 is popped.
            ValidateCert___init_Frame frame = (ValidateCert___init_Frame) strand.frames[--strand.resumeIndex];

            flag1 = frame._1;
            map1 = frame._2;
            key1 = frame._3;
            number1 = frame._4;
            map2 = frame._5;
            key2 = frame._6;
            number2 = frame._7;
            map3 = frame._8;
            key3 = frame._9;
            value1 = frame._10;

            state = frame.state;
        }

        Object ret = null;
        switch (state) {
            // State 0 falls through cases 1 and 2 and leaves the switch at the break in case 2.
            case 0:
                {
                    MapUtils.handleMapStore(this, "enable", false);
                    MapUtils.handleMapStore(this, "cacheSize", 0L);
                    MapUtils.handleMapStore(this, "cacheValidityPeriod", 0L);
                    Object unusedValue = null;
                    int step = 0;
                }
            case 1:
                {
                    int step = 1;
                }
            case 2:
                {
                    int step = 2;
                    break;
                }
            case 3:
                break;
            // Any state outside 0 to 3, such as 4, keeps the locals in a frame instead of storing
            // fields.
            default:
                {
                    // Save locals so the strand can resume later
                    ValidateCert___init_Frame frame = new ValidateCert___init_Frame();
                    frame._1 = flag1;
                    frame._2 = map1;
                    frame._3 = key1;
                    frame._4 = number1;
                    frame._5 = map2;
                    frame._6 = key2;
                    frame._7 = number2;
                    frame._8 = map3;
                    frame._9 = key3;
                    frame._10 = value1;
                    frame.state = state;
                    // Stores at resumeIndex and then increments it, the reverse of the pop above,
                    // so a later call finds this frame.
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }

        int step = 3;
    }

    public ValidateCert(BType type) {
        super(type);

        __init_(new Strand(new Scheduler(4, false)));
    }
}
