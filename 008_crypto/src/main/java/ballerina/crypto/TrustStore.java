/*
 * TrustStore is a map value that gets empty-string defaults for "path" and "password" when its
 * constructor runs __init_ on a fresh strand. __init_ checks cancellation and restores six
 * registers, a saved value and the state from any pending frame. Its switch writes the defaults on
 * state 0 only and finishes at state 3. Otherwise it saves all of them again and returns.
 */
package ballerina.crypto;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class TrustStore extends MapValueImpl implements MapValue {
    public void __init_(Strand _strand) { 
        _strand.updateChannelDetails(new ChannelDetails[] {});
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String reg0 = null;
        MapValue reg1 = null;
        String reg2 = null;
        String reg3 = null;
        MapValue reg4 = null;
        String reg5 = null;
        Object saved = null;
        int state = 0;
        // Resume from the frame saved when the strand was suspended
        if (_strand.resumeIndex > 0) {
            // Popping with the pre-decrement takes the top frame. The _1 to _7 reads must match
            // the field writes in the default branch one for one.
            TrustStore___init_Frame val = ((TrustStore___init_Frame) _strand.frames[--_strand.resumeIndex]);
            reg0 = val._1;
            reg1 = val._2;
            reg2 = val._3;
            reg3 = val._4;
            reg4 = val._5;
            reg5 = val._6;
            saved = val._7;
            state = val.state;
        }
        Object reg6 = null;
        switch (state) {
            case 0:
                // These stores happen only from state 0, so a resume at state 1 or 2 skips them.
                MapUtils.handleMapStore(this, "path", "");
                MapUtils.handleMapStore(this, "password", "");
                state = 0;
            case 1:
                state = 1;
            case 2:
                state = 2;
                break;
            case 3:
                break;
            default:
                TrustStore___init_Frame val = new TrustStore___init_Frame();
                val._1 = reg0;
                val._2 = reg1;
                val._3 = reg2;
                val._4 = reg3;
                val._5 = reg4;
                val._6 = reg5;
                val._7 = saved;
                val.state = state;
                _strand.frames[_strand.resumeIndex++] = val;
                return;
        };
        state = 3;
    }
    
    public TrustStore(BType type) {
        super(type);
        // super(type) has already built the map, so the stores made by __init_ land on this
        // instance.
        this.__init_(new Strand(new Scheduler(4, false)));
    }
}
