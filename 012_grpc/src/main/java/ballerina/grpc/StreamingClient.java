/*
 * Wraps a streaming gRPC client as a runtime object whose actions are reached by name through
 * call. The send, complete and sendError methods pass the work straight to the native Send,
 * Complete and SendError implementations, handing over the strand and this object. call routes
 * each action name to its method. For the three actions, a strand marked blockedOnExtern gets its
 * stored returnValue back instead of a second native call. Field access through get and set always
 * fails, because the object exposes no fields.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.nativeimpl.streamingclient.Complete;
import org.ballerinalang.net.grpc.nativeimpl.streamingclient.Send;
import org.ballerinalang.net.grpc.nativeimpl.streamingclient.SendError;

public class StreamingClient extends AbstractObjectValue implements ObjectValue {
    /**
     * Only the strand, this client and content reach Send.send, and its result is returned
     * unchanged.
     */
    public Object send(Strand strand, Object content, boolean isEmpty) {
        return Send.send(strand, this, content);
    }

    /**
     * Completion is handled by Complete.complete with this client; its result is returned
     * unchanged.
     */
    public Object complete(Strand strand) {
        return Complete.complete(strand, this);
    }

    /**
     * The long code and the message go to SendError.sendError with this client. The two flags are
     * not passed on.
     */
    public Object sendError(Strand strand, long code, boolean isCodeEmpty, String message, boolean isMsgEmpty) {
        return SendError.sendError(strand, this, code, message);
    }

    /**
     * Performs no stores. It only restores or saves the single client local, using the same pop,
     * switch and push pattern as the other initialisers.
     */
    public void __init(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object client = null;
        int state = 0;

        // Resume from a saved frame if this strand was suspended
        if (strand.resumeIndex > 0) {
            // Pops the top frame with a pre-decrement, matching the post-increment push in the
            // default branch below.
            StreamingClient___initFrame frame = (StreamingClient___initFrame) strand.frames[--strand.resumeIndex];

            client = frame._1;

            state = frame.state;
        }

        Object ret = null;
        switch (state) {
            case 0:
                {
                    Object unusedValue = null;
                    int step = 0;
                }
            case 1:
                {
                    int step = 1;
                }
            case 2:
                {
                    int step = 2;
                    break;
                }
            case 3:
                break;
            default:
                {
                    // Save locals so the strand can resume later
                    StreamingClient___initFrame frame = new StreamingClient___initFrame();
                    frame._1 = client;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }

        int step = 3;
    }

    /**
     * Unlike the map types, this constructor does not run __init; a caller must reach it through
     * call("__init").
     */
    public StreamingClient(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String methodName, Object[] args) {
        // An unknown name breaks out of the switch and reaches the exception below, so a
        // misspelled action fails loudly instead of returning null.
        switch (methodName) {
            case "send":
                // When the strand is flagged as blocked on an external call, the flag is cleared
                // and the saved returnValue is returned. The native send is not run a second time.
                // The same check guards complete and sendError.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                // args[1] is cast to Boolean and unboxed, so a missing or non-Boolean second
                // argument throws before send runs.
                return send(strand, args[0], (Boolean) args[1]);
            case "complete":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return complete(strand);
            case "sendError":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                // args[0] is converted to a long with TypeChecker.anyToInt. args[1] and args[3]
                // must be Booleans and args[2] a String, or the casts throw.
                return sendError(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1], (String) args[2], (Boolean) args[3]);
            // __init has no result, so call returns null for it; there is no blockedOnExtern check
            // on this path.
            case "__init":
                __init(strand);
                return null;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + methodName);
    }

    @Override
    public Object get(String fieldName) {
        // The switch on the hash code has only a default case, so every field name, whatever its
        // hash, throws.
        switch (fieldName.hashCode()) {
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs before the switch, so any check it makes happens first. After
        // that, every name reaches the throwing default.
        checkFieldUpdate(fieldName, value);
        switch (fieldName.hashCode()) {
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }
}
