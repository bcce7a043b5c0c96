/*
 * Builds the listener's configuration record as a map and runs its initializer on a new strand at
 * construction to store two defaults: "path" as nil and "recursive" as false. The initializer
 * checks for cancellation and restores its locals and state from a ListenerConfig___init_Frame
 * when the strand has a frame to resume. It then advances through states 0 to 3 and pushes a frame
 * back only for a state outside that range.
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

public class ListenerConfig extends MapValueImpl implements MapValue {


    /**
     * The constructor runs the initializer on a strand built just for it, so when the run starts
     * from state 0 a new config map carries both defaults once construction completes.
     */
    public ListenerConfig(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }

    public void __init_(Strand strand) {
        ListenerConfig___init_Frame ___init_frames = null;
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand != null &&  strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        java.lang.Object path = null;
        java.lang.Object interval = null;
        MapValue afterInit = null;
        java.lang.String message = null;
        boolean isPanic = false;
        MapValue detail = null;
        java.lang.String errorValueString = null;
        java.lang.Object cause = null;
        int status = 0;
        if ((strand != null)) {
            if ((strand.resumeIndex > 0)) {
                // Restoring covers all eight locals, _1 path through _8 cause, plus the state to
                // resume at.
                ___init_frames = ((ListenerConfig___init_Frame) strand.frames[--strand.resumeIndex]);
                path = ((ListenerConfig___init_Frame) ___init_frames)._1;
                interval = ((ListenerConfig___init_Frame) ___init_frames)._2;
                afterInit = ((ListenerConfig___init_Frame) ___init_frames)._3;
                message = ((ListenerConfig___init_Frame) ___init_frames)._4;
                isPanic = ((ListenerConfig___init_Frame) ___init_frames)._5;
                detail = ((ListenerConfig___init_Frame) ___init_frames)._6;
                errorValueString = ((ListenerConfig___init_Frame) ___init_frames)._7;
                cause = ((ListenerConfig___init_Frame) ___init_frames)._8;
                status = ___init_frames.state;
            }
        }
        while (((true) && (status != 3))) {
            switch (status) {
                case 0: 
                    // Both defaults are written only in state 0, so a resume restored at state 1
                    // or 2 leaves any existing path and recursive entries as they are.
                    MapUtils.handleMapStore(((MapValue) this), "path", null);
                    MapUtils.handleMapStore(((MapValue) this), "recursive", false);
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
                    ListenerConfig___init_Frame frame = new ListenerConfig___init_Frame();
                    frame._1 = path;
                    frame._2 = interval;
                    frame._3 = afterInit;
                    frame._4 = message;
                    frame._5 = isPanic;
                    frame._6 = detail;
                    frame._7 = errorValueString;
                    frame._8 = cause;
                    frame.state = status;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
            }
        }
    }


}
