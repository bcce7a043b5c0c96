/*
 * Exposes a delimited text record reader to the Ballerina runtime. init hands the channel, field
 * separator, record separator and format to the native creator, while hasNext, getNext and close
 * delegate to native code with this object and the strand. __init fills in defaults for unsupplied
 * separators and format, then calls "init" through call. When the strand yields, it saves its
 * locals in a frame on strand.frames and restores them on re-entry. The fields rs, fs and
 * charChannel are reached by name through get and set.
 */
package ballerina.io;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.io.nativeimpl.CloseReadableRecordChannel;
import org.ballerinalang.stdlib.io.nativeimpl.CreateReadableDelimitedRecordChannel;
import org.ballerinalang.stdlib.io.nativeimpl.HasNextTextRecord;
import org.ballerinalang.stdlib.io.nativeimpl.NextTextRecord;

public class ReadableTextRecordChannel extends AbstractObjectValue implements ObjectValue {

    /**
     * Within this class these fields are read only by get and written only by set.
     */
    String rs;
    String fs;
    ObjectValue charChannel;
    /**
     * The supplied flags are dropped, because __init has already replaced any unsupplied separator
     * or format with its default.
     */
    public void init(Strand strand, org.ballerinalang.jvm.values.ObjectValue channel, boolean channelSupplied, java.lang.String fieldSeparator, boolean fieldSeparatorSupplied, java.lang.String recordSeparator, boolean recordSeparatorSupplied, java.lang.String format, boolean formatSupplied) {
        CreateReadableDelimitedRecordChannel.init(strand, this, channel, fieldSeparator, recordSeparator, format);
    }
    public boolean hasNext(Strand strand) {
        return HasNextTextRecord.hasNext(strand, this);
    }
    public java.lang.Object getNext(Strand strand) {
        return NextTextRecord.getNext(strand, this);
    }
    public Object close(Strand strand) {
        return CloseReadableRecordChannel.close(strand, this);
    }
    /**
     * This must run first so the native creator receives the channel. It can pause at the init
     * call and resume from the saved frame.
     */
    public void __init(Strand strand, org.ballerinalang.jvm.values.ObjectValue channel, boolean channelSupplied, java.lang.String fieldSeparator, boolean fieldSeparatorSupplied, java.lang.String recordSeparator, boolean recordSeparatorSupplied, java.lang.String format, boolean formatSupplied) {
    strand.updateChannelDetails(new ChannelDetails[0]);
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
    String fieldSeparatorDefault = null;
    String recordSeparatorDefault = null;
    String formatDefault = null;
    ObjectValue self = null;
    ObjectValue channelArg = null;
    String fieldSeparatorArg = null;
    String recordSeparatorArg = null;
    String formatArg = null;
    Object pending = null;
    Object pending2 = null;
    // State 0 is a fresh start; state 1 means the init call has been reached.
    int $__strand_state__ = 0;
    // restore the locals saved when the strand last yielded
    if (strand.resumeIndex > 0) {
        // Pops the top frame. Frame fields are numbered out of order, for example recordSeparator
        // comes from _4 and fieldSeparatorDefault from _3, matching the save block below.
        ReadableTextRecordChannel___initFrame frame = (ReadableTextRecordChannel___initFrame)strand.frames[--strand.resumeIndex];
        channel = frame._1;
        channelSupplied = frame._syn0;
        fieldSeparator = frame._2;
        fieldSeparatorSupplied = frame._syn1;
        recordSeparator = frame._4;
        recordSeparatorSupplied = frame._syn2;
        format = frame._6;
        formatSupplied = frame._syn3;
        fieldSeparatorDefault = frame._3;
        recordSeparatorDefault = frame._5;
        formatDefault = frame._7;
        self = frame._8;
        channelArg = frame._9;
        fieldSeparatorArg = frame._10;
        recordSeparatorArg = frame._11;
        formatArg = frame._12;
        pending = frame._13;
        pending2 = frame._14;
        $__strand_state__ = frame.state;
    }
    // Defaults are applied after any restore, so on resume an unsupplied value is recomputed from
    // the restored supplied flag. Both separators default to the empty string, and format defaults
    // to "default".
    if (!fieldSeparatorSupplied) {
        fieldSeparatorDefault = "";
        fieldSeparator = fieldSeparatorDefault;
    }
    if (!recordSeparatorSupplied) {
        recordSeparatorDefault = "";
        recordSeparator = recordSeparatorDefault;
    }
    if (!formatSupplied) {
        formatDefault = "default";
        format = formatDefault;
    }
    // Case 0 falls into case 1. A fresh call copies its arguments, while a call resumed in state 1
    // reuses the restored copies.
    switch ($__strand_state__) {
        case 0:
            self = this;
            channelArg = channel;
            fieldSeparatorArg = fieldSeparator;
            recordSeparatorArg = recordSeparator;
            formatArg = format;
            pending = null;
        case 1:
            $__strand_state__ = 1;
            // Eight slots: each of the four values is followed by true, since every default has
            // already been filled in.
            Object[] ballerina_internal$_arguments = new Object[8];
            ballerina_internal$_arguments[0] = channelArg;
            ballerina_internal$_arguments[1] = true;
            ballerina_internal$_arguments[2] = fieldSeparatorArg;
            ballerina_internal$_arguments[3] = true;
            ballerina_internal$_arguments[4] = recordSeparatorArg;
            ballerina_internal$_arguments[5] = true;
            ballerina_internal$_arguments[6] = formatArg;
            ballerina_internal$_arguments[7] = true;
            ((ObjectValue)self).call(strand, "init", ballerina_internal$_arguments);
            // A yield breaks out with state 1, so the frame below records it. Without a yield,
            // control falls through to return.
            if (strand.yield) {
                break;
            }
        // States 2 to 5 return without saving; any state outside 0 to 5 falls to the save.
        case 2:
        case 3:
        case 4:
        case 5:
            return;
        default:
            break;
    }
    // save the locals so the strand can resume here
    ReadableTextRecordChannel___initFrame frame = new ReadableTextRecordChannel___initFrame();
    // Writes each value to the same field the restore block reads, for example recordSeparator to
    // _4 and recordSeparatorDefault to _5. Changing one side without the other would swap values
    // on resume.
    frame._1 = channel;
    frame._syn0 = channelSupplied;
    frame._2 = fieldSeparator;
    frame._syn1 = fieldSeparatorSupplied;
    frame._4 = recordSeparator;
    frame._syn2 = recordSeparatorSupplied;
    frame._6 = format;
    frame._syn3 = formatSupplied;
    frame._3 = fieldSeparatorDefault;
    frame._5 = recordSeparatorDefault;
    frame._7 = formatDefault;
    frame._8 = self;
    frame._9 = channelArg;
    frame._10 = fieldSeparatorArg;
    frame._11 = recordSeparatorArg;
    frame._12 = formatArg;
    frame._13 = pending;
    frame._14 = pending2;
    frame.state = $__strand_state__;
    // The post-increment pushes the frame for the next __init on this strand to pop.
    strand.frames[strand.resumeIndex++] = frame;
    }
    /**
     * All three fields stay null until set is called for them.
     */
    public ReadableTextRecordChannel(BObjectType type) {
        super(type);
    }
    
    /**
     * Routes by method name. For getNext, close and hasNext, a set blockedOnExtern flag is cleared
     * and strand.returnValue is returned instead of repeating the native call; init returns null
     * in that case.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
        case "__init":
            // __init skips the blockedOnExtern check and unboxes the Boolean flags, so a null flag
            // throws NullPointerException.
            __init(strand, (org.ballerinalang.jvm.values.ObjectValue) args[0], (Boolean) args[1], (java.lang.String) args[2], (Boolean) args[3], (java.lang.String) args[4], (Boolean) args[5], (java.lang.String) args[6], (Boolean) args[7]);
            return null;
        case "getNext":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return getNext(strand);
        case "init":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return null;
            }
            init(strand, (org.ballerinalang.jvm.values.ObjectValue) args[0], (Boolean) args[1], (java.lang.String) args[2], (Boolean) args[3], (java.lang.String) args[4], (Boolean) args[5], (java.lang.String) args[6], (Boolean) args[7]);
            return null;
        case "close":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return close(strand);
        case "hasNext":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return hasNext(strand);
        default:
            throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
    
    /**
     * Returns the field whose name matches; any other name throws BLangRuntimeException.
     */
    @Override
    public Object get(String name) {
        switch (name) {
        case "charChannel":
            return charChannel;
        case "fs":
            return fs;
        case "rs":
            return rs;
        default:
            throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
    
    /**
     * checkFieldUpdate runs before the switch, so its checks apply even to names that then throw.
     */
    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
        case "charChannel":
            // Each cast throws ClassCastException if value has a different type.
            charChannel = (ObjectValue) value;
            return;
        case "fs":
            fs = (java.lang.String) value;
            return;
        case "rs":
            rs = (java.lang.String) value;
            return;
        default:
            throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
