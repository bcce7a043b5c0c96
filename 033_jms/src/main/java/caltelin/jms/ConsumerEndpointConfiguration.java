/*
 * A map value that fills in its own defaults as soon as it is constructed. The constructor runs
 * __init_ on a newly made strand and scheduler, and __init_ stores entries for the session and
 * identifier keys. __init_ follows the same resumable pattern as the object methods. It restores
 * from a saved frame when resumeIndex is positive and pushes one for a state outside 0 to 3.
 */
package caltelin.jms;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class ConsumerEndpointConfiguration extends MapValueImpl implements MapValue{
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        Object _1 = null;
        Object _2 = null;
        MapValue _3 = null;
        String _4 = null;
        String _5 = null;
        MapValue _6 = null;
        String _7 = null;
        Object _8 = null;
        int _state = 0;
        if (strand.resumeIndex > 0) {
        ConsumerEndpointConfiguration___init_Frame _frame = (ConsumerEndpointConfiguration___init_Frame) strand.frames[--strand.resumeIndex];
            _1 = _frame._1;
            _2 = _frame._2;
            _3 = _frame._3;
            _4 = _frame._4;
            _5 = _frame._5;
            _6 = _frame._6;
            _7 = _frame._7;
            _8 = _frame._8;
            _state = _frame.state;
        }
        
        switch (_state) {
            // Defaults are written only in state 0; a resumed state 1 to 3 falls to the break
            // without storing them.
            case 0:
                // Default field values
                MapUtils.handleMapStore(this, "session", null);
                MapUtils.handleMapStore(this, "identifier", "");
            case 3:
            case 2:
            case 1:
            break;
            default: {
                ConsumerEndpointConfiguration___init_Frame _frame = new ConsumerEndpointConfiguration___init_Frame();
                _frame._1 = _1;
                _frame._2 = _2;
                _frame._3 = _3;
                _frame._4 = _4;
                _frame._5 = _5;
                _frame._6 = _6;
                _frame._7 = _7;
                _frame._8 = _8;
                _frame.state = _state;
                strand.frames[strand.resumeIndex++] = _frame;
                return;
            }
        }
    }
    public ConsumerEndpointConfiguration(BType type) {
        super(type);
        // A new strand is built here, so __init_ runs on its own frame stack rather than on any
        // caller's strand.
        Strand strand = new Strand(new Scheduler(4, false));
        __init_(strand);
    }
}
