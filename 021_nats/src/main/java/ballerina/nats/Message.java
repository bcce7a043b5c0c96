/*
 * Backs a runtime object with one string field, content, and three members run on a Strand. call
 * dispatches by name to __init, which sets content to the empty string, to getData, which reads it
 * back, and to ack, which passes the message to Acknowledgment.ack. Field access goes through get
 * and set, and both accept only the key content. __init and getData follow one pattern: check
 * cancellation, pop a saved frame from strand.frames when resumeIndex is positive, then run a
 * state switch whose default branch pushes a frame back.
 */
package ballerina.nats;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.nativeimpl.consumer.Acknowledgment;

public class Message extends AbstractObjectValue implements ObjectValue {
    /**
     * Holds the message text; get and set reach it only through the key content.
     */
    String content;

    public String getData (Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation is checked before any frame is popped, so a cancelled strand leaves its
        // saved frames in place.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String local0 = null;
        ObjectValue local1 = null;
        String local2 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // The pre-decrement pops the top frame, matching the post-increment push in the
            // default branch; the cast fails if the top frame belongs to another method.
            Message_getDataFrame frame = (Message_getDataFrame) strand.frames[--strand.resumeIndex];
            local0 = frame._1;
            local1 = frame._2;
            local2 = frame._3;
            state = frame.state;
        }
        String result = null;
        switch (state) {
            case 0:
                // There is no break here: state 0 reads content through get and falls through to
                // the return below.
                result = (String) this.get("content");
            case 1:
            case 2:
                return result;
            case 3:
                return result;
            default:
                // Unknown state: save the locals so the strand can resume later
                Message_getDataFrame frame = new Message_getDataFrame();
                frame._1 = local0;
                frame._2 = local1;
                frame._3 = local2;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
    }

    public Object ack (Strand strand) {
        return Acknowledgment.ack(strand, this);
    }

    public void __init(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String local0 = null;
        ObjectValue local1 = null;
        String local2 = null;
        java.lang.Object local3 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Message___initFrame frame = (Message___initFrame) strand.frames[--strand.resumeIndex];
            local0 = frame._1;
            local1 = frame._2;
            local2 = frame._3;
            local3 = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // This goes through set rather than the field, so checkFieldUpdate also sees the
                // initial value.
                this.set("content", "");
            case 1:
            case 2:
                return;
            case 3:
                return;
            default:
                // Unknown state: save the locals so the strand can resume later
                Message___initFrame frame = new Message___initFrame();
                frame._1 = local0;
                frame._2 = local1;
                frame._3 = local2;
                frame._4 = local3;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }


    public Message(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, java.lang.Object[] args) {
        switch (name) {
            case "__init":
                this.__init(strand);
                return null;
            case "getData":
                return this.getData(strand);
            case "ack":
                // When blockedOnExtern is set, ack has already run and its result sits in
                // strand.returnValue; the flag is cleared and that value is returned without
                // calling ack again.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                } else {
                    return this.ack(strand);
                }
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String key) {
        switch (key) {
            case "content":
                return this.content;
            default:
                throw new BLangRuntimeException("No such field or method: " + key);
        }
    }

    @Override
    public void set(String key, java.lang.Object value) {
        // checkFieldUpdate runs before the switch, so if it throws, content keeps its old value; a
        // value that is not a String then fails the cast below.
        checkFieldUpdate(key, value);
        switch (key) {
            case "content":
                this.content = (String)value;
                break;
            default:
                throw new BLangRuntimeException("No such field or method: " + key);
        }
    }
}
