/*
 * Defines a map record whose construction seeds the entries "count" and "interval" with 0L. The
 * constructor hands the BType to MapValueImpl, then runs __init_ on a new Strand backed by a new
 * Scheduler(4, false). __init_ follows the resumable pattern: it restores an
 * _anonType_0___init_Frame from strand.frames on re-entry and pushes one for a state outside 0 to
 * 3.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class _anonType_0 extends MapValueImpl implements MapValue {

    /**
     * Only case 0 writes anything. It stores both fields as long zero and falls through to the
     * break, so a run with a restored state of 1 to 3 leaves the map untouched.
     */
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long num1 = 0L;
        MapValue mapValue2 = null;
        String str3 = null;
        long num4 = 0L;
        MapValue mapValue5 = null;
        String str6 = null;
        Object obj7 = null;
        int state = 0;

        // Resuming logic.
        if (strand.resumeIndex > 0) {
            _anonType_0___init_Frame frame = (_anonType_0___init_Frame) strand.frames[--strand.resumeIndex];
            num1 = frame._1;
            mapValue2 = frame._2;
            str3 = frame._3;
            num4 = frame._4;
            mapValue5 = frame._5;
            str6 = frame._6;
            obj7 = frame._7;
            state = frame.state;
        }

        int i = -1;
        switch (state) {
            case 0:
                MapUtils.handleMapStore(this, "count", 0L);
                MapUtils.handleMapStore(this, "interval", 0L);
                i = 0;
            case 1:
                i = 1;
            case 2:
                i = 2;
                break;
            case 3:
                break;
            default: {
                _anonType_0___init_Frame frame = new _anonType_0___init_Frame();
                frame._1 = num1;
                frame._2 = mapValue2;
                frame._3 = str3;
                frame._4 = num4;
                frame._5 = mapValue5;
                frame._6 = str6;
                frame._7 = obj7;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
        i = 3;
    }

    public _anonType_0(BType type) {
        // super must run first so the map exists before __init_ stores into this.
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }

}
