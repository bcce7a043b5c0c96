/*
 * Turns a byte channel into typed reads. readByteArray is the only method that calls the channel;
 * the others build on it through call: readInt32 on 4 bytes, readInt64 on two readInt32 calls,
 * readString on readInt32 plus readByteArray, readFloat64 on readInt64 and readBoolean on
 * readInt8. __init must set byteChannel first. A method that may suspend saves its locals in a
 * frame when strand.yield is set, restores them when resumeIndex is positive, and returns a
 * placeholder in the meantime.
 */
package ballerina.bir;

import ballerina.encoding.encoding;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Reads the plain values of a BIR binary from an io:ReadableByteChannel: big-endian integers of
 * 1, 4 and 8 bytes, IEEE doubles, single bytes, byte arrays and length-prefixed UTF-8 strings. A
 * read error, the end of the channel included, panics.
 */
public class ChannelReader extends AbstractObjectValue implements ObjectValue {

    /**
     * The channel whose read(n) answers either an error or a two-item array of the bytes and their
     * count; set by __init.
     */
    ObjectValue byteChannel;

    public ChannelReader(BObjectType type) {
        super(type);
    }

    public void __init(Strand strand, ObjectValue byteChannel, boolean byteChannelSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Goes through set, so checkFieldUpdate runs on the store.
        this.set("byteChannel", byteChannel);
    }

    /**
     * Exactly {@code length} bytes: the channel may hand out fewer per read, so it is read until
     * they are all there.
     */
    public ArrayValue readByteArray(Strand strand, long length, boolean lengthSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue channel = (ObjectValue) this.get("byteChannel");
        ArrayValue bytes = new ArrayValue(new BArrayType(BTypes.typeByte, (int) 4294967295L), -1L);
        // count is how many bytes are already in the result, and also the offset where the next
        // chunk is written.
        long count = 0L;
        // The frame holds only the partial result and count; the loop itself is the resume point,
        // so no state is kept.
        if (strand.resumeIndex > 0) {
            ChannelReader_readByteArrayFrame frame = (ChannelReader_readByteArrayFrame) strand.frames[--strand.resumeIndex];
            bytes = frame._0;
            count = frame._1;
        }
        // A zero or negative length skips the loop and returns the empty array without touching
        // the channel.
        while (count < length) {
            // Asks only for what is still missing. Example: for length 10, a first read of 6 makes
            // count 6, so the next call asks for 4.
            Object result = channel.call(strand, "read", new Object[] {length - count, true});
            if (strand.yield) {
                ChannelReader_readByteArrayFrame frame = new ChannelReader_readByteArrayFrame();
                frame._0 = bytes;
                frame._1 = count;
                strand.frames[strand.resumeIndex++] = frame;
                return null;
            }
            // The error is thrown rather than returned, so the result here is always a byte array
            // or the suspend placeholder.
            if (result instanceof ErrorValue) {
                throw (ErrorValue) result;
            }
            ArrayValue chunk = (ArrayValue) ((ArrayValue) result).getRefValue(0);
            long read = TypeChecker.anyToInt(((ArrayValue) result).getRefValue(1));
            for (long i = 0L; i < read; i++) {
                // Chunk byte i lands at count + i, so chunks are appended in the order they
                // arrive.
                bytes.add(count + i, chunk.getRefValue(i));
            }
            count = count + read;
        }
        return bytes;
    }

    /**
     * One byte, signed.
     */
    public long readInt8(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long value = 0L;
        ObjectValue self = null;
        ArrayValue bytes = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ChannelReader_readInt8Frame frame = (ChannelReader_readInt8Frame) strand.frames[--strand.resumeIndex];
            value = frame._0;
            self = frame._4;
            bytes = frame._11;
            state = frame.state;
        }
        switch (state) {
            case 0:
                self = this;
            case 1:
                state = 1;
                bytes = (ArrayValue) self.call(strand, "readByteArray", new Object[] {1L, true});
                if (strand.yield) {
                    break;
                }
                // The (byte) cast makes the value signed: stored byte 255 becomes -1, while 127
                // stays 127.
                value = (byte) TypeChecker.anyToInt(bytes.getRefValue(0));
                return value;
            default:
                break;
        }
        ChannelReader_readInt8Frame frame = new ChannelReader_readInt8Frame();
        frame._0 = value;
        frame._4 = self;
        frame._11 = bytes;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return 0L;
    }

    /**
     * Four bytes, big-endian and signed.
     */
    public long readInt32(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long value = 0L;
        ObjectValue self = null;
        ArrayValue bytes = null;
        long index = 0L;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ChannelReader_readInt32Frame frame = (ChannelReader_readInt32Frame) strand.frames[--strand.resumeIndex];
            value = frame._0;
            self = frame._4;
            bytes = frame._11;
            index = frame._25;
            state = frame.state;
        }
        switch (state) {
            case 0:
                self = this;
            case 1:
                state = 1;
                bytes = (ArrayValue) self.call(strand, "readByteArray", new Object[] {4L, true});
                if (strand.yield) {
                    break;
                }
                value = 0L;
                for (index = 0L; index < 4L; index++) {
                    // Each step shifts in the next byte, most significant first: bytes 0x00 0x00
                    // 0x01 0x02 give 258.
                    value = (value << 8) | TypeChecker.anyToInt(bytes.getRefValue(index));
                }
                // Narrowing to int and widening back sign-extends: bytes 0xFF 0xFF 0xFF 0xFE give
                // 4294967294 before this line and -2 after it.
                value = (int) value;
                return value;
            default:
                break;
        }
        ChannelReader_readInt32Frame frame = new ChannelReader_readInt32Frame();
        frame._0 = value;
        frame._4 = self;
        frame._11 = bytes;
        frame._25 = index;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return 0L;
    }

    /**
     * Eight bytes, big-endian: the high four, then the low four.
     */
    public long readInt64(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue self = null;
        long high = 0L;
        long low = 0L;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ChannelReader_readInt64Frame frame = (ChannelReader_readInt64Frame) strand.frames[--strand.resumeIndex];
            self = frame._1;
            high = frame._2;
            low = frame._3;
            state = frame.state;
        }
        switch (state) {
            case 0:
                self = this;
            case 1:
                state = 1;
                high = TypeChecker.anyToInt(self.call(strand, "readInt32", new Object[0]));
                if (strand.yield) {
                    break;
                }
            // A resume at state 2 keeps high from the frame and reads only the low half.
            case 2:
                state = 2;
                low = TypeChecker.anyToInt(self.call(strand, "readInt32", new Object[0]));
                if (strand.yield) {
                    break;
                }
                // low is masked because readInt32 sign-extends. Example: high 1 and low -1 give
                // 8589934591, whereas without the mask the OR would give -1.
                return (high << 32) | (low & 0xFFFFFFFFL);
            default:
                break;
        }
        ChannelReader_readInt64Frame frame = new ChannelReader_readInt64Frame();
        frame._1 = self;
        frame._2 = high;
        frame._3 = low;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return 0L;
    }

    /**
     * An int32 byte count, then that many bytes of UTF-8.
     */
    public String readString(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long length = 0L;
        ObjectValue self = null;
        ArrayValue bytes = null;
        Object text = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ChannelReader_readStringFrame frame = (ChannelReader_readStringFrame) strand.frames[--strand.resumeIndex];
            length = frame._1;
            self = frame._2;
            bytes = frame._7;
            text = frame._9;
            state = frame.state;
        }
        switch (state) {
            case 0:
                self = this;
            case 1:
                state = 1;
                length = TypeChecker.anyToInt(self.call(strand, "readInt32", new Object[0]));
                if (strand.yield) {
                    break;
                }
            // A resume at 2 reuses the saved length and re-issues the byte read; a length of 0
            // gives an empty array.
            case 2:
                state = 2;
                bytes = (ArrayValue) self.call(strand, "readByteArray", new Object[] {length, true});
                if (strand.yield) {
                    break;
                }
            case 3:
                state = 3;
                // When blockedOnExtern is set, the result is taken from strand.returnValue instead
                // of calling the decoder, and the flag is cleared so a later pass decodes
                // normally.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    text = strand.returnValue;
                } else {
                    text = encoding.byteArrayToString(strand, bytes, true, "UTF-8", true);
                }
                if (strand.yield) {
                    break;
                }
                // A decode error is thrown, so only a String is ever returned as a real result.
                if (text instanceof ErrorValue) {
                    throw (ErrorValue) text;
                }
                return (String) text;
            default:
                break;
        }
        ChannelReader_readStringFrame frame = new ChannelReader_readStringFrame();
        frame._1 = length;
        frame._2 = self;
        frame._7 = bytes;
        frame._9 = text;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * An int64 holding the bits of an IEEE 754 double.
     */
    public double readFloat64(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long bits = TypeChecker.anyToInt(this.call(strand, "readInt64", new Object[0]));
        // No frame is pushed because nothing is held before the call; a resume re-issues
        // readInt64, which pops its own frame.
        if (strand.yield) {
            return 0.0;
        }
        // Example: bits 0x3FF0000000000000 give 1.0.
        return Double.longBitsToDouble(bits);
    }

    /**
     * One byte, unsigned.
     */
    public long readByte(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue bytes = (ArrayValue) this.call(strand, "readByteArray", new Object[] {1L, true});
        if (strand.yield) {
            return 0L;
        }
        // Unlike readInt8 there is no sign cast, so byte 255 stays 255.
        return TypeChecker.anyToInt(bytes.getRefValue(0));
    }

    /**
     * One byte: 0 is false, anything else true.
     */
    public boolean readBoolean(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long value = TypeChecker.anyToInt(this.call(strand, "readInt8", new Object[0]));
        if (strand.yield) {
            return false;
        }
        // readInt8 sign-extends, so byte 0xFF arrives as -1 and still reads as true.
        return value != 0L;
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // This dispatch serves outside callers and this class's own self.call reads alike, so
        // renaming a case also breaks readInt64, readString and the other internal paths.
        switch (name) {
            case "__init":
                this.__init(strand, (ObjectValue) args[0], (Boolean) args[1]);
                return null;
            case "readBoolean":
                return this.readBoolean(strand);
            case "readInt8":
                return this.readInt8(strand);
            case "readInt32":
                return this.readInt32(strand);
            case "readInt64":
                return this.readInt64(strand);
            case "readFloat64":
                return this.readFloat64(strand);
            case "readByte":
                return this.readByte(strand);
            case "readString":
                return this.readString(strand);
            case "readByteArray":
                // The length may arrive as any int-like value; anyToInt turns it into a long.
                return this.readByteArray(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1]);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String name) {
        // byteChannel is the only field; any other name throws.
        switch (name) {
            case "byteChannel":
                return byteChannel;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "byteChannel":
                byteChannel = (ObjectValue) value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
