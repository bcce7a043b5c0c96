/*
 * ConsumerActions offers acknowledge and __init, both reachable by name through call. Neither
 * method does any work beyond the shared entry steps. These are a cancellation check, restoring
 * locals from the strand's frame stack when resumeIndex is positive, and a state switch in which
 * states 0 to 3 finish straight away. Only a restored state outside 0 to 3 pushes the frame back
 * onto the strand and returns. As in Consumer, name-based get and set reject every name.
 */
package caltelin.jms;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;

public class ConsumerActions extends AbstractObjectValue implements ObjectValue{
    public Object acknowledge(Strand strand, ObjectValue message, boolean sync) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        Object _2 = null;
        int _state = 0;
        // A positive resumeIndex means re-entry after suspension, and the parameters passed in are
        // replaced by the saved message and sync values.
        if (strand.resumeIndex > 0) {
        ConsumerActions_acknowledgeFrame _frame = (ConsumerActions_acknowledgeFrame) strand.frames[--strand.resumeIndex];
            message = _frame._1;
            sync = _frame._syn0;
            _2 = _frame._2;
            _state = _frame.state;
        }
        
        Object _result = null;
        switch (_state) {
            case 0:
            case 3:
            case 2:
            case 1:
            break;
            // A fresh call starts at state 0, so this branch runs only for a restored state
            // outside 0 to 3. acknowledge then returns null, as it does on every path.
            default: {
                ConsumerActions_acknowledgeFrame _frame = new ConsumerActions_acknowledgeFrame();
                _frame._1 = message;
                _frame._syn0 = sync;
                _frame._2 = _2;
                _frame.state = _state;
                strand.frames[strand.resumeIndex++] = _frame;
                return _result;
            }
        }
        return _result;
    }
    public void __init(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        Object _1 = null;
        int _state = 0;
        if (strand.resumeIndex > 0) {
        ConsumerActions___initFrame _frame = (ConsumerActions___initFrame) strand.frames[--strand.resumeIndex];
            _1 = _frame._1;
            _state = _frame.state;
        }
        
        switch (_state) {
            case 0:
            case 3:
            case 2:
            case 1:
            break;
            default: {
                ConsumerActions___initFrame _frame = new ConsumerActions___initFrame();
                _frame._1 = _1;
                _frame.state = _state;
                strand.frames[strand.resumeIndex++] = _frame;
                return;
            }
        }
    }
    public ConsumerActions(BObjectType type) {
        super(type);
    }
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "acknowledge":
                // args must hold at least two entries. The second is unboxed from Boolean, so a
                // null flag throws NullPointerException before acknowledge runs.
                return acknowledge(strand, (ObjectValue) args[0], (Boolean) args[1]);
            case "__init":
                __init(strand);
                return null;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
    @Override
    public Object get(String name) {
        switch (name.hashCode()) {
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
    @Override
    public void set(String name, Object value) {
        // checkFieldUpdate runs first, so its own checks apply before the unknown-name error.
        checkFieldUpdate(name, value);
        switch (name.hashCode()) {
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
