/*
 * Builds a WritableTextRecordChannel over a given character channel, choosing its separators and
 * format from the field separator, and forwards write and close to it. __init stores the record
 * channel in dc only after the record channel's own __init has completed, and write and close
 * return () while dc holds no record channel. Every method follows the same Strand protocol: a
 * nested call that sets strand.yield makes the method push a frame of its locals and state onto
 * strand.frames. The next call on that strand pops that frame and resumes at the saved state.
 */
package ballerina.io;

import java.util.LinkedHashSet;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * `io:WritableCSVChannel` writes comma, tab or colon separated records through a text record
 * channel over the character channel, kept in dc.
 */
public class WritableCSVChannel extends AbstractObjectValue implements ObjectValue {

    /**
     * A WritableTextRecordChannel, or () before __init has run.
     */
    Object dc;

    /**
     * The separator picks the record format as in ReadableCSVChannel. The text record channel
     * takes the record separator before the field separator.
     */
    public void __init(Strand strand, ObjectValue charChannel, boolean charChannelSupplied, Object fs, boolean fsSupplied) {
        // A cancelled strand throws here, before a parked frame is popped.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object fsDefault = null;
        String fsLiteral = null;
        Object separator = null;
        String comma = null;
        boolean isComma = false;
        String tab = null;
        boolean isTab = false;
        ObjectValue self = null;
        ObjectValue recordChannel = null;
        ObjectValue channelArg = null;
        String format = null;
        String rsArg = null;
        String fsArg = null;
        Object initResult = null;
        int state = 0;
        // restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // This method's frame is on top of any frame pushed by the record channel's __init, so
            // it is popped first, and state 1 then re-enters that __init to pop its own.
            WritableCSVChannel___initFrame frame = (WritableCSVChannel___initFrame) strand.frames[--strand.resumeIndex];
            charChannel = frame._1;
            charChannelSupplied = frame._syn0;
            fs = frame._2;
            fsSupplied = frame._syn1;
            fsDefault = frame._3;
            fsLiteral = frame._4;
            separator = frame._5;
            comma = frame._6;
            isComma = frame._7;
            tab = frame._8;
            isTab = frame._9;
            self = frame._10;
            recordChannel = frame._11;
            channelArg = frame._12;
            format = frame._13;
            rsArg = frame._14;
            fsArg = frame._15;
            initResult = frame._16;
            state = frame.state;
        }
        // The separator defaults to ",".
        if (!fsSupplied) {
            fsLiteral = ",";
            // The default "," is cast to the union of the three one-value types ",", "\t" and ":",
            // the only separators this type admits.
            fsDefault = TypeChecker.checkCast(fsLiteral, new BUnionType(new BType[]{
                    new BFiniteType("$anonType$3", new LinkedHashSet<Object>() {{ add(","); }}),
                    new BFiniteType("$anonType$4", new LinkedHashSet<Object>() {{ add("\t"); }}),
                    new BFiniteType("$anonType$5", new LinkedHashSet<Object>() {{ add(":"); }})}));
            fs = fsDefault;
        }
        OUTER:
        while (true) {
            switch (state) {
                case 0:
                    self = this;
                    channelArg = charChannel;
                    separator = fs;
                    comma = ",";
                    // TypeChecker.isEqual compares the separator by value. For "\t", isComma is
                    // false and isTab is true, so the format becomes "tdf".
                    isComma = TypeChecker.isEqual(separator, comma);
                    tab = "\t";
                    isTab = TypeChecker.isEqual(separator, tab);
                    if (isComma) {
                        // For "," and for "\t", both separators are passed empty, and only the
                        // format name differs.
                        rsArg = "";
                        fsArg = "";
                        format = "csv";
                    } else if (isTab) {
                        rsArg = "";
                        fsArg = "";
                        format = "tdf";
                    } else {
                        // Any separator other than "," or "\t", such as ":", gets "\n" as record
                        // separator, ":" as field separator and the format "default".
                        rsArg = "\n";
                        fsArg = ":";
                        format = "default";
                    }
                    // The record channel is created in state 0 but set up in state 1, so a yield
                    // during its __init does not create a second one.
                    recordChannel = new WritableTextRecordChannel((BObjectType) ___init.$type$WritableTextRecordChannel);
                    state = 1;
                    break;
                case 1:
                    // The order is channel, record separator, field separator, format, each
                    // followed by true as its supplied flag.
                    initResult = recordChannel.call(strand, "__init",
                            new Object[]{channelArg, true, rsArg, true, fsArg, true, format, true});
                    if (strand.yield) {
                        break OUTER;
                    }
                    // dc is set only after the record channel's __init returns without yielding.
                    self.set("dc", recordChannel);
                    return;
                case 2:
                case 3:
                    // States 2 and 3 end the call without doing any work.
                    return;
                default:
                    break OUTER;
            }
        }
        // suspended or unknown state: park the frame for a later resume
        WritableCSVChannel___initFrame frame = new WritableCSVChannel___initFrame();
        frame._1 = charChannel;
        frame._syn0 = charChannelSupplied;
        frame._2 = fs;
        frame._syn1 = fsSupplied;
        frame._3 = fsDefault;
        frame._4 = fsLiteral;
        frame._5 = separator;
        frame._6 = comma;
        frame._7 = isComma;
        frame._8 = tab;
        frame._9 = isTab;
        frame._10 = self;
        frame._11 = recordChannel;
        frame._12 = channelArg;
        frame._13 = format;
        frame._14 = rsArg;
        frame._15 = fsArg;
        frame._16 = initResult;
        frame.state = state;
        // The frame goes into the slot at resumeIndex and the index is then increased, placing it
        // above the callee's frame.
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Writes one record; () or an IOError, and () when there is no record channel.
     */
    public Object write(Strand strand, ArrayValue csvRecord, boolean csvRecordSupplied) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        Object dcValue = null;
        Object callResult = null;
        ObjectValue recordChannel = null;
        boolean isChannel = false;
        ArrayValue recordArg = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            WritableCSVChannel_writeFrame frame = (WritableCSVChannel_writeFrame) strand.frames[--strand.resumeIndex];
            csvRecord = frame._1;
            csvRecordSupplied = frame._syn0;
            result = frame._0;
            dcValue = frame._2;
            callResult = frame._3;
            recordChannel = frame._5;
            isChannel = frame._9;
            recordArg = frame._20;
            state = frame.state;
        }
        OUTER:
        while (true) {
            switch (state) {
                case 0:
                    dcValue = this.dc;
                    // Both () before __init and any value that is not a text record channel fail
                    // this check, and write returns ().
                    isChannel = TypeChecker.checkIsType(dcValue, ___init.$type$WritableTextRecordChannel);
                    if (!isChannel) {
                        result = null;
                        return result;
                    }
                    recordChannel = (ObjectValue) dcValue;
                    // The record is copied into a local that goes into the frame, so a resumed
                    // call writes the same record.
                    recordArg = csvRecord;
                    state = 1;
                    break;
                case 1:
                    // The record is passed with true as its supplied flag. If the record channel
                    // yields, the state stays at 1, so a resume repeats only this write.
                    callResult = recordChannel.call(strand, "write", new Object[]{recordArg, true});
                    if (strand.yield) {
                        break OUTER;
                    }
                    result = callResult;
                    return result;
                default:
                    break OUTER;
            }
        }
        WritableCSVChannel_writeFrame frame = new WritableCSVChannel_writeFrame();
        frame._1 = csvRecord;
        frame._syn0 = csvRecordSupplied;
        frame._0 = result;
        frame._2 = dcValue;
        frame._3 = callResult;
        frame._5 = recordChannel;
        frame._9 = isChannel;
        frame._20 = recordArg;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // On a yield the caller must check strand.yield and call again on the same strand to get
        // the final value.
        return result;
    }

    /**
     * Closes the record channel; () when there is none.
     */
    public Object close(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        Object dcValue = null;
        Object callResult = null;
        ObjectValue recordChannel = null;
        boolean isChannel = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            WritableCSVChannel_closeFrame frame = (WritableCSVChannel_closeFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            dcValue = frame._1;
            callResult = frame._2;
            recordChannel = frame._4;
            isChannel = frame._8;
            state = frame.state;
        }
        OUTER:
        while (true) {
            switch (state) {
                case 0:
                    dcValue = this.dc;
                    // close performs the same dc check as write; with no record channel there is
                    // nothing to close, and the result is ().
                    isChannel = TypeChecker.checkIsType(dcValue, ___init.$type$WritableTextRecordChannel);
                    if (!isChannel) {
                        result = null;
                        return result;
                    }
                    recordChannel = (ObjectValue) dcValue;
                    state = 1;
                    break;
                case 1:
                    // The record channel's close result is returned as it stands.
                    callResult = recordChannel.call(strand, "close", new Object[0]);
                    if (strand.yield) {
                        break OUTER;
                    }
                    result = callResult;
                    return result;
                default:
                    break OUTER;
            }
        }
        WritableCSVChannel_closeFrame frame = new WritableCSVChannel_closeFrame();
        frame._0 = result;
        frame._1 = dcValue;
        frame._2 = callResult;
        frame._4 = recordChannel;
        frame._8 = isChannel;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * dc starts as null, that is (), so write and close return () until __init completes.
     */
    public WritableCSVChannel(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // The args alternate between a value and its supplied flag, and __init returns null
        // because it has no result.
        switch (name) {
            case "__init":
                __init(strand, (ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
                return null;
            case "write":
                return write(strand, (ArrayValue) args[0], (Boolean) args[1]);
            case "close":
                return close(strand);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String name) {
        // Only dc can be read by name; any other name throws BLangRuntimeException.
        switch (name) {
            case "dc":
                return this.dc;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        // checkFieldUpdate sees the name and value before the switch either assigns dc or rejects
        // the name.
        checkFieldUpdate(name, value);
        switch (name) {
            case "dc":
                this.dc = value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
