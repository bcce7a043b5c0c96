/*
 * Reads the items of a BIR module stream on a strand. Each method either pulls a plain value from
 * the object held in reader, or reads an int32 and uses it to pick an entry from one named list of
 * the cp map. __init sets both fields and must run before any read. The longer methods save their
 * locals in a frame pushed onto strand.frames when strand.yield is set, and pop it on re-entry,
 * with state naming the step to resume. readInt and readCpRef save nothing and simply re-issue
 * their call.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Reads the module part of a BIR binary, after the constant pool: plain values through the
 * ChannelReader, and the values that are kept in the pool (strings, ints, floats, bytes, module ids
 * and types) as an int32 index into the matching list of the ConstPool.
 */
public class BirChannelReader extends AbstractObjectValue implements ObjectValue {

    /**
     * The object every read forwards to by method name, such as readInt32, readBoolean or
     * readByteArray; __init stores it through set.
     */
    ObjectValue reader;
    /**
     * The pool map: each key (types, strings, ints, floats, bytes, packages) holds an ArrayValue
     * that a read int32 indexes.
     */
    MapValue cp;

    public BirChannelReader(BObjectType type) {
        super(type);
    }

    /**
     * readerSet and cpSet are not used by the body; they are only carried in the frame across a
     * suspend.
     */
    public void __init(Strand strand, ObjectValue reader, boolean readerSet, MapValue cp, boolean cpSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue self = null;
        Object pending = null;
        int state = 0;
        // A positive resumeIndex means this call is a resume, so the top frame holds this method's
        // saved locals and is popped before anything else runs.
        if (strand.resumeIndex > 0) {
            BirChannelReader___initFrame frame = (BirChannelReader___initFrame) strand.frames[--strand.resumeIndex];
            reader = frame._1;
            readerSet = frame._syn0;
            cp = frame._2;
            cpSet = frame._syn1;
            self = frame._3;
            pending = frame._9;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // State 0 stores both fields through set, so each store passes checkFieldUpdate,
                // then falls through into the plain return shared with states 1 to 3.
                self = this;
                self.set("reader", reader);
                self.set("cp", cp);
            case 1:
            case 2:
            case 3:
                return;
            // Any other state leaves the switch and reaches the code below, which pushes the
            // locals back unchanged.
            default:
                break;
        }
        BirChannelReader___initFrame frame = new BirChannelReader___initFrame();
        frame._1 = reader;
        frame._syn0 = readerSet;
        frame._2 = cp;
        frame._syn1 = cpSet;
        frame._3 = self;
        frame._9 = pending;
        frame.state = state;
        // Post-increment pushes at the current top, so the next resume's pre-decrement pops this
        // same frame.
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * An int32 index into the pool's types; the entry must be a type, or this panics "Invalid
     * type".
     */
    public Object readBType(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue channelReader = null;
        Object index = null;
        Object type = null;
        MapValue pool = null;
        Object narrowed = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            BirChannelReader_readBTypeFrame frame = (BirChannelReader_readBTypeFrame) strand.frames[--strand.resumeIndex];
            channelReader = frame._2;
            index = frame._7;
            type = frame._21;
            pool = frame._22;
            narrowed = frame._23;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Only state 0 fetches the reader; a resume at state 1 or 2 uses the one restored
                // from the frame.
                channelReader = (ObjectValue) this.get("reader");
            case 1:
                // state is set before the call so that a yield inside readInt32 saves step 1. The
                // resumed call then re-issues it, and the reader's own frame, pushed before this
                // one, is next on the stack.
                state = 1;
                index = channelReader.call(strand, "readInt32", new Object[0]);
                if (strand.yield) {
                    break;
                }
                pool = (MapValue) this.get("cp");
                ArrayValue types = (ArrayValue) pool.getOrThrow("types");
                long position = TypeChecker.anyToInt(index);
                // An index at or past the end of types gives null rather than an exception, and
                // that null goes on to getType; e.g. with 3 types, index 2 picks the last one and
                // index 3 gives null.
                type = position < types.size() ? types.getRefValue(position) : null;
            case 2:
                state = 2;
                // A yield here saves type in the frame, so the resume retries only this call
                // without reading the stream again.
                narrowed = type_narrower.getType(strand, type, true);
                if (strand.yield) {
                    break;
                }
                return narrowed;
            default:
                break;
        }
        BirChannelReader_readBTypeFrame frame = new BirChannelReader_readBTypeFrame();
        frame._2 = channelReader;
        frame._7 = index;
        frame._21 = type;
        frame._22 = pool;
        frame._23 = narrowed;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // null is only a placeholder while suspended; the caller must check strand.yield before
        // using it.
        return null;
    }

    public boolean readBoolean(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue self = null;
        ObjectValue channelReader = null;
        boolean value = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            BirChannelReader_readBooleanFrame frame = (BirChannelReader_readBooleanFrame) strand.frames[--strand.resumeIndex];
            self = frame._1;
            channelReader = frame._2;
            value = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                self = this;
                channelReader = (ObjectValue) self.get("reader");
            case 1:
                state = 1;
                value = (Boolean) channelReader.call(strand, "readBoolean", new Object[0]);
                if (strand.yield) {
                    break;
                }
                return value;
            default:
                break;
        }
        BirChannelReader_readBooleanFrame frame = new BirChannelReader_readBooleanFrame();
        frame._1 = self;
        frame._2 = channelReader;
        frame._4 = value;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return false;
    }

    public ArrayValue readByteArray(Strand strand, long length, boolean lengthSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue self = null;
        ObjectValue channelReader = null;
        ArrayValue bytes = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            BirChannelReader_readByteArrayFrame frame = (BirChannelReader_readByteArrayFrame) strand.frames[--strand.resumeIndex];
            length = frame._1;
            lengthSet = frame._syn0;
            self = frame._2;
            channelReader = frame._3;
            bytes = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                self = this;
                channelReader = (ObjectValue) self.get("reader");
            case 1:
                state = 1;
                // length is passed on unchanged, with true as its set flag; lengthSet itself is
                // only kept in the frame.
                bytes = (ArrayValue) channelReader.call(strand, "readByteArray", new Object[] {length, true});
                if (strand.yield) {
                    break;
                }
                return bytes;
            default:
                break;
        }
        BirChannelReader_readByteArrayFrame frame = new BirChannelReader_readByteArrayFrame();
        frame._1 = length;
        frame._syn0 = lengthSet;
        frame._2 = self;
        frame._3 = channelReader;
        frame._6 = bytes;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * The three int readers differ only in the reader method they name.
     */
    public long readInt8(Strand strand) {
        return readInt(strand, "readInt8");
    }

    public long readInt32(Strand strand) {
        return readInt(strand, "readInt32");
    }

    public long readInt64(Strand strand) {
        return readInt(strand, "readInt64");
    }

    /**
     * Each CpRef reader picks one list of the pool; this one casts the entry to String.
     */
    public String readStringCpRef(Strand strand) {
        return (String) readCpRef(strand, "strings");
    }

    public Object readIntCpRef(Strand strand) {
        return readCpRef(strand, "ints");
    }

    public Object readFloatCpRef(Strand strand) {
        return readCpRef(strand, "floats");
    }

    public Object readByteCpRef(Strand strand) {
        return readCpRef(strand, "bytes");
    }

    public MapValue readModuleIDRef(Strand strand) {
        return (MapValue) readCpRef(strand, "packages");
    }

    /**
     * An integer of the ChannelReader.
     */
    private long readInt(Strand strand, String method) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // No frame is saved because nothing is held before the call: after a yield, the resumed
        // caller runs this again and the reader call pops its own frame.
        long value = TypeChecker.anyToInt(((ObjectValue) this.get("reader")).call(strand, method, new Object[0]));
        // While suspended the read value means nothing, so 0 stands in for it.
        return strand.yield ? 0L : value;
    }

    /**
     * The entry of the pool's list that an int32 index names.
     */
    private Object readCpRef(Strand strand, String list) {
        // On a yield the index is not yet known, so the whole lookup is redone on resume.
        long index = readInt(strand, "readInt32");
        if (strand.yield) {
            return null;
        }
        // Example: readStringCpRef reading 5 returns entry 5 of cp's strings list.
        return ((ArrayValue) ((MapValue) this.get("cp")).getOrThrow(list)).getRefValue(index);
    }

    /**
     * A source position: sLine, eLine, sCol, eCol as int32, then the source file name as a string
     * index.
     */
    public MapValue readPosition(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // A fresh record is made on every entry; on resume it is replaced by the one saved in the
        // frame, which already holds the fields read before the yield.
        MapValue pos = new DiagnosticPos(___init.$type$DiagnosticPos);
        int state = 0;
        if (strand.resumeIndex > 0) {
            BirChannelReader_readPositionFrame frame = (BirChannelReader_readPositionFrame) strand.frames[--strand.resumeIndex];
            pos = frame._0;
            state = frame.state;
        }
        // state doubles as the loop index: it counts the int32 fields already stored, from 0 to 4.
        String[] fields = {"sLine", "eLine", "sCol", "eCol"};
        // Example: a yield while reading sCol saves state 2, so the resume skips sLine and eLine
        // and reads sCol again.
        for (; state < fields.length; state++) {
            long value = readInt32(strand);
            if (strand.yield) {
                return suspendPosition(strand, pos, state);
            }
            MapUtils.handleMapStore(pos, fields[state], value);
        }
        // state is 4 here, so a yield on the file name saves 4 and the resume skips the loop and
        // comes straight to this read.
        String fileName = readStringCpRef(strand);
        if (strand.yield) {
            return suspendPosition(strand, pos, state);
        }
        MapUtils.handleMapStore(pos, "sourceFileName", fileName);
        return pos;
    }

    /**
     * Keeps readPosition's position and the number of its fields read for the strand's resume.
     */
    private static MapValue suspendPosition(Strand strand, MapValue pos, int state) {
        BirChannelReader_readPositionFrame frame = new BirChannelReader_readPositionFrame();
        frame._0 = pos;
        frame.state = state;
        // Pushed after the callee's own frame, so on resume readPosition pops its frame first and
        // the callee then finds its own.
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Maps a method name to its typed method, unboxing args in declared order; a name not
        // listed throws.
        switch (name) {
            case "__init":
                this.__init(strand, (ObjectValue) args[0], (Boolean) args[1], (MapValue) args[2], (Boolean) args[3]);
                return null;
            case "readBType":
                return this.readBType(strand);
            case "readBoolean":
                return this.readBoolean(strand);
            case "readByteArray":
                return this.readByteArray(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1]);
            case "readInt8":
                return this.readInt8(strand);
            case "readInt32":
                return this.readInt32(strand);
            case "readInt64":
                return this.readInt64(strand);
            case "readStringCpRef":
                return this.readStringCpRef(strand);
            case "readIntCpRef":
                return this.readIntCpRef(strand);
            case "readFloatCpRef":
                return this.readFloatCpRef(strand);
            case "readByteCpRef":
                return this.readByteCpRef(strand);
            case "readModuleIDRef":
                return this.readModuleIDRef(strand);
            case "readPosition":
                return this.readPosition(strand);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "reader":
                return reader;
            case "cp":
                return cp;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        // checkFieldUpdate runs on every name before any field is stored.
        checkFieldUpdate(name, value);
        switch (name) {
            case "reader":
                reader = (ObjectValue) value;
                return;
            case "cp":
                cp = (MapValue) value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
