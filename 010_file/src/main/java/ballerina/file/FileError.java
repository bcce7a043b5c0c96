/*
 * Builds a map-backed record value that runs its own initializer on a new strand when constructed,
 * so the map starts with a "message" entry set to the empty string. The initializer is a resumable
 * state machine. It first checks the strand for cancellation. It then either starts at state 0 or
 * pops a saved FileError___init_Frame to restore its locals and state. It walks states 0 to 3 and
 * pushes a frame back onto the strand only when it meets a state it does not handle.
 */
package ballerina.file;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class FileError extends MapValueImpl implements MapValue {


    /**
     * The constructor hands the initializer a Strand built just for this call on a Scheduler
     * created with (4, false), so the default entry is stored before construction finishes.
     */
    public FileError(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }

    public void __init_(Strand strand) {
        FileError___init_Frame ___init_frames = null;
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand != null &&  strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        java.lang.String message = null;
        MapValue detail = null;
        java.lang.String errorValueString = null;
        java.lang.Object cause = null;
        int status = 0;
        if ((strand != null)) {
            if ((strand.resumeIndex > 0)) {
                ___init_frames = ((FileError___init_Frame) strand.frames[--strand.resumeIndex]);
                message = ((FileError___init_Frame) ___init_frames)._1;
                detail = ((FileError___init_Frame) ___init_frames)._2;
                errorValueString = ((FileError___init_Frame) ___init_frames)._3;
                cause = ((FileError___init_Frame) ___init_frames)._4;
                status = ___init_frames.state;
            }
        }
        // Each pass advances status by one, and reaching 3 ends the loop. Only a restored frame
        // holding a state other than 0 to 3 can reach the parking branch.
        while (((true) && (status != 3))) {
            switch (status) {
                case 0: 
                    // Only state 0 writes the default, so a resume restored at state 1 or 2 leaves
                    // any existing "message" entry untouched.
                    MapUtils.handleMapStore(((MapValue) this), "message", "");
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
                    FileError___init_Frame frame = new FileError___init_Frame();
                    frame._1 = message;
                    frame._2 = detail;
                    frame._3 = errorValueString;
                    frame._4 = cause;
                    frame.state = status;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
            }
        }
    }


}
