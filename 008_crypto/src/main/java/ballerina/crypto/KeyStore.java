/*
 * KeyStore is a map value. Its constructor runs __init_ on a new strand, and __init_ puts
 * empty-string defaults under "path" and "password". It checks for cancellation and, if the strand
 * holds a frame, restores six registers, a saved value and the state. The switch writes the
 * defaults only from state 0 and ends at state 3. Any other state saves everything back and
 * returns.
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

public class KeyStore extends MapValueImpl implements MapValue {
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
            // Fields _1 to _6 restore reg0 to reg5 and _7 restores saved. The default branch
            // writes them back in the same order, so both mappings must change together.
            KeyStore___init_Frame val = ((KeyStore___init_Frame) _strand.frames[--_strand.resumeIndex]);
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
                // Only state 0 writes these keys. A strand resumed at state 1 or 2 leaves whatever
                // the map already holds.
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
                KeyStore___init_Frame val = new KeyStore___init_Frame();
                val._1 = reg0;
                val._2 = reg1;
                val._3 = reg2;
                val._4 = reg3;
                val._5 = reg4;
                val._6 = reg5;
                val._7 = saved;
                val.state = state;
                // Pushing at the current resumeIndex and incrementing undoes the pop, leaving the
                // index where it was on entry.
                _strand.frames[_strand.resumeIndex++] = val;
                return;
        };
        state = 3;
    }
    
    public KeyStore(BType type) {
        super(type);
        this.__init_(new Strand(new Scheduler(4, false)));
    }
}
