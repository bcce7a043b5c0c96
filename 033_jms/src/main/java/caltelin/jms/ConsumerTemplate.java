/*
 * ConsumerTemplate holds a consumerActions object and a config map, both filled by __init. __init
 * constructs a ConsumerActions and invokes that object's __init through call. Only after that call
 * returns without yielding does it store the object and a fresh ConsumerEndpointConfiguration in
 * the two fields through set. getCallerActions repeats the construct-and-initialise steps and
 * returns the new object. init, register, start and stop carry the common entry steps, the
 * cancellation check and frame restore, but do no further work for states 0 to 3. Every method is
 * reachable by name via call, and get and set reach the two fields by name.
 */
package caltelin.jms;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;

public class ConsumerTemplate extends AbstractObjectValue implements ObjectValue{
    /**
     * Written through set, so checkFieldUpdate applies; it is null until __init completes without
     * yielding or set is called directly.
     */
    ObjectValue consumerActions;
    /**
     * Holds a map whose defaults were stored by ConsumerEndpointConfiguration's constructor when
     * __init created it.
     */
    MapValue config;
    public void init(Strand strand, MapValue config, boolean sync) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        Object _2 = null;
        int _state = 0;
        if (strand.resumeIndex > 0) {
        // On resume the config and sync passed in are discarded in favour of the saved ones, so
        // only the first call's arguments count.
        ConsumerTemplate_initFrame _frame = (ConsumerTemplate_initFrame) strand.frames[--strand.resumeIndex];
            config = _frame._1;
            sync = _frame._syn0;
            _2 = _frame._2;
            _state = _frame.state;
        }
        
        switch (_state) {
            case 0:
            case 3:
            case 2:
            case 1:
            break;
            // This is reached only when a restored state lies outside 0 to 3; the frame is pushed
            // back unchanged and init returns.
            default: {
                ConsumerTemplate_initFrame _frame = new ConsumerTemplate_initFrame();
                _frame._1 = config;
                _frame._syn0 = sync;
                _frame._2 = _2;
                _frame.state = _state;
                strand.frames[strand.resumeIndex++] = _frame;
                return;
            }
        }
    }
    public void register(Strand strand, TypedescValue typedesc, boolean sync) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        Object _2 = null;
        int _state = 0;
        if (strand.resumeIndex > 0) {
        ConsumerTemplate_registerFrame _frame = (ConsumerTemplate_registerFrame) strand.frames[--strand.resumeIndex];
            // The typedesc argument is likewise replaced by the saved one when resuming.
            typedesc = _frame._1;
            sync = _frame._syn0;
            _2 = _frame._2;
            _state = _frame.state;
        }
        
        switch (_state) {
            case 0:
            case 3:
            case 2:
            case 1:
            break;
            default: {
                ConsumerTemplate_registerFrame _frame = new ConsumerTemplate_registerFrame();
                _frame._1 = typedesc;
                _frame._syn0 = sync;
                _frame._2 = _2;
                _frame.state = _state;
                strand.frames[strand.resumeIndex++] = _frame;
                return;
            }
        }
    }
    public void start(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        Object _1 = null;
        int _state = 0;
        if (strand.resumeIndex > 0) {
        ConsumerTemplate_startFrame _frame = (ConsumerTemplate_startFrame) strand.frames[--strand.resumeIndex];
            _1 = _frame._1;
            _state = _frame.state;
        }
        
        // start has no work of its own: a fresh call enters at state 0 and returns right after the
        // cancellation check.
        switch (_state) {
            case 0:
            case 3:
            case 2:
            case 1:
            break;
            default: {
                ConsumerTemplate_startFrame _frame = new ConsumerTemplate_startFrame();
                _frame._1 = _1;
                _frame.state = _state;
                strand.frames[strand.resumeIndex++] = _frame;
                return;
            }
        }
    }
    public void stop(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        Object _1 = null;
        int _state = 0;
        if (strand.resumeIndex > 0) {
        ConsumerTemplate_stopFrame _frame = (ConsumerTemplate_stopFrame) strand.frames[--strand.resumeIndex];
            _1 = _frame._1;
            _state = _frame.state;
        }
        
        // stop mirrors start and differs only in the frame type it saves.
        switch (_state) {
            case 0:
            case 3:
            case 2:
            case 1:
            break;
            default: {
                ConsumerTemplate_stopFrame _frame = new ConsumerTemplate_stopFrame();
                _frame._1 = _1;
                _frame.state = _state;
                strand.frames[strand.resumeIndex++] = _frame;
                return;
            }
        }
    }
    public ObjectValue getCallerActions(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        ObjectValue _1 = null;
        ObjectValue _2 = null;
        ObjectValue _3 = null;
        Object _4 = null;
        ObjectValue _5 = null;
        int _state = 0;
        if (strand.resumeIndex > 0) {
        ConsumerTemplate_getCallerActionsFrame _frame = (ConsumerTemplate_getCallerActionsFrame) strand.frames[--strand.resumeIndex];
            _1 = _frame._1;
            _2 = _frame._2;
            _3 = _frame._3;
            _4 = _frame._4;
            _5 = _frame._5;
            _state = _frame.state;
        }
        
        ObjectValue _result = null;
        switch (_state) {
            case 0:
                // Each call makes a separate ConsumerActions; the consumerActions field filled by
                // __init is neither read nor updated here.
                _2 = new ConsumerActions((BObjectType) ___init.$type$ConsumerActions);
                _1 = _2;
                _3 = _1;
                _4 = null;
            case 1:
                // State 1 is recorded before the nested __init so that, if it yields, the saved
                // frame resumes by retrying the call on the object in _3 instead of building
                // another.
                _state = 1;
                ((ObjectValue) _3).call(strand, "__init", new Object[0]);
                if (strand.yield) {
                    break;
                }
                // _1 and _3 refer to the same object, so the result is the instance just
                // initialised.
                _result = _1;
            case 2:
            case 3:
            case 4:
            case 5:
                return _result;
            default:
                break;
        }
        // Save locals so the strand can resume at the current state
        ConsumerTemplate_getCallerActionsFrame _frame = new ConsumerTemplate_getCallerActionsFrame();
        _frame._1 = _1;
        _frame._2 = _2;
        _frame._3 = _3;
        _frame._4 = _4;
        _frame._5 = _5;
        _frame.state = _state;
        // This frame is pushed after any frame the nested __init pushed, which keeps the frames in
        // the order their re-entries pop them.
        strand.frames[strand.resumeIndex++] = _frame;
        return _result;
    }
    public void __init(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        ObjectValue _1 = null;
        ObjectValue _2 = null;
        ObjectValue _3 = null;
        Object _4 = null;
        ObjectValue _5 = null;
        ObjectValue _6 = null;
        String _7 = null;
        MapValue _8 = null;
        ObjectValue _9 = null;
        String _10 = null;
        Object _11 = null;
        int _state = 0;
        if (strand.resumeIndex > 0) {
        ConsumerTemplate___initFrame _frame = (ConsumerTemplate___initFrame) strand.frames[--strand.resumeIndex];
            _1 = _frame._1;
            _2 = _frame._2;
            _3 = _frame._3;
            _4 = _frame._4;
            _5 = _frame._5;
            _6 = _frame._6;
            _7 = _frame._7;
            _8 = _frame._8;
            _9 = _frame._9;
            _10 = _frame._10;
            _11 = _frame._11;
            _state = _frame.state;
        }
        
        switch (_state) {
            case 0:
                // Construction happens only in state 0; after a yield the saved _1, _2 and _3
                // carry the same instance into state 1.
                _2 = new ConsumerActions((BObjectType) ___init.$type$ConsumerActions);
                _1 = _2;
                _3 = _1;
                _4 = null;
            case 1:
                _state = 1;
                ((ObjectValue) _3).call(strand, "__init", new Object[0]);
                // A yield breaks out before the two set calls, so consumerActions and config are
                // written only once the nested __init has finished. A resumed run reaches them
                // from state 1.
                if (strand.yield) {
                    break;
                }
                ((ObjectValue) this).set("consumerActions", _1);
                ((ObjectValue) this).set("config", new ConsumerEndpointConfiguration(___init.$type$ConsumerEndpointConfiguration));
            // States 2 to 5 return at once; the fall-through from state 1 after both fields are
            // set exits here too.
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            default:
                break;
        }
        // Save locals so the strand can resume at the current state
        ConsumerTemplate___initFrame _frame = new ConsumerTemplate___initFrame();
        // Saves every local, null ones included, with state 1 so the next re-entry retries the
        // nested __init.
        _frame._1 = _1;
        _frame._2 = _2;
        _frame._3 = _3;
        _frame._4 = _4;
        _frame._5 = _5;
        _frame._6 = _6;
        _frame._7 = _7;
        _frame._8 = _8;
        _frame._9 = _9;
        _frame._10 = _10;
        _frame._11 = _11;
        _frame.state = _state;
        strand.frames[strand.resumeIndex++] = _frame;
    }
    public ConsumerTemplate(BObjectType type) {
        super(type);
    }
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "getCallerActions":
                return getCallerActions(strand);
            case "__init":
                __init(strand);
                return null;
            case "register":
                // args[0] must be a TypedescValue and args[1] a non-null Boolean; a wrong type
                // throws ClassCastException and a null flag throws NullPointerException on
                // unboxing.
                register(strand, (TypedescValue) args[0], (Boolean) args[1]);
                return null;
            case "init":
                init(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "stop":
                stop(strand);
                return null;
            case "start":
                start(strand);
                return null;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
    @Override
    public Object get(String name) {
        // Unlike Consumer and ConsumerActions, get and set here switch on the name string and
        // accept the two declared fields.
        switch (name) {
            case "consumerActions":
                return consumerActions;
            case "config":
                return config;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
    @Override
    public void set(String name, Object value) {
        // checkFieldUpdate is called before the name is matched, for the two fields and unknown
        // names alike. The value is then cast, so a non-ObjectValue given for consumerActions
        // throws ClassCastException.
        checkFieldUpdate(name, value);
        switch (name) {
            case "consumerActions":
                consumerActions = (ObjectValue) value;
                return;
            case "config":
                config = (MapValue) value;
                return;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
