/*
 * A character-reading object that keeps a byte channel and a charset name. read, readJson, readXml
 * and close each pass this object to a native io implementation and return its result. init
 * likewise hands the channel and charset to a native initializer. __init invokes init through
 * call, not directly. If the strand yields, __init pushes a frame holding its parameters, locals
 * and state, and a later entry pops that frame and repeats the call. get and set expose the two
 * fields by name.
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
import org.ballerinalang.stdlib.io.nativeimpl.CloseReadableCharacterChannel;
import org.ballerinalang.stdlib.io.nativeimpl.CreateReadableCharacterChannel;
import org.ballerinalang.stdlib.io.nativeimpl.ReadCharacters;
import org.ballerinalang.stdlib.io.nativeimpl.ReadJson;
import org.ballerinalang.stdlib.io.nativeimpl.ReadXml;

/**
 * `io:ReadableCharacterChannel` represents a channel which allows reading characters.
 *
 * + byteChannel - ByteChannel which provide access to the IO API
 * + charset - The character encoding used for the input provided through this channel
 */
public class ReadableCharacterChannel extends AbstractObjectValue implements ObjectValue {

	/**
	 * These are read and written by name through get and set.
	 */
	String charset;
	ObjectValue byteChannel;

    /**
     * __init reaches this through call("init"), so the blockedOnExtern check in call is applied
     * before the native initializer runs.
     */
    public void init(Strand strand, ObjectValue byteChannel, boolean byteChannelSet, String charset, boolean charsetSet) {
        CreateReadableCharacterChannel.init(strand, this, byteChannel, charset);
    }

    /**
     * When this is reached through call, numberOfCharacters has already been converted by
     * TypeChecker.anyToInt.
     */
    public Object read(Strand strand, long numberOfCharacters, boolean numberOfCharactersSet) {
        return ReadCharacters.read(strand, this, numberOfCharacters);
    }

    public Object readJson(Strand strand) {
        return ReadJson.readJson(strand, this);
    }

    public Object readXml(Strand strand) {
        return ReadXml.readXml(strand, this);
    }

    public Object close(Strand strand) {
        return CloseReadableCharacterChannel.close(strand, this);
    }

	/**
	 * The method is resumable. Example: a first entry runs with state 0, fills self, byteChannel0
	 * and charset0, moves to state 1 and calls init. If strand.yield is then set, the break leads
	 * to the code below, which saves a frame with state 1. The next entry pops that frame, skips
	 * the state 0 assignments and calls init again with the restored values.
	 */
	public void __init(Strand strand, ObjectValue byteChannel, boolean byteChannelSet, String charset, boolean charsetSet) {
	strand.updateChannelDetails(new ChannelDetails[0]);
    // The cancel check comes before the pop, so a cancelled strand throws while its pending frame
    // is still on the stack.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }

    ObjectValue self = null;
    ObjectValue byteChannel0 = null;
    String charset0 = null;
    Object initResult = null;
    Object result = null;
    int $async$state = 0;
    // Resume from the saved frame when the strand was suspended earlier.
	if (strand.resumeIndex > 0) {
	    // Along with the locals, the parameters and their set flags are restored, so on resume the
	    // frame's values replace whatever arguments this call received. The pre-decrement pop
	    // reads slot resumeIndex-1.
	    ReadableCharacterChannel___initFrame frame = (ReadableCharacterChannel___initFrame) strand.frames[--strand.resumeIndex];
		byteChannel = frame._1;
		byteChannelSet = frame._syn0;
		charset = frame._2;
		charsetSet = frame._syn1;
		self = frame._3;
		byteChannel0 = frame._4;
		charset0 = frame._5;
		initResult = frame._6;
		result = frame._7;
		$async$state = frame.state;
	}
	switch ($async$state) {
        case 0:
            // Runs only on a fresh entry. A resumed entry with state 1 jumps past these and keeps
            // the restored values.
            self = this;
            byteChannel0 = byteChannel;
            charset0 = charset;
            initResult = null;
        case 1:
            $async$state = 1;
            // Both set flags are passed as true, and the call goes through call so that the
            // blockedOnExtern check applies on resume.
            self.call(strand, "init", new Object[]{byteChannel0, true, charset0, true});
                // A yield after init leaves $async$state at 1, and the break then saves a frame
                // that resumes at this call.
                if (strand.yield) {
                    break;
            }
        case 2:
            $async$state = 2;
        case 3:
            $async$state = 3;
        case 4:
            $async$state = 4;
        case 5:
            $async$state = 5;
        // Without a yield, control falls through states 2 to 5 and returns here, so no frame is
        // pushed.
        return;
        // A state outside 0 to 5 also breaks to the save below, pushing a frame with that same
        // state.
        default:
        break;
}
    // Save the current state so the strand can resume here later.
    ReadableCharacterChannel___initFrame frame = new ReadableCharacterChannel___initFrame();
		frame._1 = byteChannel;
		frame._syn0 = byteChannelSet;
		frame._2 = charset;
		frame._syn1 = charsetSet;
		frame._3 = self;
		frame._4 = byteChannel0;
		frame._5 = charset0;
		frame._6 = initResult;
		frame._7 = result;
		frame.state = $async$state;

		// The post-increment push puts the frame at the current resumeIndex and raises the index
		// by one, so the next entry's pop finds it.
		strand.frames[strand.resumeIndex++] = frame;
    }

    public ReadableCharacterChannel(BObjectType type) {
        super(type);
    }

    /**
     * This dispatches by method name. Only __init and init return null without a value, and each
     * other operation checks strand.blockedOnExtern before running.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                __init(strand, (ObjectValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;
            case "init":
                // A resumed init after an external block clears the flag and returns null without
                // running the native initializer again, because init yields no value.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                init(strand, (ObjectValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;
            case "read":
                // When the strand is flagged as blocked on an external call, the flag is cleared
                // and the value already held in strand.returnValue is returned instead of invoking
                // the operation a second time. The same check guards readJson, readXml and close
                // below.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                // The second argument is unboxed from Boolean, so a null there throws
                // NullPointerException.
                return read(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1]);
            case "readJson":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return readJson(strand);
            case "readXml":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return readXml(strand);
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

    @Override
    public Object get(String name) {
        // Only the two field names resolve. Method names such as read throw here, like any other
        // unknown name.
        switch (name) {
        case "charset":
            return this.charset;
        case "byteChannel":
            return this.byteChannel;
        default:
            throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object val) {
        // checkFieldUpdate runs before the name is matched, so any exception it raises comes
        // before the no-such-field error.
        checkFieldUpdate(name, val);
        switch (name) {
        case "charset":
            // These casts throw ClassCastException when val is not a String for charset or not an
            // ObjectValue for byteChannel.
            this.charset = (String) val;
        break;
        case "byteChannel":
            this.byteChannel = (ObjectValue) val;
        break;
        default:
            throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
