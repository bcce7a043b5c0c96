/*
 * Locates a module's BIR binary and turns it into a module map by reading the bytes in the order
 * they are laid out. populateBIRModuleFromBinary opens a readable channel on the bytes and wraps
 * it in a single ChannelReader. It checks the magic and the version, then hands that same reader
 * to a ConstPoolParser, and with the parsed pool to a BirChannelReader that a PackageParser reads
 * the module through. Because every parser shares the one reader, each step continues from where
 * the previous one stopped, so the steps cannot be reordered. The annotation functions build the
 * annotation maps for the two public functions, and the lambda adapters let them be called as
 * function pointers.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.bir.GetBIRModuleBinary;
import org.ballerinalang.stdlib.io.nativeimpl.CreateReadableChannel;

/**
 * Finds a module's BIR binary and reads it into a Package.
 */
public class bir_context {

    /** The first four bytes of a BIR binary. */
    static final byte[] MAGIC = {'B', 'I', 'R', 'F'};

    /** The BIR version this reader reads. */
    static final long BIR_VERSION = 1L;

    /**
     * The BIR binary of the module, from the module directory the context is set to; a module
     * not there panics with an error naming it.
     */
    public static ArrayValue getBIRModuleBinary(Strand strand, ObjectValue context, boolean contextSet,
                                                MapValue moduleId, boolean moduleIdSet) {
        // Delegates to the native GetBIRModuleBinary with the strand, context and module id; the
        // two Set flags are not passed on.
        return GetBIRModuleBinary.getBIRModuleBinary(strand, context, moduleId);
    }

    /**
     * Reads the binary: the magic "BIRF", an int32 version (which must be 1 when checkVersion is
     * true), the constant pool, then the module.
     */
    public static MapValue populateBIRModuleFromBinary(Strand strand, ArrayValue birBinary, boolean birBinarySet,
                                                       boolean checkVersion, boolean checkVersionSet) {
        // Sets the strand's channel details to an empty array, then panics at once with a
        // cancelled-future error if the strand was cancelled, before any reading starts.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object channel;
        // When the strand comes back after blocking in an external call, the channel is that
        // call's stored return value and the blocked flag is cleared; otherwise a new readable
        // channel is created over birBinary.
        if (strand.blockedOnExtern) {
            strand.blockedOnExtern = false;
            channel = strand.returnValue;
        } else {
            channel = CreateReadableChannel.createReadableChannel(strand, birBinary);
        }
        // A yield means the strand suspended, so null is returned and no module is produced on
        // this pass.
        if (strand.yield) {
            return null;
        }
        // Channel creation reports failure as an ErrorValue result, which is thrown as the panic.
        if (channel instanceof ErrorValue) {
            throw (ErrorValue) channel;
        }
        // Arguments go in pairs of a value and a true flag marking it as given; this one
        // ChannelReader feeds every later read.
        ObjectValue reader = new ChannelReader((org.ballerinalang.jvm.types.BObjectType) ___init.$type$ChannelReader);
        reader.call(strand, "__init", new Object[] {channel, true});
        // Reads exactly as many bytes as MAGIC holds, four.
        ArrayValue magic = (ArrayValue) reader.call(strand, "readByteArray", new Object[] {(long) MAGIC.length, true});
        if (strand.yield) {
            return null;
        }
        // Each byte is compared as an integer with the matching MAGIC letter, and the first
        // mismatch panics: a file starting with BIRX fails at index 3, before the version is read.
        for (int i = 0; i < MAGIC.length; i++) {
            if (TypeChecker.anyToInt(magic.getRefValue(i)) != MAGIC[i]) {
                throw BallerinaErrors.createError("not a BIR binary.", (Object) null);
            }
        }
        // The next read is a signed 32-bit version, widened to long.
        long version = TypeChecker.anyToInt(reader.call(strand, "readInt32", new Object[0]));
        if (strand.yield) {
            return null;
        }
        // With checkVersion false any version is accepted; with it true, a version of 2 panics
        // with "BIR version 2 not supported."
        if (checkVersion && version != BIR_VERSION) {
            throw BallerinaErrors.createError("BIR version " + version + " not supported.", (Object) null);
        }
        // The constant pool is parsed right after the header from the same reader, because
        // BirChannelReader needs the map cp that parse returns.
        ObjectValue constPoolParser = new ConstPoolParser(
                (org.ballerinalang.jvm.types.BObjectType) ___init.$type$ConstPoolParser);
        constPoolParser.call(strand, "__init", new Object[] {reader, true});
        MapValue cp = (MapValue) constPoolParser.call(strand, "parse", new Object[0]);
        if (strand.yield) {
            return null;
        }
        // BirChannelReader pairs the raw reader with cp; PackageParser gets it with its last value
        // and flag both false, then parsePackage reads the rest of the binary into the module map.
        ObjectValue birReader = new BirChannelReader((org.ballerinalang.jvm.types.BObjectType) ___init.$type$BirChannelReader);
        birReader.call(strand, "__init", new Object[] {reader, true, cp, true});
        ObjectValue packageParser = new PackageParser((org.ballerinalang.jvm.types.BObjectType) ___init.$type$PackageParser);
        packageParser.call(strand, "__init", new Object[] {birReader, true, false, false});
        MapValue module = (MapValue) packageParser.call(strand, "parsePackage", new Object[0]);
        // A yield during parsing gives null instead of a partly read module.
        return strand.yield ? null : module;
    }

    /**
     * The annotations of getBIRModuleBinary: its result is untainted.
     */
    public static MapValue $annot_func$0(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        String key = null;
        FPValue valueFunction = null;
        MapValue value = null;
        int state = 0;
        // A resumeIndex above zero means this call was suspended earlier: the top frame is popped
        // and its locals and state restored, so the switch continues where it stopped.
        if (strand.resumeIndex > 0) {
            $annot_func$0Frame frame = ($annot_func$0Frame) strand.frames[--strand.resumeIndex];
            annotations = frame._0;
            key = frame._2;
            valueFunction = frame._3;
            value = frame._4;
            state = frame.state;
        }
        // Case 0 falls through into case 1 on a first run, while a resumed run with state 1 skips
        // building the map and function pointer and only calls it again.
        switch (state) {
            case 0:
                annotations = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                key = "$returns$";
                valueFunction = new FPValue((java.util.function.Function<Object[], Object>) bir_context::$annot_func$1$lambda$,
                        new BFunctionType(new BType[]{}, new BMapType(BTypes.typeAny)));
            case 1:
                // State is set to 1 before the call so that a yield inside it resumes here rather
                // than at case 0.
                state = 1;
                value = (MapValue) valueFunction.apply(new Object[] {strand});
                // On a yield the switch is left and the locals are saved below; otherwise the
                // value is stored under $returns$ and the map is returned.
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(annotations, key, value);
                return annotations;
            // An unknown state also falls through to the frame save below.
            default:
                break;
        }
        // Stores the locals in a new frame at resumeIndex, then advances it and returns null to
        // mark the call as unfinished.
        $annot_func$0Frame frame = new $annot_func$0Frame();
        frame._0 = annotations;
        frame._2 = key;
        frame._3 = valueFunction;
        frame._4 = value;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * The untainted mark.
     */
    public static MapValue $annot_func$1(Strand strand) {
        // Builds a map with one entry, ballerina/builtin:untainted set to true.
        MapValue annotations = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
        MapUtils.handleMapStore(annotations, "ballerina/builtin:untainted", true);
        return annotations;
    }

    /**
     * The annotations of populateBIRModuleFromBinary: its binary is untainted.
     */
    public static MapValue $annot_func$2(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        String key = null;
        FPValue valueFunction = null;
        MapValue value = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$2Frame frame = ($annot_func$2Frame) strand.frames[--strand.resumeIndex];
            annotations = frame._0;
            key = frame._2;
            valueFunction = frame._3;
            value = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                annotations = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                // The resume steps match $annot_func$0; only the key, the parameter birBinary, and
                // the value source, $annot_func$3, differ.
                key = "$param$.birBinary";
                valueFunction = new FPValue((java.util.function.Function<Object[], Object>) bir_context::$annot_func$3$lambda$,
                        new BFunctionType(new BType[]{}, new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                value = (MapValue) valueFunction.apply(new Object[] {strand});
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(annotations, key, value);
                return annotations;
            default:
                break;
        }
        $annot_func$2Frame frame = new $annot_func$2Frame();
        frame._0 = annotations;
        frame._2 = key;
        frame._3 = valueFunction;
        frame._4 = value;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * The untainted mark.
     */
    public static MapValue $annot_func$3(Strand strand) {
        MapValue annotations = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
        MapUtils.handleMapStore(annotations, "ballerina/builtin:untainted", true);
        return annotations;
    }

    /**
     * Each adapter takes the strand as args[0] and calls the matching annotation function, giving
     * it the Function<Object[], Object> shape that FPValue wraps.
     */
    public static Object $annot_func$0$lambda$(Object[] args) {
        return $annot_func$0((Strand) args[0]);
    }

    public static Object $annot_func$1$lambda$(Object[] args) {
        return $annot_func$1((Strand) args[0]);
    }

    public static Object $annot_func$2$lambda$(Object[] args) {
        return $annot_func$2((Strand) args[0]);
    }

    public static Object $annot_func$3$lambda$(Object[] args) {
        return $annot_func$3((Strand) args[0]);
    }
}
