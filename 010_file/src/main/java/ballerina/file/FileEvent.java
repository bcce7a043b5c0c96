/*
 * Builds a map-backed record value that runs its own initializer on a new strand at construction.
 * The initializer checks the strand for cancellation and restores the name local and state from a
 * saved FileEvent___init_Frame when the strand has one to resume. It then steps through states 0
 * to 3 without storing any entries, and parks a frame on the strand only for a state outside that
 * range.
 */
package ballerina.file;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class FileEvent extends MapValueImpl implements MapValue {


    public FileEvent(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }

    public void __init_(Strand strand) {
        FileEvent___init_Frame ___init_frames = null;
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand != null &&  strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        java.lang.Object name = null;
        int status = 0;
        if ((strand != null)) {
            if ((strand.resumeIndex > 0)) {
                ___init_frames = ((FileEvent___init_Frame) strand.frames[--strand.resumeIndex]);
                name = ((FileEvent___init_Frame) ___init_frames)._1;
                status = ___init_frames.state;
            }
        }
        // The loop exits once status reaches 3; from a fresh start it makes three passes, 0 to 1,
        // 1 to 2 and 2 to 3.
        while (((true) && (status != 3))) {
            switch (status) {
                case 0: 
                    status = 1;
                    break;
                case 1: 
                    status = 2;
                    break;
                case 2: 
                    status = 3;
                    break;
                default: 
                    // unknown state: park the frame for a later resume
                    FileEvent___init_Frame frame = new FileEvent___init_Frame();
                    frame._1 = name;
                    frame.state = status;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
            }
        }
    }


}
