/*
 * Implements a runtime object whose call dispatch exposes two void methods, onTrigger and __init,
 * and no fields. onTrigger calls commons.cleanupTransactions on the current strand and turns the
 * outcome into a normal return or a thrown error. If that call yields, onTrigger copies its locals
 * and state into a scheduleTimer__service_0_onTriggerFrame pushed onto strand.frames, and it pops
 * that frame on the next entry to resume. __init follows the same save-and-restore protocol with
 * its own frame class but does no work. Frames come off in reverse order of pushing, which the
 * decrement of resumeIndex before reading and its increment after writing preserve.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class scheduleTimer__service_0 extends AbstractObjectValue implements ObjectValue {

    public scheduleTimer__service_0(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String methodName, Object[] args) {
        // Matches by exact method name, and args is never read since neither method takes
        // parameters. Both known methods return null because they are void, and any other name,
        // field names included, throws BLangRuntimeException.
        switch (methodName) {
        case "onTrigger": onTrigger(strand);
            return null;
        case "__init": __init(strand);
            return null;
        default: throw new BLangRuntimeException("No such field or method: " + methodName);
        }
    }

    @Override
    public Object get(String fieldName) {
        // This object has no fields, so every lookup throws.
        switch (fieldName) {
        default: throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs before the switch, so its checks come first, and any name that
        // gets past it still throws because no field exists.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
        default: throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    public void onTrigger(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops here, before any frame is popped or any work is done.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        Object local1 = null;
        Object local2 = null;
        Object local3 = null;
        Object local4 = null;
        boolean savedFlag0 = false;
        Object local5 = null;
        Object local6 = null;
        Object local7 = null;
        boolean savedFlag1 = false;
        Object local8 = null;
        ErrorValue local9 = null;
        ErrorValue local10 = null;
        Object local11 = null;
        ErrorValue local12 = null;
        Object local13 = null;
        Object local14 = null;
        int state0 = 0;
        // A positive resumeIndex means an earlier run yielded and left its frame on top of
        // strand.frames. The pre-decrement pops that frame, and the restored state0 picks the case
        // to re-enter. The cast assumes the top frame belongs to this method, and any other frame
        // type throws ClassCastException.
        if (strand.resumeIndex > 0) {
            scheduleTimer__service_0_onTriggerFrame frame = (scheduleTimer__service_0_onTriggerFrame) strand.frames[--strand.resumeIndex];
            // Locals are read from slot _1 onward, and slot _0 is never read or written in this
            // method.
            result = frame._1;
            local1 = frame._2;
            local2 = frame._3;
            local3 = frame._4;
            local4 = frame._5;
            savedFlag0 = frame._6;
            local5 = frame._7;
            local6 = frame._8;
            local7 = frame._9;
            savedFlag1 = frame._10;
            local8 = frame._11;
            local9 = frame._12;
            local10 = frame._13;
            local11 = frame._14;
            local12 = frame._15;
            local13 = frame._16;
            local14 = frame._17;
            state0 = frame.state;
        }
        // Cases fall through on purpose. Starting from state 0, control runs into case 1, then 2
        // and 3, then 6 and 7, then 10 and 11.
        switch (state0) {
        case 0:

        case 1:
            // state0 is set before the call, so a frame saved on yield resumes at case 1 and calls
            // cleanupTransactions again.
            state0 = 1;
            local2 = commons.cleanupTransactions(strand);
            // On a yield, break leaves the switch and reaches the frame-saving code below instead
            // of returning.
            if (strand.yield) {
                break;
            }
            local1 = local2;
            // Example: a null result sets savedFlag0 to true, and case 3 returns. An error value
            // leaves savedFlag0 false, sets savedFlag1 to true, and case 7 throws that error.
            savedFlag0 = TypeChecker.isEqual(local1, null);
        case 2:

        case 3:
            if (savedFlag0) {
                result = local1;
                return;
            }
            // A result that is neither null nor an error falls through to case 11, which returns
            // and discards the value.
            savedFlag1 = TypeChecker.checkIsType(local1, BTypes.typeError);
        case 6:

        case 7:
            if (savedFlag1) {
                local12 = (ErrorValue) local1;
                throw local12;
            }
        case 10:

        case 11:
            return;
        case 4:

        case 5:
            return;
        case 8:

        case 9:
            throw local12;
        case 12:

        case 13:

        case 14:

        case 15:
            return;
        // An unexpected restored state lands here and, like a yield, goes to the save below, so
        // the frame is pushed back with that same state.
        default:
            break;
        }
        // Yielded or unknown state: save the locals so the strand can resume here
        scheduleTimer__service_0_onTriggerFrame frame = new scheduleTimer__service_0_onTriggerFrame();
        // Every local is stored, flags and state0 included, so the resumed call sees exactly the
        // values it held when it yielded.
        frame._1 = result;
        frame._2 = local1;
        frame._3 = local2;
        frame._4 = local3;
        frame._5 = local4;
        frame._6 = savedFlag0;
        frame._7 = local5;
        frame._8 = local6;
        frame._9 = local7;
        frame._10 = savedFlag1;
        frame._11 = local8;
        frame._12 = local9;
        frame._13 = local10;
        frame._14 = local11;
        frame._15 = local12;
        frame._16 = local13;
        frame._17 = local14;
        frame.state = state0;
        // The post-increment writes to the same slot the restore step pops from, which keeps the
        // stack balanced. strand.frames needs a free entry at resumeIndex, or the array store
        // throws ArrayIndexOutOfBoundsException.
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Does no work of its own. From state 0 it falls through to case 2, breaks, and returns
     * normally.
     */
    public void __init(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state0 = 0;
        if (strand.resumeIndex > 0) {
            scheduleTimer__service_0___initFrame frame = (scheduleTimer__service_0___initFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state0 = frame.state;
        }
        // States 0 through 3 break out, so only a restored state outside that range reaches
        // default, which pushes a fresh frame and returns.
        switch (state0) {
        case 0:

        case 1:

        case 2:
            break;
        case 3:
            break;
        default:
            scheduleTimer__service_0___initFrame frame = new scheduleTimer__service_0___initFrame();
            frame._1 = result;
            frame.state = state0;
            strand.frames[strand.resumeIndex++] = frame;
            return;
        }
    }

}
