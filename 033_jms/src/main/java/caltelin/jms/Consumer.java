/*
 * Consumer's getEndpoint builds a ConsumerTemplate, runs that object's __init through its dynamic
 * call dispatcher and returns the initialised template. Each method checks the strand for
 * cancellation. It then starts at state 0 or, when strand.resumeIndex is positive, pops a saved
 * frame and continues at its recorded state. If a nested call leaves strand.yield set, the locals
 * are pushed as a frame, so strand.frames acts as a stack shared by nested calls on one strand.
 * Name-based get and set reject every name, because the object declares no fields.
 */
package caltelin.jms;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;

public class Consumer extends AbstractObjectValue implements ObjectValue{
    public ObjectValue getEndpoint(Strand strand) {
        // An empty channel list is registered before anything else, and a cancelled strand stops
        // the method before any state is touched.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        ObjectValue _1 = null;
        ObjectValue _2 = null;
        ObjectValue _3 = null;
        ObjectValue _4 = null;
        Object _5 = null;
        ObjectValue _6 = null;
        ObjectValue _7 = null;
        int _state = 0;
        // Restore locals when resuming a suspended strand
        if (strand.resumeIndex > 0) {
        // Frames come off in reverse push order: this method pushed its frame after the nested
        // __init pushed its own, so it pops first and the re-invoked __init pops the next one.
        Consumer_getEndpointFrame _frame = (Consumer_getEndpointFrame) strand.frames[--strand.resumeIndex];
            _1 = _frame._1;
            _2 = _frame._2;
            _3 = _frame._3;
            _4 = _frame._4;
            _5 = _frame._5;
            _6 = _frame._6;
            _7 = _frame._7;
            _state = _frame.state;
        }
        
        ObjectValue _result = null;
        switch (_state) {
            case 0:
                // There is no break after state 0, so a fresh call creates the template and falls
                // straight into the initialising call.
                _3 = new ConsumerTemplate((BObjectType) ___init.$type$ConsumerTemplate);
                _2 = _3;
                _4 = _2;
                _5 = null;
            case 1:
                // Recording state 1 before the call means a yield resumes here: the saved state 1
                // skips the constructor and retries __init on the same template, held in _4.
                _state = 1;
                ((ObjectValue) _4).call(strand, "__init", new Object[0]);
                if (strand.yield) {
                    break;
                }
                _result = _2;
            case 2:
            case 3:
            case 4:
            case 5:
                return _result;
            default:
                break;
        }
        // Save locals so the strand can resume at the current state
        Consumer_getEndpointFrame _frame = new Consumer_getEndpointFrame();
        _frame._1 = _1;
        _frame._2 = _2;
        _frame._3 = _3;
        _frame._4 = _4;
        _frame._5 = _5;
        _frame._6 = _6;
        _frame._7 = _7;
        _frame.state = _state;
        strand.frames[strand.resumeIndex++] = _frame;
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
        Consumer___initFrame _frame = (Consumer___initFrame) strand.frames[--strand.resumeIndex];
            _1 = _frame._1;
            _state = _frame.state;
        }
        
        // A fresh __init enters at state 0 and does nothing further; only a restored state outside
        // 0 to 3 saves its frame again.
        switch (_state) {
            case 0:
            case 3:
            case 2:
            case 1:
            break;
            default: {
                Consumer___initFrame _frame = new Consumer___initFrame();
                _frame._1 = _1;
                _frame.state = _state;
                strand.frames[strand.resumeIndex++] = _frame;
                return;
            }
        }
    }
    public Consumer(BObjectType type) {
        super(type);
    }
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "getEndpoint":
                return getEndpoint(strand);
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
        checkFieldUpdate(name, value);
        switch (name.hashCode()) {
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
