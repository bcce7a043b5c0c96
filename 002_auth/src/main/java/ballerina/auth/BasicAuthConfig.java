/*
 * Builds a map value of the given type and runs its init routine on a new strand from the
 * constructor. The routine is a resumable state machine: it restores its state from the strand's
 * frame stack when resumeIndex is above zero. It returns at once for states 0 to 3, and otherwise
 * pushes a BasicAuthConfig___init_Frame so the strand can resume it.
 */
package ballerina.auth;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class BasicAuthConfig extends MapValueImpl implements MapValue {
    
    public void __init_(Strand strand){
        strand.updateChannelDetails(new ChannelDetails[0]);
        // The cancel check comes before any frame is popped, so a cancelled strand leaves its
        // saved frame in place.
        if (strand.cancel) {throw BallerinaErrors.createCancelledFutureError();}

        Object __deadcode__ = null;
        int __state__ = 0;
        if (strand.resumeIndex > 0) {
            BasicAuthConfig___init_Frame frame = (BasicAuthConfig___init_Frame) strand.frames[--strand.resumeIndex];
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
                    BasicAuthConfig___init_Frame frame = new BasicAuthConfig___init_Frame();
                    frame._1 = __deadcode__;
                    frame.state = __state__;
                    strand.frames[strand.resumeIndex++] = frame;

                    return;
            }
        }
    }

    public BasicAuthConfig(BType type) {
        super(type);
        Scheduler sch = new Scheduler(4, false);
        __init_(new Strand(sch));
    }

}
