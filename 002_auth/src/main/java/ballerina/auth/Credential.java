/*
 * Builds a map value of the given type and runs its init routine on a new strand at construction.
 * The routine first updates channel details and throws if the strand is cancelled. Then, when
 * resumeIndex is above zero, it pops its saved Credential___init_Frame to restore its state.
 * States 0 to 3 return immediately, and any other state is pushed back onto the strand's frames.
 */
package ballerina.auth;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class Credential extends MapValueImpl implements MapValue {
    
    public void __init_(Strand strand){
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {throw BallerinaErrors.createCancelledFutureError();}

        Object __deadcode__ = null;
        int __state__ = 0;
        if (strand.resumeIndex > 0) {
            // Pops the top frame; the cast throws ClassCastException if that frame was pushed by a
            // different routine.
            Credential___init_Frame frame = (Credential___init_Frame) strand.frames[--strand.resumeIndex];
            __deadcode__ = frame._1;
            __state__ = frame.state;
        }
        Object __returnval__ = null;

        while (true) {
            switch (__state__) {
                case 0:
                case 1:
                case 2:
                case 3:
                    return;

                // Any other state: save the frame so the strand can resume here.
                default:
                    Credential___init_Frame frame = new Credential___init_Frame();
                    frame._1 = __deadcode__;
                    frame.state = __state__;
                    strand.frames[strand.resumeIndex++] = frame;

                    return;
            }
        }
    }

    public Credential(BType type) {
        super(type);
        Scheduler sch = new Scheduler(4, false);
        __init_(new Strand(sch));
    }

}
