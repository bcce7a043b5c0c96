/*
 * Java backing for the gRPC Caller object. Its three fields live in Java fields but are read and
 * written by name through get and set, and call maps a method name plus an argument array onto the
 * typed methods. The reply methods pass this object to the native caller functions. __init and
 * getId are resumable state machines: each pops a saved frame when strand.resumeIndex is positive,
 * runs by state, and pushes a new frame for any state it does not handle.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.nativeimpl.caller.Complete;
import org.ballerinalang.net.grpc.nativeimpl.caller.IsCancelled;
import org.ballerinalang.net.grpc.nativeimpl.caller.Send;
import org.ballerinalang.net.grpc.nativeimpl.caller.SendError;

/**
 * Class representing the Caller object: the reply side of one call a service receives.
 */
public class Caller extends AbstractObjectValue implements ObjectValue {
    /**
     * Backing fields for "remoteDetails", "local" and "instanceId".
     */
    MapValue remoteDetails;
    MapValue local;
    /**
     * Held as a primitive long; set narrows the boxed value through anyToInt, and get hands it
     * back boxed as a Long.
     */
    long instanceId;

    /**
     * Each reply method delegates to the matching native implementation, with this object as the
     * receiver; the flags are not passed on.
     */
    public Object send(Strand strand, Object response, boolean isResponseAvailable, Object headers,
            boolean isHeadersAvailable) {
        return Send.send(strand, this, response, headers);
    }

    public Object complete(Strand strand) {
        return Complete.complete(strand, this);
    }

    public boolean isCancelled(Strand strand) {
        return IsCancelled.isCancelled(strand, this);
    }

    public Object sendError(Strand strand, long statusCode, boolean isStatusCodeAvailable, String message,
            boolean isMessageAvailable, Object headers, boolean isHeadersAvailable) {
        return SendError.sendError(strand, this, statusCode, message, headers);
    }

    /**
     * Returns instanceId through get. For a state outside 0 to 3, the frame is pushed and 0 is
     * returned, because the read in case 0 did not run.
     */
    public long getId(Strand strand) {

        // The strand gets an empty ChannelDetails array: this method uses no worker channels.
        strand.updateChannelDetails(new ChannelDetails[0]);

        // Checked before any frame is popped, so a cancelled strand throws the cancelled-future
        // error with strand.frames and resumeIndex unchanged.
        if (strand.cancel) throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();

        long tmpVal$id = 0L;
        ObjectValue tmpVal$self = null;
        String tmpVal$field = null;
        int state = 0;

        // A positive resumeIndex means a frame was pushed when this call last stopped.
        // Pre-decrementing pops the top one, which must be a Caller_getIdFrame or the cast fails.
        if (strand.resumeIndex > 0) {
            Caller_getIdFrame frame = (Caller_getIdFrame) strand.frames[--strand.resumeIndex];
            tmpVal$id = frame._1;
            tmpVal$self = frame._2;
            tmpVal$field = frame._3;
            state = frame.state;
        }

        long tmpVal$_res = 0L;

        // Case 0 has no break and falls into cases 1 to 3, so a fresh call reads the field once
        // and leaves the switch. A resume at state 1 to 3 skips the read.
        switch (state) {
            case 0:
            tmpVal$self = Caller.this;
            tmpVal$field = "instanceId";
            // get returns instanceId boxed, and anyToInt turns it back into a long. After __init
            // the value is -1, so getId returns -1 until instanceId is set again.
            tmpVal$id = TypeChecker.anyToInt(tmpVal$self.get(tmpVal$field));
            tmpVal$_res = tmpVal$id;
            case 1:
            case 2:
            case 3:
                break;
            default:
                Caller_getIdFrame frame = new Caller_getIdFrame();
                frame._1 = tmpVal$id;
                frame._2 = tmpVal$self;
                frame._3 = tmpVal$field;
                frame.state = state;
                // Pushes at resumeIndex and then increments it, the mirror of the pre-decrement
                // pop above, so the next resume pops this frame first.
                strand.frames[strand.resumeIndex++] = frame;
                return tmpVal$_res;
        }

        return tmpVal$_res;
    }

    /**
     * State 0 stores the field defaults: empty Remote and Local records, and -1 as the id of a
     * caller not yet bound to a call. States 1 to 3 do nothing; any other state saves a frame.
     */
    public void __init(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[0]);

        if (strand.cancel) throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();

        MapValue tmpVal$remote = null;
        ObjectValue tmpVal$self = null;
        String tmpVal$field = null;
        MapValue tmpVal$local = null;
        ObjectValue tmpVal$self$1 = null;
        String tmpVal$field$1 = null;
        long tmpVal$id = 0L;
        ObjectValue tmpVal$self$2 = null;
        String tmpVal$field$2 = null;
        int state = 0;

        // Same pop as in getId, here restoring all nine temporaries and the state from a
        // Caller___initFrame.
        if (strand.resumeIndex > 0) {
            Caller___initFrame frame = (Caller___initFrame) strand.frames[--strand.resumeIndex];
            tmpVal$remote = frame._1;
            tmpVal$self = frame._2;
            tmpVal$field = frame._3;
            tmpVal$local = frame._4;
            tmpVal$self$1 = frame._5;
            tmpVal$field$1 = frame._6;
            tmpVal$id = frame._7;
            tmpVal$self$2 = frame._8;
            tmpVal$field$2 = frame._9;
            state = frame.state;
        }

        switch (state) {
            case 0:
            // Initialize object fields to default values.
            tmpVal$remote = new Remote(___init.$type$Remote);
            tmpVal$self = Caller.this;
            tmpVal$field = "remoteDetails";
            // Each write goes through set, so checkFieldUpdate runs for every default before the
            // field is stored.
            tmpVal$self.set(tmpVal$field, tmpVal$remote);
            tmpVal$local = new Local(___init.$type$Local);
            tmpVal$self$1 = Caller.this;
            tmpVal$field$1 = "local";
            tmpVal$self$1.set(tmpVal$field$1, tmpVal$local);
            tmpVal$id = -1L;
            tmpVal$self$2 = Caller.this;
            tmpVal$field$2 = "instanceId";
            tmpVal$self$2.set(tmpVal$field$2, tmpVal$id);
            // Case 0 falls through to here and returns, so the defaults are stored once. Resuming
            // at 1 to 3 returns without storing them again.
            case 1:
            case 2:
            case 3:
                return;
            default:
                // Only states outside 0 to 3 reach the frame save below.
                break;
        }

        Caller___initFrame frame = new Caller___initFrame();
        frame._1 = tmpVal$remote;
        frame._2 = tmpVal$self;
        frame._3 = tmpVal$field;
        frame._4 = tmpVal$local;
        frame._5 = tmpVal$self$1;
        frame._6 = tmpVal$field$1;
        frame._7 = tmpVal$id;
        frame._8 = tmpVal$self$2;
        frame._9 = tmpVal$field$2;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * remoteDetails and local stay null, and instanceId stays 0, until __init stores the defaults.
     */
    public Caller(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches by method name. For the natives, a set blockedOnExtern means the strand is
     * resuming after that work: the flag is cleared and the stored result returned.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Each case casts args by position, with every value followed by its availability flag.
        // For example, send reads args[0] to args[3] as response, its flag, headers and its flag.
        switch (name) {
            case "__init":
                __init(strand);
                return null;
            case "getId":
                return getId(strand);
            case "send":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return send(strand, args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
            case "complete":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return complete(strand);
            case "isCancelled":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return isCancelled(strand);
            case "sendError":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                // anyToInt converts the boxed status code to the long that sendError expects.
                return sendError(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1], (String) args[2],
                        (Boolean) args[3], args[4], (Boolean) args[5]);
            default:
                break;
        }
        // Reached only from the default branch, for a name that no case matches.
        throw new BLangRuntimeException(new StringBuilder("No such field or method: ").append(name).toString());
    }

    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "remoteDetails":
                return remoteDetails;
            case "local":
                return local;
            case "instanceId":
                return instanceId;
            default:
                break;
        }
        throw new BLangRuntimeException(new StringBuilder("No such field or method: ").append(fieldName).toString());
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs before the switch, so its checks apply even to a name that then
        // throws as unknown.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "remoteDetails":
                remoteDetails = (MapValue) value;
                return;
            case "local":
                local = (MapValue) value;
                return;
            case "instanceId":
                // anyToInt converts the boxed value, so the -1 that __init passes as a Long is
                // stored as the long -1.
                instanceId = TypeChecker.anyToInt(value);
                return;
            default:
                break;
        }
        throw new BLangRuntimeException(new StringBuilder("No such field or method: ").append(fieldName).toString());
    }
}
