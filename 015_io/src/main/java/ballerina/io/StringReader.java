/*
 * Wraps a string in a readable character channel and forwards reads and close to it, with every
 * method written as a resumable step machine on a Strand. __init encodes the string, obtains a
 * byte channel from CreateReadableChannel, builds a ReadableCharacterChannel over it and stores it
 * in charChannel. readJson, readXml and close forward the call of the same name, and readChar
 * forwards read; each of the four first returns () if charChannel is not a character channel. When
 * a nested call sets strand.yield, the method pushes its locals and current state onto
 * strand.frames and returns, and the next call on that strand pops that frame and continues from
 * the saved state.
 */
package ballerina.io;

import java.nio.charset.Charset;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.io.nativeimpl.CreateReadableChannel;

/**
 * `io:StringReader` reads a string as characters, JSON or XML, through a character channel over
 * the string's bytes.
 */
public class StringReader extends AbstractObjectValue implements ObjectValue {

    /**
     * A ReadableCharacterChannel, or () before __init has run.
     */
    Object charChannel;

    /**
     * Encodes the content in the encoding (default "UTF-8"), opens a byte channel over those
     * bytes and a character channel over it. A failure to open the byte channel panics.
     */
    public void __init(Strand strand, String content, boolean contentSupplied, String encoding, boolean encodingSupplied) {
        // The cancel check comes before the frame restore, so a cancelled strand throws while any
        // parked frame is still on strand.frames.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String encodingDefault = null;
        ArrayValue contentBytes = null;
        String contentArg = null;
        String encodingArg = null;
        Object channelResult = null;
        boolean isByteChannel = false;
        ObjectValue byteChannel = null;
        ObjectValue self = null;
        Object initResult = null;
        ObjectValue characterChannel = null;
        ErrorValue error = null;
        int state = 0;
        // restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Frames come off the top of the stack. A yielding callee pushes its frame before this
            // method pushes its own, so on resume this method pops first and then re-enters the
            // callee, which pops its own frame.
            StringReader___initFrame frame = (StringReader___initFrame) strand.frames[--strand.resumeIndex];
            content = frame._1;
            contentSupplied = frame._syn0;
            encoding = frame._2;
            encodingSupplied = frame._syn1;
            encodingDefault = frame._3;
            contentBytes = frame._4;
            contentArg = frame._5;
            encodingArg = frame._6;
            channelResult = frame._10;
            isByteChannel = frame._13;
            byteChannel = frame._15;
            self = frame._16;
            initResult = frame._17;
            characterChannel = frame._18;
            error = frame._21;
            state = frame.state;
        }
        // The encoding defaults to "UTF-8".
        if (!encodingSupplied) {
            // This default runs after the restore and uses the restored supplied flag, so a
            // resumed call works with the same encoding it started with.
            encodingDefault = "UTF-8";
            encoding = encodingDefault;
        }
        OUTER:
        while (true) {
            switch (state) {
                case 0:
                    self = this;
                    contentArg = content;
                    encodingArg = encoding;
                    // Charset.forName throws an unchecked exception for an unknown or illegal
                    // charset name. The byte count depends on the encoding: "é" is two bytes in
                    // UTF-8 and one in ISO-8859-1.
                    contentBytes = new ArrayValue(contentArg.getBytes(Charset.forName(encodingArg)));
                    // Moving to state 1 before the loop repeats means a yield in the channel step
                    // resumes there, and the content is not encoded again.
                    state = 1;
                    break;
                case 1:
                    // When the strand comes back after the native call blocked, the result is read
                    // from strand.returnValue instead of calling createReadableChannel a second
                    // time.
                    if (strand.blockedOnExtern) {
                        strand.blockedOnExtern = false;
                        channelResult = strand.returnValue;
                    } else {
                        channelResult = CreateReadableChannel.createReadableChannel(strand, contentBytes);
                    }
                    if (strand.yield) {
                        break OUTER;
                    }
                    // Any result that fails the ReadableByteChannel check is cast to ErrorValue
                    // and thrown, so __init panics instead of returning the error.
                    isByteChannel = TypeChecker.checkIsType(channelResult, ___init.$type$ReadableByteChannel);
                    if (!isByteChannel) {
                        error = (ErrorValue) channelResult;
                        throw error;
                    }
                    byteChannel = (ObjectValue) channelResult;
                    // The character channel object exists from here, but charChannel is not set
                    // until its __init in state 2 completes.
                    characterChannel = new ReadableCharacterChannel((BObjectType) ___init.$type$ReadableCharacterChannel);
                    state = 2;
                    break;
                case 2:
                    // The byte channel and the encoding are each followed by true as their
                    // supplied flag. A yield here leaves the state at 2, so a resume repeats only
                    // this call.
                    initResult = characterChannel.call(strand, "__init", new Object[]{byteChannel, true, encodingArg, true});
                    if (strand.yield) {
                        break OUTER;
                    }
                    // charChannel is set only after the character channel's __init returns without
                    // yielding; before that, the read methods and close find no character channel
                    // and return ().
                    self.set("charChannel", characterChannel);
                    return;
                case 3:
                case 4:
                    // States 3 and 4 end the call without doing any work.
                    return;
                default:
                    break OUTER;
            }
        }
        // suspended or unknown state: park the frame for a later resume
        StringReader___initFrame frame = new StringReader___initFrame();
        frame._1 = content;
        frame._syn0 = contentSupplied;
        frame._2 = encoding;
        frame._syn1 = encodingSupplied;
        frame._3 = encodingDefault;
        frame._4 = contentBytes;
        frame._5 = contentArg;
        frame._6 = encodingArg;
        frame._10 = channelResult;
        frame._13 = isByteChannel;
        frame._15 = byteChannel;
        frame._16 = self;
        frame._17 = initResult;
        frame._18 = characterChannel;
        frame._21 = error;
        frame.state = state;
        // The frame goes into the slot at resumeIndex and the index is then increased, which
        // places it above any frame the yielding callee pushed.
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * The content as JSON, or an IOError; () when there is no character channel.
     */
    public Object readJson(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        Object channelValue = null;
        Object callResult = null;
        ObjectValue characterChannel = null;
        boolean isChannel = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            StringReader_readJsonFrame frame = (StringReader_readJsonFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            channelValue = frame._1;
            callResult = frame._2;
            characterChannel = frame._4;
            isChannel = frame._8;
            state = frame.state;
        }
        OUTER:
        while (true) {
            switch (state) {
                case 0:
                    // State 0 reads the field once into a local, so the type check and the
                    // delegated call in state 1 work on the same value, and that value is saved in
                    // the frame across a yield.
                    channelValue = this.charChannel;
                    // Both () before __init and any other non-channel value fail this check and
                    // give ().
                    isChannel = TypeChecker.checkIsType(channelValue, ___init.$type$ReadableCharacterChannel);
                    if (!isChannel) {
                        result = null;
                        return result;
                    }
                    characterChannel = (ObjectValue) channelValue;
                    state = 1;
                    break;
                case 1:
                    // If the character channel yields, the state stays at 1, so a resume repeats
                    // this delegated call, and the callee continues from its own frame.
                    callResult = characterChannel.call(strand, "readJson", new Object[0]);
                    if (strand.yield) {
                        break OUTER;
                    }
                    result = callResult;
                    return result;
                default:
                    break OUTER;
            }
        }
        StringReader_readJsonFrame frame = new StringReader_readJsonFrame();
        frame._0 = result;
        frame._1 = channelValue;
        frame._2 = callResult;
        frame._4 = characterChannel;
        frame._8 = isChannel;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // On a yield the caller sees strand.yield set and must call again on the same strand to
        // get the final value, as __init does with its own nested calls.
        return result;
    }

    /**
     * The content as XML, or an IOError; () when there is no character channel.
     */
    public Object readXml(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        Object channelValue = null;
        Object callResult = null;
        ObjectValue characterChannel = null;
        boolean isChannel = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            StringReader_readXmlFrame frame = (StringReader_readXmlFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            channelValue = frame._1;
            callResult = frame._2;
            characterChannel = frame._4;
            isChannel = frame._8;
            state = frame.state;
        }
        OUTER:
        while (true) {
            switch (state) {
                case 0:
                    // Follows the same two steps as readJson, but forwards readXml.
                    channelValue = this.charChannel;
                    isChannel = TypeChecker.checkIsType(channelValue, ___init.$type$ReadableCharacterChannel);
                    if (!isChannel) {
                        result = null;
                        return result;
                    }
                    characterChannel = (ObjectValue) channelValue;
                    state = 1;
                    break;
                case 1:
                    callResult = characterChannel.call(strand, "readXml", new Object[0]);
                    if (strand.yield) {
                        break OUTER;
                    }
                    result = callResult;
                    return result;
                default:
                    break OUTER;
            }
        }
        StringReader_readXmlFrame frame = new StringReader_readXmlFrame();
        frame._0 = result;
        frame._1 = channelValue;
        frame._2 = callResult;
        frame._4 = characterChannel;
        frame._8 = isChannel;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Up to nCharacters characters, or an IOError; () when there is no character channel.
     */
    public Object readChar(Strand strand, long nCharacters, boolean nCharactersSupplied) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        Object channelValue = null;
        Object callResult = null;
        ObjectValue characterChannel = null;
        boolean isChannel = false;
        long nArg = 0;
        int state = 0;
        if (strand.resumeIndex > 0) {
            StringReader_readCharFrame frame = (StringReader_readCharFrame) strand.frames[--strand.resumeIndex];
            nCharacters = frame._1;
            nCharactersSupplied = frame._syn0;
            result = frame._2;
            channelValue = frame._3;
            callResult = frame._4;
            characterChannel = frame._5;
            isChannel = frame._9;
            nArg = frame._21;
            state = frame.state;
        }
        OUTER:
        while (true) {
            switch (state) {
                case 0:
                    channelValue = this.charChannel;
                    isChannel = TypeChecker.checkIsType(channelValue, ___init.$type$ReadableCharacterChannel);
                    if (!isChannel) {
                        result = null;
                        return result;
                    }
                    characterChannel = (ObjectValue) channelValue;
                    // The count is copied into a local that goes into the frame, so a resumed call
                    // passes the same count; for example, readChar(5) becomes read(5, true).
                    nArg = nCharacters;
                    state = 1;
                    break;
                case 1:
                    // The count is always passed with true as its supplied flag, so the character
                    // channel's own default for it is not used.
                    callResult = characterChannel.call(strand, "read", new Object[]{nArg, true});
                    if (strand.yield) {
                        break OUTER;
                    }
                    result = callResult;
                    return result;
                default:
                    break OUTER;
            }
        }
        StringReader_readCharFrame frame = new StringReader_readCharFrame();
        frame._1 = nCharacters;
        frame._syn0 = nCharactersSupplied;
        frame._2 = result;
        frame._3 = channelValue;
        frame._4 = callResult;
        frame._5 = characterChannel;
        frame._9 = isChannel;
        frame._21 = nArg;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Closes the character channel; () when there is none.
     */
    public Object close(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        Object channelValue = null;
        Object callResult = null;
        ObjectValue characterChannel = null;
        boolean isChannel = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            StringReader_closeFrame frame = (StringReader_closeFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            channelValue = frame._1;
            callResult = frame._2;
            characterChannel = frame._4;
            isChannel = frame._8;
            state = frame.state;
        }
        OUTER:
        while (true) {
            switch (state) {
                case 0:
                    channelValue = this.charChannel;
                    isChannel = TypeChecker.checkIsType(channelValue, ___init.$type$ReadableCharacterChannel);
                    if (!isChannel) {
                        result = null;
                        return result;
                    }
                    characterChannel = (ObjectValue) channelValue;
                    state = 1;
                    break;
                case 1:
                    // The result of the character channel's close is returned as it stands,
                    // whether that is () or an error value.
                    callResult = characterChannel.call(strand, "close", new Object[0]);
                    if (strand.yield) {
                        break OUTER;
                    }
                    result = callResult;
                    return result;
                default:
                    break OUTER;
            }
        }
        StringReader_closeFrame frame = new StringReader_closeFrame();
        frame._0 = result;
        frame._1 = channelValue;
        frame._2 = callResult;
        frame._4 = characterChannel;
        frame._8 = isChannel;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * charChannel starts as null, that is (), so until __init completes every forwarding method
     * returns ().
     */
    public StringReader(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // The args alternate between a value and its supplied flag; for example, readChar with {5,
        // true} goes through anyToInt to the long 5. __init has no result, so its call returns
        // null.
        switch (name) {
            case "__init":
                __init(strand, (String) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;
            case "readJson":
                return readJson(strand);
            case "readXml":
                return readXml(strand);
            case "readChar":
                return readChar(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1]);
            case "close":
                return close(strand);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String name) {
        // Only charChannel can be read by name; any other name throws BLangRuntimeException.
        switch (name) {
            case "charChannel":
                return this.charChannel;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        // checkFieldUpdate runs first, so it sees the name and value before the switch either
        // assigns the field or rejects the name.
        checkFieldUpdate(name, value);
        switch (name) {
            case "charChannel":
                this.charChannel = value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
