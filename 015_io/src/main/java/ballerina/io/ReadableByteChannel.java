/*
 * A byte-reading object whose base64Decode, base64Encode, read and close each hand this object to
 * a native io implementation and return its result. Callers reach these by name through call,
 * which converts the arguments. For each of the four operations, call first checks the strand's
 * blockedOnExtern flag, so a resumed call takes the stored strand.returnValue. __init follows the
 * same resumable pattern as the other init methods: a cancellation check, a pop of a pending
 * frame, and a state switch. get and set expose no fields, so any name throws.
 */
package ballerina.io;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.io.nativeimpl.Base64Decode;
import org.ballerinalang.stdlib.io.nativeimpl.Base64Encode;
import org.ballerinalang.stdlib.io.nativeimpl.CloseReadableByteChannel;
import org.ballerinalang.stdlib.io.nativeimpl.ReadBytes;

/**
 * `io:ReadableByteChannel` represents a channel which allows reading bytes.
 */
public class ReadableByteChannel extends AbstractObjectValue implements ObjectValue {
	public Object base64Decode(Strand strand) {
		return Base64Decode.base64Decode(strand, this);
	}

	/**
	 * When this is reached through call, nBytes has already been converted from the first argument
	 * by TypeChecker.anyToInt.
	 */
	public Object read(Strand strand, long nBytes, boolean nBytesSet) {
		return ReadBytes.read(strand, this, nBytes);
	}

	public Object base64Encode(Strand strand) {
		return Base64Encode.base64Encode(strand, this);
	}

	public Object close(Strand strand) {
		return CloseReadableByteChannel.close(strand, this);
	}

	public void __init(Strand strand) {
	strand.updateChannelDetails(new ChannelDetails[0]);
    // The cancel check comes before the pop below, so a cancelled strand throws while any pending
    // frame is still on the stack.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }

    Object savedLocal = null;
    int $async$state = 0;
    // Resume from the saved frame when the strand was suspended earlier.
	if (strand.resumeIndex > 0) {
	    // The pre-decrement pops the frame: with resumeIndex at 1, slot 0 is read and the index is
	    // left at 0.
	    ReadableByteChannel___initFrame frame = (ReadableByteChannel___initFrame) strand.frames[--strand.resumeIndex];
		savedLocal = frame._1;
		$async$state = frame.state;
	}
	// States 0 through 3 fall through to the break and return with nothing else done; only a state
	// outside that range reaches default and saves a new frame.
	switch ($async$state) {
        case 0:
            $async$state = 0;
        case 1:
            $async$state = 1;
        case 2:
            $async$state = 2;
        case 3:
            $async$state = 3;
        break;
        default:
            ReadableByteChannel___initFrame frame = new ReadableByteChannel___initFrame();
		frame._1 = savedLocal;
		frame.state = $async$state;

		// The post-increment push puts the frame at the current resumeIndex and raises the index
		// by one, so the pop above finds it on the next entry.
		strand.frames[strand.resumeIndex++] = frame;
        return;
}
    }

    public ReadableByteChannel(BObjectType type) {
        super(type);
    }

    /**
     * This dispatches by method name. Each of the four native-backed operations first checks
     * strand.blockedOnExtern, and __init returns null because it produces no value.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                __init(strand);
                return null;
            case "base64Decode":
                // When the strand is flagged as blocked on an external call, the flag is cleared
                // and the value already held in strand.returnValue is returned instead of invoking
                // the operation a second time. The same check guards read, base64Encode and close
                // below.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return base64Decode(strand);
            case "base64Encode":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return base64Encode(strand);
            case "read":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                // The first argument may be any numeric form and is turned into a long by
                // TypeChecker.anyToInt. The second is unboxed from Boolean, so a null there throws
                // NullPointerException.
                return read(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1]);
            case "close":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return close(strand);
            default:
                // Any name outside the five cases ends here as a runtime exception that carries
                // the name.
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String name) {
        // This switch has only a default branch, so every name, including ones that match a
        // method, throws.
        switch (name.hashCode()) {
        default:
            throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object val) {
        // checkFieldUpdate runs before the name is examined, so any exception it raises comes
        // before the no-such-field error.
        checkFieldUpdate(name, val);
        switch (name.hashCode()) {
        default:
            throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
