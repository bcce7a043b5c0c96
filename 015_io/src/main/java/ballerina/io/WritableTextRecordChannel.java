/*
 * Backs a Ballerina object whose init, write and close methods each hand this object to a native
 * io routine. __init is the resumable constructor body: it fills defaults for unset arguments and
 * then runs init through the by-name dispatcher call. When that call yields, __init saves its
 * locals in a WritableTextRecordChannel___initFrame on strand.frames, and on re-entry it pops the
 * frame and resumes at the saved state. get and set expose the three fields by name.
 */
package ballerina.io;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.io.nativeimpl.CloseWritableRecordChannel;
import org.ballerinalang.stdlib.io.nativeimpl.CreateWritableDelimitedRecordChannel;
import org.ballerinalang.stdlib.io.nativeimpl.WriteTextRecord;

public class WritableTextRecordChannel extends AbstractObjectValue implements ObjectValue{
    /**
     * These fields are read and written through get and set by these exact names; no method shown
     * here assigns them directly.
     */
    ObjectValue characterChannel;
    String rs;
    String fs;

    /**
     * Passes only the values on to CreateWritableDelimitedRecordChannel.init, not the *Set flags;
     * __init reaches this with every flag true once defaults are filled.
     */
    public void init(Strand strand, ObjectValue characterChannel, boolean characterChannelSet, String rs, boolean rsSet, String fs, boolean fsSet, String option, boolean optionSet) {

        CreateWritableDelimitedRecordChannel.init(strand, this, characterChannel, rs, fs, option);
    }

    /**
     * call returns strand.returnValue instead of calling this again when strand.blockedOnExtern is
     * set.
     */
    public Object write(Strand strand, ArrayValue records, boolean recordsSet) {

        return WriteTextRecord.write(strand, this, records);
    }

    public Object close(Strand strand) {

        return CloseWritableRecordChannel.close(strand, this);
    }

    public void __init(Strand strand, ObjectValue characterChannel, boolean characterChannelSet, String rs, boolean rsSet, String fs, boolean fsSet, String option, boolean optionSet) {

        // Cancellation is checked before any restore, so a cancelled strand throws without popping
        // its saved frame.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String frame_rs = null;
        String frame_fs = null;
        String frame_option = null;
        ObjectValue frame_self = null;
        ObjectValue frame_characterChannel = null;
        String frame_rs2 = null;
        String frame_fs2 = null;
        String frame_option2 = null;
        Object frame_done = null;
        Object frame_return = null;
        int state = 0;
        // Restore locals when resuming after a yield.
        if (strand.resumeIndex > 0) {
            // Frames form a stack: the save below pushes with resumeIndex++ and this pops with
            // --resumeIndex, so frames come off in reverse push order.
            WritableTextRecordChannel___initFrame parent_frame = (WritableTextRecordChannel___initFrame) strand.frames[--strand.resumeIndex];
            characterChannel = parent_frame._1;
            characterChannelSet = parent_frame._syn0;
            rs = parent_frame._2;
            rsSet = parent_frame._syn1;
            fs = parent_frame._4;
            fsSet = parent_frame._syn2;
            option = parent_frame._6;
            optionSet = parent_frame._syn3;
            frame_rs = parent_frame._3;
            frame_fs = parent_frame._5;
            frame_option = parent_frame._7;
            frame_self = parent_frame._8;
            frame_characterChannel = parent_frame._9;
            frame_rs2 = parent_frame._10;
            frame_fs2 = parent_frame._11;
            frame_option2 = parent_frame._12;
            frame_done = parent_frame._13;
            frame_return = parent_frame._14;
            state = parent_frame.state;
        }
        Object call_one = null;
        // Defaults are applied after any restore, so on a resumed pass the restored *Set flag
        // decides again; rs and fs default to an empty string and option to "default".
        if(!rsSet) {
            frame_rs = "";
            rs = frame_rs;
        }
        if(!fsSet) {
            frame_fs = "";
            fs = frame_fs;
        }
        if(!optionSet) {
            frame_option = "default";
            option = frame_option;
        }
        switch (state) {
            case 0:
                // Only state 0 copies the arguments into the frame slots; a resumed pass uses the
                // restored copies.
                frame_self = this;
                frame_characterChannel = characterChannel;
                frame_rs2 = rs;
                frame_fs2 = fs;
                frame_option2 = option;
                frame_done = null;
            // State becomes 1 before the call, so a yield inside it saves state 1 and the resumed
            // pass repeats this call.
            case 1:
                // self.init(characterChannel, rs, fs, option)
                state = 1;
                // Every flag is true because defaults are already in place; on a repeated call, if
                // strand.blockedOnExtern is set, call clears it and returns without running init
                // again.
                frame_self.call(strand, "init", new Object[]{frame_characterChannel, true, frame_rs2, true, frame_fs2, true, frame_option2, true});
                // A yield breaks out to the frame save below; otherwise execution falls through to
                // case 2 and returns.
                if (strand.yield) {
                    break;
                }
                call_one = null;
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            default:
                break;
        }
        // Save the frame so the call can be resumed.
        WritableTextRecordChannel___initFrame function_frame = new WritableTextRecordChannel___initFrame();
        function_frame._1 = characterChannel;
        function_frame._syn0 = characterChannelSet;
        function_frame._2 = rs;
        function_frame._syn1 = rsSet;
        function_frame._4 = fs;
        function_frame._syn2 = fsSet;
        function_frame._6 = option;
        function_frame._syn3 = optionSet;
        function_frame._3 = frame_rs;
        function_frame._5 = frame_fs;
        function_frame._7 = frame_option;
        function_frame._8 = frame_self;
        function_frame._9 = frame_characterChannel;
        function_frame._10 = frame_rs2;
        function_frame._11 = frame_fs2;
        function_frame._12 = frame_option2;
        function_frame._13 = frame_done;
        function_frame._14 = frame_return;
        function_frame.state = state;
        strand.frames[strand.resumeIndex++] = function_frame;
    }

    public WritableTextRecordChannel(BObjectType type) {
        super(type);
    }

    /**
     * Unboxes each Boolean argument into the matching *Set flag. For init, write and close, a set
     * strand.blockedOnExtern is cleared and strand.returnValue (null for init) is returned without
     * calling again; __init has no such check. Unknown names throw BLangRuntimeException.
     */
    public Object call(Strand strand, String name, Object[] args) {
        switch(name) {
            case "__init":
                __init(strand, (ObjectValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3], (String) args[4], (Boolean) args[5], (String) args[6], (Boolean) args[7]);
                return null;
            case "init":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                init(strand, (ObjectValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3], (String) args[4], (Boolean) args[5], (String) args[6], (Boolean) args[7]);
                return null;
            case "close":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return close(strand);
            case "write":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return write(strand, (ArrayValue) args[0], (Boolean) args[1]);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    /**
     * option is not kept as a field, so asking for it throws like any unknown name.
     */
    public Object get(String name) {
        switch(name) {
            case "rs":
                return rs;
            case "fs":
                return fs;
            case "characterChannel":
                return characterChannel;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    /**
     * checkFieldUpdate runs before the switch, so if it throws no field changes; a non-null value
     * of the wrong type fails the cast with ClassCastException.
     */
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch(name) {
            case "rs":
                rs = (String) value;
                return;
            case "fs":
                fs = (String) value;
                return;
            case "characterChannel":
                characterChannel = (ObjectValue) value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
