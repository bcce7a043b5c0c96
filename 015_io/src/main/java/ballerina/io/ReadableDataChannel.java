/*
 * Exposes a readable data channel object to the Ballerina runtime. Each read method and close
 * hands this object and the strand to a native implementation and returns whatever that returns,
 * and call dispatches to them by method name. Construction goes through __init, which fills in a
 * default byte order when none was supplied and then calls "init" through call, which passes the
 * channel and byte order to the native creator. If the strand yields, __init pushes a frame of its
 * locals onto strand.frames and pops it again on the next entry. The object has no fields, so get
 * and set throw for every name.
 */
package ballerina.io;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.io.nativeimpl.CloseReadableDataChannel;
import org.ballerinalang.stdlib.io.nativeimpl.CreateReadableDataChannel;
import org.ballerinalang.stdlib.io.nativeimpl.ReadBool;
import org.ballerinalang.stdlib.io.nativeimpl.ReadFloat32;
import org.ballerinalang.stdlib.io.nativeimpl.ReadFloat64;
import org.ballerinalang.stdlib.io.nativeimpl.ReadInt16;
import org.ballerinalang.stdlib.io.nativeimpl.ReadInt32;
import org.ballerinalang.stdlib.io.nativeimpl.ReadInt64;
import org.ballerinalang.stdlib.io.nativeimpl.ReadString;
import org.ballerinalang.stdlib.io.nativeimpl.ReadVarInt;

public class ReadableDataChannel extends AbstractObjectValue implements ObjectValue {

    /**
     * Both supplied flags are ignored. By the time __init routes here, byteOrder already holds
     * either the caller's value or the "BE" default.
     */
    public void init(Strand strand, org.ballerinalang.jvm.values.ObjectValue channel, boolean channelSupplied, java.lang.Object byteOrder, boolean byteOrderSupplied) {
        CreateReadableDataChannel.init(strand, this, channel, byteOrder);
    }
    public java.lang.Object readInt16(Strand strand) {
        return ReadInt16.readInt16(strand, this);
    }
    public java.lang.Object readInt32(Strand strand) {
        return ReadInt32.readInt32(strand, this);
    }
    public java.lang.Object readInt64(Strand strand) {
        return ReadInt64.readInt64(strand, this);
    }
    public java.lang.Object readFloat32(Strand strand) {
        return ReadFloat32.readFloat32(strand, this);
    }
    public java.lang.Object readFloat64(Strand strand) {
        return ReadFloat64.readFloat64(strand, this);
    }
    public java.lang.Object readBool(Strand strand) {
        return ReadBool.readBool(strand, this);
    }
    /**
     * The nBytesSupplied and encodingSupplied flags are not forwarded, so the native reader gets
     * nBytes and encoding exactly as they arrived, even when they were not supplied.
     */
    public java.lang.Object readString(Strand strand, long nBytes, boolean nBytesSupplied, java.lang.String encoding, boolean encodingSupplied) {
        return ReadString.readString(strand, this, nBytes, encoding);
    }
    public Object readVarInt(Strand strand) {
        return ReadVarInt.readVarInt(strand, this);
    }
    public Object close(Strand strand) {
        return CloseReadableDataChannel.close(strand, this);
    }
    /**
     * This must run before any read, because it is what triggers native creation through init. The
     * state number and the frame stack let the method stop at the init call and resume later
     * without losing its arguments.
     */
    public void __init(Strand strand, org.ballerinalang.jvm.values.ObjectValue channel, boolean channelSupplied, java.lang.Object byteOrder, boolean byteOrderSupplied) {
    // Passes an empty ChannelDetails array to the strand. It then stops at once with a
    // cancelled-future error if the strand was cancelled, before any local is restored.
    strand.updateChannelDetails(new ChannelDetails[0]);
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
    Object checkedOrder = null;
    String orderName = null;
    ObjectValue self = null;
    ObjectValue channelArg = null;
    Object byteOrderArg = null;
    Object pending = null;
    Object pending2 = null;
    // State 0 is a fresh start. State 1 means the call to init has been reached and may be
    // re-entered after a yield.
    int $__strand_state__ = 0;
    // restore the locals saved when the strand last yielded
    if (strand.resumeIndex > 0) {
        // The pre-decrement pops the top frame. The push at the end uses a post-increment, so the
        // two index updates pair up as a stack.
        ReadableDataChannel___initFrame frame = (ReadableDataChannel___initFrame)strand.frames[--strand.resumeIndex];
        channel = frame._1;
        channelSupplied = frame._syn0;
        byteOrder = frame._2;
        byteOrderSupplied = frame._syn1;
        checkedOrder = frame._3;
        orderName = frame._4;
        self = frame._5;
        channelArg = frame._6;
        byteOrderArg = frame._7;
        pending = frame._8;
        pending2 = frame._9;
        $__strand_state__ = frame.state;
    }
    // byte order defaults to "BE"
    if (!byteOrderSupplied) {
        orderName = "BE";
        Set<Object> set = new LinkedHashSet<>();
        set.add("BE");
        set.add("LE");
        // Casts against a finite type whose only members are "BE" and "LE". "BE" is a member, so
        // the cast passes and byteOrder becomes "BE".
        checkedOrder = TypeChecker.checkCast(orderName, new BFiniteType("ByteOrder", set));
        byteOrder = checkedOrder;
    }
    // Case 0 has no break and falls into case 1, so a fresh call copies its arguments and goes
    // straight on to init. A call resumed in state 1 skips the copying and reuses the restored
    // copies.
    switch ($__strand_state__) {
        case 0:
            self = this;
            channelArg = channel;
            byteOrderArg = byteOrder;
            pending = null;
        case 1:
            $__strand_state__ = 1;
            // Each value is followed by a supplied flag set to true, because every default has
            // already been filled in.
            Object[] ballerina_internal$_arguments = new Object[4];
            ballerina_internal$_arguments[0] = channelArg;
            ballerina_internal$_arguments[1] = true;
            ballerina_internal$_arguments[2] = byteOrderArg;
            ballerina_internal$_arguments[3] = true;
            ((ObjectValue)self).call(strand, "init", ballerina_internal$_arguments);
            // If init yielded, break leaves the switch with state still 1, so the frame saved
            // below resumes at the init call. Without a yield, control falls through into the
            // return cases.
            if (strand.yield) {
                break;
            }
        // States 2 to 5, and an init call that finished without yielding, return without saving a
        // frame.
        case 2:
        case 3:
        case 4:
        case 5:
            return;
        // Any state outside 0 to 5 also falls to the frame save below.
        default:
            break;
    }
    // save the locals so the strand can resume here
    ReadableDataChannel___initFrame frame = new ReadableDataChannel___initFrame();
    // Every local and argument, including both supplied flags, is written to the same frame field
    // the restore block reads back. A mismatch on either side would swap values on resume.
    frame._1 = channel;
    frame._syn0 = channelSupplied;
    frame._2 = byteOrder;
    frame._syn1 = byteOrderSupplied;
    frame._3 = checkedOrder;
    frame._4 = orderName;
    frame._5 = self;
    frame._6 = channelArg;
    frame._7 = byteOrderArg;
    frame._8 = pending;
    frame._9 = pending2;
    frame.state = $__strand_state__;
    // The post-increment leaves resumeIndex pointing past this frame, which the next __init on
    // this strand reads with its pre-decrement.
    strand.frames[strand.resumeIndex++] = frame;
    }
    
    /**
     * No native channel exists until __init has run on the new object.
     */
    public ReadableDataChannel(BObjectType type) {
        super(type);
    }
    
    /**
     * Dispatches by Ballerina method name. For the read methods, close and init, a set
     * blockedOnExtern flag means the strand is returning from a blocked native call. The flag is
     * cleared and strand.returnValue is returned instead of calling again; init returns null in
     * that case. Unknown names throw BLangRuntimeException.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
        case "readFloat32":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return readFloat32(strand);
        case "readFloat64":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return readFloat64(strand);
        case "__init":
            // __init has no blockedOnExtern check. Arguments 1 and 3 are unboxed from Boolean, so
            // a null there throws NullPointerException.
            __init(strand, (org.ballerinalang.jvm.values.ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
            return null;
        case "readInt16":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return readInt16(strand);
        case "readInt32":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return readInt32(strand);
        case "readInt64":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return readInt64(strand);
        case "readBool":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return readBool(strand);
        case "readString":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            // anyToInt converts the first argument to the long nBytes.
            return readString(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1], (java.lang.String) args[2], (Boolean) args[3]);
        case "readVarInt":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return readVarInt(strand);
        case "init":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return null;
            }
            init(strand, (org.ballerinalang.jvm.values.ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
            return null;
        case "close":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return close(strand);
        default:
            throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
    
    /**
     * There are no fields, so every name throws.
     */
    @Override
    public Object get(String name) {
        switch (name) {
        default:
            throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
    
    /**
     * checkFieldUpdate runs first, so its checks apply before the switch throws for every name.
     */
    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
        default:
            throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
