/*
 * Builds a map value of the given type and, during construction, runs its init routine on a
 * freshly made strand. The routine pops its own Detail___init_Frame when the strand is resuming,
 * returns for states 0 to 3, and for any other state pushes a new frame at resumeIndex and
 * advances it.
 */
package ballerina.auth;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class Detail extends MapValueImpl implements MapValue {
    
    public void __init_(Strand strand){
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {throw BallerinaErrors.createCancelledFutureError();}

        Object __deadcode__ = null;
        int __state__ = 0;
        if (strand.resumeIndex > 0) {
            Detail___init_Frame frame = (Detail___init_Frame) strand.frames[--strand.resumeIndex];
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
                    Detail___init_Frame frame = new Detail___init_Frame();
                    frame._1 = __deadcode__;
                    frame.state = __state__;
                    strand.frames[strand.resumeIndex++] = frame;

                    return;
            }
        }
    }

    public Detail(BType type) {
        super(type);
        Scheduler sch = new Scheduler(4, false);
        // Each construction makes its own scheduler and strand rather than sharing one.
        __init_(new Strand(sch));
    }

}
