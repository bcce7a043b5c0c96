/*
 * Builds a map-backed queue settings record and fills its defaults when it is constructed: durable
 * and exclusive false, autoDelete true, arguments null. The constructor passes the new map to
 * __init_ on a fresh Strand. __init_ either starts from state 0 or restores its locals from a
 * QueueConfiguration___init_Frame popped off the strand's frame stack. It pushes such a frame when
 * it leaves through the default branch.
 */
package ballerina.rabbitmq;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class QueueConfiguration extends MapValueImpl implements MapValue {
    /**
     * A cancelled strand throws a cancelled-future error before any default is written, so the map
     * is left without these entries.
     */
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        boolean rFlag = false;
        MapValue map = null;
        String retString19 = null;
        boolean rFlag1 = false;
        MapValue map1 = null;
        String retString20 = null;
        boolean rFlag2 = false;
        MapValue map2 = null;
        String retString21 = null;
        Object retBal16 = null;
        Object retBal17 = null;
        MapValue map3 = null;
        String retString22 = null;
        Object retBal18 = null;
        int state = 0;
        // A positive resumeIndex means a frame was saved earlier. Decrementing first makes the
        // index point at the top saved frame, which is read but left in the array.
        if (strand.resumeIndex > 0) {
            QueueConfiguration___init_Frame rFrame = (QueueConfiguration___init_Frame)strand.frames[--strand.resumeIndex];
            rFlag = rFrame._1;
            map = rFrame._2;
            retString19 = rFrame._3;
            rFlag1 = rFrame._4;
            map1 = rFrame._5;
            retString20 = rFrame._6;
            rFlag2 = rFrame._7;
            map2 = rFrame._8;
            retString21 = rFrame._9;
            retBal16 = rFrame._10;
            retBal17 = rFrame._11;
            map3 = rFrame._12;
            retString22 = rFrame._13;
            retBal18 = rFrame._14;
            state = rFrame.state;
        }
        Object retFunc15 = null;
        switch(state) {
        // State 0 writes the four defaults and falls through to cases 1 to 3, which only break.
        // Any other restored state reaches default.
        case 0:
            MapUtils.handleMapStore(this, "durable", false);
            MapUtils.handleMapStore(this, "exclusive", false);
            MapUtils.handleMapStore(this, "autoDelete", true);
            MapUtils.handleMapStore(this, "arguments", null);
        case 1:
        case 2:
        case 3:
            break;
        // Saves every local and the state into a new frame, stores it at resumeIndex and
        // increments the index, so the next call with this strand resumes at the same state.
        default:
            QueueConfiguration___init_Frame rFrame1000 = new QueueConfiguration___init_Frame();
            rFrame1000._1 = rFlag;
            rFrame1000._2 = map;
            rFrame1000._3 = retString19;
            rFrame1000._4 = rFlag1;
            rFrame1000._5 = map1;
            rFrame1000._6 = retString20;
            rFrame1000._7 = rFlag2;
            rFrame1000._8 = map2;
            rFrame1000._9 = retString21;
            rFrame1000._10 = retBal16;
            rFrame1000._11 = retBal17;
            rFrame1000._12 = map3;
            rFrame1000._13 = retString22;
            rFrame1000._14 = retBal18;
            rFrame1000.state = state;
            strand.frames[strand.resumeIndex++] = rFrame1000;
            return;
        }
    }

    public QueueConfiguration(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }
}
