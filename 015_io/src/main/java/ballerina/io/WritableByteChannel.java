/*
 * Exposes a writable byte channel to the Ballerina runtime. write hands the content array and
 * offset to native code, and close goes through its native close; each returns the native result.
 * call dispatches by name and replays strand.returnValue when a strand comes back from a blocked
 * native call. There are no fields, so get and set throw for every name, and __init has no work of
 * its own.
 */
package ballerina.io;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.io.nativeimpl.CloseWritableByteChannel;
import org.ballerinalang.stdlib.io.nativeimpl.WriteBytes;

public class WritableByteChannel extends AbstractObjectValue implements ObjectValue {

    /**
     * contentSupplied and offsetSupplied are not forwarded, so offset is passed through exactly as
     * given.
     */
    public java.lang.Object write(Strand strand, org.ballerinalang.jvm.values.ArrayValue content, boolean contentSupplied, long offset, boolean offsetSupplied) {
        return WriteBytes.write(strand, this, content, offset);
    }
    public Object close(Strand strand) {
        return CloseWritableByteChannel.close(strand, this);
    }
    public void __init(Strand strand) {
    strand.updateChannelDetails(new ChannelDetails[0]);
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
    Object pending = null;
    int $__strand_state__ = 0;
    // restore the locals saved when the strand last yielded
    if (strand.resumeIndex > 0) {
        // When the strand is resuming, this pops the saved frame and restores pending and the
        // state.
        WritableByteChannel___initFrame frame = (WritableByteChannel___initFrame)strand.frames[--strand.resumeIndex];
        pending = frame._1;
        $__strand_state__ = frame.state;
    }
    // States 0 to 3 end without saving anything. A fresh call starts at 0, so a frame is pushed
    // only when a restored frame held a state outside that range.
    switch ($__strand_state__) {
        case 0:
        case 1:
        case 2:
        case 3:
            break;
        default:
            // unknown state: save the locals so the strand can resume here
            WritableByteChannel___initFrame frame = new WritableByteChannel___initFrame();
            frame._1 = pending;
            frame.state = $__strand_state__;
            strand.frames[strand.resumeIndex++] = frame;
    }
    }
    public WritableByteChannel(BObjectType type) {
        super(type);
    }
    
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
        case "__init":
            __init(strand);
            return null;
        case "close":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return close(strand);
        case "write":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            // anyToInt converts the third argument to the long offset. The supplied flags are
            // unboxed from Boolean, so a null flag throws NullPointerException.
            return write(strand, (org.ballerinalang.jvm.values.ArrayValue) args[0], (Boolean) args[1], TypeChecker.anyToInt(args[2]), (Boolean) args[3]);
        default:
            throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
    
    @Override
    public Object get(String name) {
        switch (name) {
        default:
            throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
    
    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
        default:
            throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
