/*
 * Reads separated records through an io:ReadableTextRecordChannel that __init builds over a
 * character channel and stores in dc. hasNext, getNext and close pass through to it, skipHeaders
 * drops leading records, and getTable goes to a native function. Each method except getTable is a
 * resumable state machine. On entry it pops its own frame when strand.resumeIndex is above 0, then
 * loops over state. When a nested call sets strand.yield, it leaves the loop and pushes a frame
 * holding every local and the current state. A value returned while strand.yield is set is only a
 * placeholder, so callers must test strand.yield before using it.
 */
package ballerina.io;

import java.util.LinkedHashSet;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.stdlib.io.nativeimpl.GetTable;

/**
 * `io:ReadableCSVChannel` reads comma, tab or colon separated records. The records come from a
 * text record channel over the character channel, kept in dc.
 */
public class ReadableCSVChannel extends AbstractObjectValue implements ObjectValue {

    /**
     * A ReadableTextRecordChannel, or () before __init has run.
     */
    Object dc;

    /**
     * The separator picks the record format: "," reads CSV, "\t" tab separated fields, and ":"
     * colon separated fields, one record a line. Then nRecords header records are skipped.
     */
    public void __init(Strand strand, ObjectValue charChannel, boolean charChannelSupplied, Object fs, boolean fsSupplied,
            long nRecords, boolean nRecordsSupplied) {
        // The cancel check runs on every entry, including each resume, before any frame is popped.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local starts at a default so that the frame save at the end can copy all of them,
        // whichever path set them.
        Object fsDefault = null;
        String fsLiteral = null;
        long nRecordsDefault = 0;
        Object separator = null;
        String comma = null;
        boolean isComma = false;
        ObjectValue self = null;
        ObjectValue recordChannel = null;
        ObjectValue channelArg = null;
        String format = null;
        Object initResult = null;
        String tab = null;
        boolean isTab = false;
        String fsArg = null;
        String rsArg = null;
        long headers = 0;
        Object skipResult = null;
        int state = 0;
        // restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Frames form a stack. When a nested call yields, the callee pushes its frame before
            // this method pushes its own. On resume the top frame is therefore this method's, and
            // the callee pops its own when it is called again from the same state.
            ReadableCSVChannel___initFrame frame = (ReadableCSVChannel___initFrame) strand.frames[--strand.resumeIndex];
            charChannel = frame._1;
            charChannelSupplied = frame._syn0;
            fs = frame._2;
            fsSupplied = frame._syn1;
            nRecords = frame._5;
            nRecordsSupplied = frame._syn2;
            fsDefault = frame._3;
            fsLiteral = frame._4;
            nRecordsDefault = frame._6;
            separator = frame._7;
            comma = frame._9;
            isComma = frame._10;
            self = frame._12;
            recordChannel = frame._13;
            channelArg = frame._14;
            format = frame._16;
            initResult = frame._17;
            tab = frame._20;
            isTab = frame._24;
            fsArg = frame._30;
            rsArg = frame._31;
            headers = frame._47;
            skipResult = frame._48;
            state = frame.state;
        }
        // The separator defaults to "," and the number of header records to 0.
        if (!fsSupplied) {
            fsLiteral = ",";
            // checkCast checks "," against the union of the three allowed one-value separator
            // types before it becomes fs.
            fsDefault = TypeChecker.checkCast(fsLiteral, new BUnionType(new BType[]{
                    new BFiniteType("$anonType$3", new LinkedHashSet<Object>() {{ add(","); }}),
                    new BFiniteType("$anonType$4", new LinkedHashSet<Object>() {{ add("\t"); }}),
                    new BFiniteType("$anonType$5", new LinkedHashSet<Object>() {{ add(":"); }})}));
            fs = fsDefault;
        }
        if (!nRecordsSupplied) {
            // With nRecords 0, the loop test 0 < 0 in skipHeaders fails at once and no record is
            // read.
            nRecordsDefault = 0L;
            nRecords = nRecordsDefault;
        }
        OUTER:
        while (true) {
            switch (state) {
                case 0:
                    // State 0 makes no nested calls, so it cannot yield. It fixes every argument
                    // for the record channel before moving to state 1.
                    self = this;
                    channelArg = charChannel;
                    separator = fs;
                    comma = ",";
                    // isEqual compares values, so any string equal to "," or "\t" matches. Every
                    // other separator, ":" included, takes the last branch.
                    isComma = TypeChecker.isEqual(separator, comma);
                    tab = "\t";
                    isTab = TypeChecker.isEqual(separator, tab);
                    // CSV and tab separated records bring their own separators; colon separated
                    // ones are split on ":" and "\n".
                    if (isComma) {
                        fsArg = "";
                        rsArg = "";
                        format = "csv";
                    } else if (isTab) {
                        fsArg = "";
                        rsArg = "";
                        format = "tdf";
                    } else {
                        // Example: fs ":" gives field separator ":", record separator "\n" and
                        // format "default", so each line is one record split at its colons.
                        fsArg = ":";
                        rsArg = "\n";
                        format = "default";
                    }
                    // The new record channel is not yet initialized and is kept only in a local.
                    // dc is set after its __init finishes without yielding.
                    recordChannel = new ReadableTextRecordChannel((BObjectType) ___init.$type$ReadableTextRecordChannel);
                    // State moves to 1 before the call, so a resume starts with the __init call
                    // rather than building another record channel.
                    state = 1;
                    break;
                case 1:
                    // Each value is followed by true for its supplied flag, the same convention
                    // this class's call method expects.
                    initResult = recordChannel.call(strand, "__init",
                            new Object[]{channelArg, true, fsArg, true, rsArg, true, format, true});
                    // A yield leaves state at 1, so the resumed run calls __init again and it
                    // picks up its own frame.
                    if (strand.yield) {
                        break OUTER;
                    }
                    // Storing through set runs checkFieldUpdate, which a direct write to the field
                    // would not.
                    self.set("dc", recordChannel);
                    headers = nRecords;
                    state = 2;
                    break;
                case 2:
                    // skipHeaders reads dc, so it must run after dc is set. A yield leaves state
                    // at 2, and the resumed run calls skipHeaders again, which restores its own
                    // count.
                    skipResult = self.call(strand, "skipHeaders", new Object[]{headers, true});
                    if (strand.yield) {
                        break OUTER;
                    }
                    return;
                case 3:
                case 4:
                    return;
                default:
                    // An unknown state also leaves the loop and is parked, and the method then
                    // returns without doing any work.
                    break OUTER;
            }
        }
        // suspended or unknown state: park the frame for a later resume
        ReadableCSVChannel___initFrame frame = new ReadableCSVChannel___initFrame();
        frame._1 = charChannel;
        frame._syn0 = charChannelSupplied;
        frame._2 = fs;
        frame._syn1 = fsSupplied;
        frame._5 = nRecords;
        frame._syn2 = nRecordsSupplied;
        frame._3 = fsDefault;
        frame._4 = fsLiteral;
        frame._6 = nRecordsDefault;
        frame._7 = separator;
        frame._9 = comma;
        frame._10 = isComma;
        frame._12 = self;
        frame._13 = recordChannel;
        frame._14 = channelArg;
        frame._16 = format;
        frame._17 = initResult;
        frame._20 = tab;
        frame._24 = isTab;
        frame._30 = fsArg;
        frame._31 = rsArg;
        frame._47 = headers;
        frame._48 = skipResult;
        frame.state = state;
        // The push stores at resumeIndex and then increments it, the reverse of the pre-decrement
        // pop at the top.
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Reads and drops nHeaders records from dc.
     */
    public void skipHeaders(Strand strand, long nHeaders, boolean nHeadersSupplied) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long count = 0;
        long limit = 0;
        boolean more = false;
        Object dcValue = null;
        ObjectValue recordChannel = null;
        Object nextResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ReadableCSVChannel_skipHeadersFrame frame = (ReadableCSVChannel_skipHeadersFrame) strand.frames[--strand.resumeIndex];
            nHeaders = frame._1;
            nHeadersSupplied = frame._syn0;
            count = frame._2;
            limit = frame._3;
            more = frame._6;
            dcValue = frame._7;
            recordChannel = frame._8;
            nextResult = frame._9;
            state = frame.state;
        }
        OUTER:
        while (true) {
            switch (state) {
                case 0:
                    // count and limit are set once, in state 0. A resume restores them from the
                    // frame instead of resetting them.
                    count = 0;
                    limit = nHeaders;
                    state = 1;
                    break;
                case 1:
                    // Example with nHeaders 2: count goes from 0 to 1 to 2 through two getNext
                    // calls, then 2 < 2 fails and the method returns. A zero or negative nHeaders
                    // returns before any read.
                    more = count < limit;
                    if (!more) {
                        return;
                    }
                    // dc is read again on each pass through state 1.
                    dcValue = this.dc;
                    // Without a record channel there is nothing to skip.
                    if (!TypeChecker.checkIsType(dcValue, ___init.$type$ReadableTextRecordChannel)) {
                        return;
                    }
                    recordChannel = (ObjectValue) dcValue;
                    state = 2;
                    break;
                case 2:
                    nextResult = recordChannel.call(strand, "getNext", new Object[0]);
                    if (strand.yield) {
                        break OUTER;
                    }
                    // count rises only after getNext returns without yielding, so a record whose
                    // read was parked is counted once, when the resumed call completes.
                    count = count + 1;
                    state = 1;
                    break;
                default:
                    break OUTER;
            }
        }
        ReadableCSVChannel_skipHeadersFrame frame = new ReadableCSVChannel_skipHeadersFrame();
        frame._1 = nHeaders;
        frame._syn0 = nHeadersSupplied;
        frame._2 = count;
        frame._3 = limit;
        frame._6 = more;
        frame._7 = dcValue;
        frame._8 = recordChannel;
        frame._9 = nextResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Whether a record is left. A channel without a record channel panics with an IOError.
     */
    public boolean hasNext(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean result = false;
        Object dcValue = null;
        Object callResult = null;
        ObjectValue recordChannel = null;
        boolean isChannel = false;
        String reason = null;
        String messageKey = null;
        String message = null;
        MapValue detail = null;
        ErrorValue error = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ReadableCSVChannel_hasNextFrame frame = (ReadableCSVChannel_hasNextFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            dcValue = frame._1;
            callResult = frame._2;
            recordChannel = frame._3;
            reason = frame._4;
            isChannel = frame._5;
            messageKey = frame._12;
            message = frame._14;
            detail = frame._16;
            error = frame._10;
            state = frame.state;
        }
        OUTER:
        while (true) {
            switch (state) {
                case 0:
                    dcValue = this.dc;
                    isChannel = TypeChecker.checkIsType(dcValue, ___init.$type$ReadableTextRecordChannel);
                    // State 1 asks the record channel. State 2 is chosen when dc is not a record
                    // channel, and it builds and throws the error.
                    state = isChannel ? 1 : 2;
                    break;
                case 1:
                    recordChannel = (ObjectValue) dcValue;
                    callResult = recordChannel.call(strand, "hasNext", new Object[0]);
                    if (strand.yield) {
                        break OUTER;
                    }
                    // The callee's result is unboxed straight to boolean, so it must be a Boolean
                    // whenever no yield happened.
                    result = (Boolean) callResult;
                    return result;
                case 2:
                    reason = "{ballerina/io}IOError";
                    // The detail is an io Detail record holding only the message. The error is
                    // thrown rather than returned, so callers see a panic, not an error value.
                    detail = new Detail(___init.$type$Detail);
                    messageKey = "message";
                    message = "Channel not initialized";
                    MapUtils.handleMapStore(detail, messageKey, message);
                    error = new ErrorValue(___init.$type$IOError, reason, detail);
                    throw error;
                default:
                    break OUTER;
            }
        }
        ReadableCSVChannel_hasNextFrame frame = new ReadableCSVChannel_hasNextFrame();
        frame._0 = result;
        frame._1 = dcValue;
        frame._2 = callResult;
        frame._3 = recordChannel;
        frame._4 = reason;
        frame._5 = isChannel;
        frame._12 = messageKey;
        frame._14 = message;
        frame._16 = detail;
        frame._10 = error;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // After parking, result is still its default false, which the caller must ignore because
        // strand.yield is set.
        return result;
    }

    /**
     * The next record's fields, an IOError, or () when there is no record channel.
     */
    public Object getNext(Strand strand) {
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
            ReadableCSVChannel_getNextFrame frame = (ReadableCSVChannel_getNextFrame) strand.frames[--strand.resumeIndex];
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
                    isChannel = TypeChecker.checkIsType(dcValue, ___init.$type$ReadableTextRecordChannel);
                    // () here is Java null. It is the only case where this method answers without
                    // calling the record channel.
                    if (!isChannel) {
                        result = null;
                        return result;
                    }
                    recordChannel = (ObjectValue) dcValue;
                    state = 1;
                    break;
                case 1:
                    callResult = recordChannel.call(strand, "getNext", new Object[0]);
                    if (strand.yield) {
                        break OUTER;
                    }
                    // Whatever the record channel returns, fields or an error, is passed back as
                    // is.
                    result = callResult;
                    return result;
                default:
                    break OUTER;
            }
        }
        ReadableCSVChannel_getNextFrame frame = new ReadableCSVChannel_getNextFrame();
        frame._0 = result;
        frame._1 = dcValue;
        frame._2 = callResult;
        frame._4 = recordChannel;
        frame._8 = isChannel;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // Returns null while parked; the real value comes from the resumed call.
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
            ReadableCSVChannel_closeFrame frame = (ReadableCSVChannel_closeFrame) strand.frames[--strand.resumeIndex];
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
                    isChannel = TypeChecker.checkIsType(dcValue, ___init.$type$ReadableTextRecordChannel);
                    // Without a record channel there is nothing to close, and () is returned.
                    if (!isChannel) {
                        result = null;
                        return result;
                    }
                    recordChannel = (ObjectValue) dcValue;
                    state = 1;
                    break;
                case 1:
                    // The close result is passed back as is, and dc still refers to the channel
                    // afterwards.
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
        ReadableCSVChannel_closeFrame frame = new ReadableCSVChannel_closeFrame();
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
     * The records left, as a table of the given record type, or an IOError.
     */
    public Object getTable(Strand strand, TypedescValue structType, boolean structTypeSupplied) {
        // There is no cancel check or frame handling here: the native GetTable gets this channel
        // and the typedesc directly.
        return GetTable.getTable(strand, this, structType);
    }

    /**
     * dc starts as Java null, which the type checks in the methods treat as not a record channel,
     * so they take their no-channel paths until __init runs.
     */
    public ReadableCSVChannel(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Dispatch is by method name. In args, each parameter is followed by its Boolean supplied
        // flag, so __init takes charChannel, flag, fs, flag, nRecords, flag.
        switch (name) {
            case "__init":
                // nRecords arrives boxed and is turned into a long by anyToInt.
                __init(strand, (ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3],
                        TypeChecker.anyToInt(args[4]), (Boolean) args[5]);
                // The void methods answer () as null.
                return null;
            case "skipHeaders":
                skipHeaders(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1]);
                return null;
            case "hasNext":
                return hasNext(strand);
            case "getNext":
                return getNext(strand);
            case "close":
                return close(strand);
            case "getTable":
                // When blockedOnExtern is set, the flag is cleared and strand.returnValue is
                // handed back instead of calling GetTable again.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return getTable(strand, (TypedescValue) args[0], (Boolean) args[1]);
            default:
                // Any other name throws, so a misspelled method name fails at call time rather
                // than returning ().
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String name) {
        // dc is the only field, so every other name throws.
        switch (name) {
            case "dc":
                return this.dc;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        // checkFieldUpdate runs before the name is matched, so it sees every name, even one that
        // then throws.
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
