/*
 * Ballerina object value whose two actions forward to the native Acknowledge and Receive calls,
 * passing the strand and this object, and return their Object result unchanged. Callers reach them
 * by name through call, which converts the boxed arguments. After a blocking extern call, call
 * hands back strand.returnValue instead of calling again. __init is a resumable step that can park
 * its state in a frame on the strand. The object declares no fields, so get and set reject every
 * name.
 */
package caltelin.jms;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.nativeimpl.endpoint.topic.durable.subscriber.action.Acknowledge;
import org.ballerinalang.net.jms.nativeimpl.endpoint.topic.durable.subscriber.action.Receive;

public class DurableTopicSubscriberCaller extends AbstractObjectValue implements ObjectValue {

    public Object acknowledge(Strand strand, ObjectValue message, boolean messageIsSet) {
        // messageIsSet goes no further; Acknowledge receives the strand, this caller and the
        // message.
        return Acknowledge.acknowledge(strand, this, message);
    }

    public Object receive(Strand strand, long timeout, boolean timeoutIsSet) {
        // An omitted timeout defaults to 0
        if (!timeoutIsSet) {
            // Example: a call with timeout 5000 and timeoutIsSet false reaches Receive with 0.
            timeout = 0L;
        }
        return Receive.receive(strand, this, timeout);
    }

    public void __init(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops here with a cancelled-future error, before any frame is popped
        // or pushed.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object savedValue = null;
        int state = 0;
        // A positive resumeIndex means a frame is pending. The pre-decrement pops the top one,
        // which must be a DurableTopicSubscriberCaller___initFrame or the cast throws.
        if (strand.resumeIndex > 0) {
            DurableTopicSubscriberCaller___initFrame frame = (DurableTopicSubscriberCaller___initFrame) strand.frames[--strand.resumeIndex];
            savedValue = frame._1;
            state = frame.state;
        }
        Object result = null;
        // States 0, 1 and 2 fall through into one another and leave at the break in case 2; state
        // 3 leaves at once; any other value reaches default.
        switch (state) {
            case 0:
                {
                    Object temp = null;
                    int nextState = 0;
                }
            case 1:
                {
                    int nextState = 1;
                }
            case 2:
                {
                    int nextState = 2;
                    break;
                }
            case 3:
                break;
            default:
                {
                    // Save the frame so the strand can resume here
                    DurableTopicSubscriberCaller___initFrame frame = new DurableTopicSubscriberCaller___initFrame();
                    frame._1 = savedValue;
                    frame.state = state;
                    // The post-increment stores the frame at the current top and raises
                    // resumeIndex by one, so a later resume pops exactly this frame. For example,
                    // with resumeIndex 2 the frame lands in frames[2] and resumeIndex becomes 3.
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
        int nextState = 3;
    }

    public DurableTopicSubscriberCaller(BObjectType type) {
        // Only the object type is passed up; there are no fields to set.
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // This is a case-sensitive string switch on the exact method name; an unknown name reaches
        // default.
        switch (name) {
        case "__init":
            // __init is void, so null is returned, and it skips the blockedOnExtern check the
            // native-backed cases make.
            __init(strand);
            return null;
        case "acknowledge":
            // When the strand is flagged as blocked in an extern call, the flag is cleared and the
            // value stored on the strand is returned instead of running the native action again.
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return acknowledge(strand,
                (ObjectValue) args[0],
                (Boolean) args[1]);
        case "receive":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return receive(strand,
                TypeChecker.anyToInt(args[0]),
                (Boolean) args[1]);
        default:
            throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String fieldName) {
        // The only case is default, so every field name throws.
        switch (fieldName.hashCode()) {
        default:
            throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    @Override
    public void set(String fieldName, Object value) {
        // The field-update check runs before the unconditional throw, so it sees the name and
        // value first.
        checkFieldUpdate(fieldName, value);
        switch (fieldName.hashCode()) {
        default:
            throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }
}
