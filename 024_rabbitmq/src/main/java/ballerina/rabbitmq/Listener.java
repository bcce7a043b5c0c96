/*
 * Exposes a RabbitMQ listener as a Ballerina object: the runtime invokes its methods by name
 * through call, and get and set give access to its one field, amqpChannel. __init builds a Channel
 * from the given connection, stores it in amqpChannel and then applies QoS settings, throwing any
 * error that comes back. __start, __stop and __attach forward to start, stop and registerListener
 * respectively, which hand off to native helpers. Methods that can yield save their locals in a
 * per-method frame on the strand and pick them up again when the strand resumes.
 */
package ballerina.rabbitmq;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.listener.GetChannel;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.listener.RegisterListener;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.listener.SetQosSettings;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.listener.Start;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.listener.Stop;

/**
 * Instances start with amqpChannel null; the field is filled by __init once the Channel's own
 * __init has finished.
 */
public class Listener extends AbstractObjectValue implements ObjectValue {
    
    /**
     * Holds the Channel object created in __init; it is read and written by name only through get
     * and set.
     */
    Object amqpChannel;
    
    /**
     * Runs the listener's start method through call so that a native start that blocks can yield
     * and resume here. On first entry the label is 0; if the strand yields, label 1 is saved in a
     * Listener___startFrame, and the next entry pops it and repeats the call at case 1, where the
     * dispatcher hands back the stored result.
     */
    public Object __start(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops here before any state is restored or any call is made.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue listener = null;
        Object result = null;
        int label = 0;
        // Resume from a previously yielded state
        if (strand.resumeIndex > 0) {
            // Frames are pushed and popped in stack order, so the frame at resumeIndex minus one
            // must be this method's own; any other type makes the cast fail.
            Listener___startFrame frame = (Listener___startFrame) strand.frames[-- strand.resumeIndex];
            listener = frame._1;
            result = frame._2;
            label = frame.state;
        }
        Object returnValue = null;
        switch (label) {
        case 0:
            // Falls through to case 1 so the first run and a resumed run share the same call.
            listener = this;
        case 1:
            // The label is set before the call so that a yield inside it is recorded as state 1.
            label = 1;
            result = listener.call(strand, "start", new Object[0]);
            // On a yield the switch is left and the state is saved below; returnValue is still
            // null at that point.
            if (strand.yield) {
                break;
            }
            returnValue = result;
        // States 2 to 5 only return the current returnValue.
        case 2:
        case 3:
        case 4:
        case 5:
            return returnValue;
        default:
            break;
        }
        // Save the current state so the strand can resume here
        Listener___startFrame frame = new Listener___startFrame();
        frame._1 = listener;
        frame._2 = result;
        frame.state = label;
        // resumeIndex is advanced after the store so the next entry's pre-decrement reads this
        // same slot.
        strand.frames[strand.resumeIndex ++] = frame;
        return returnValue;
    }
    /**
     * Same yield-and-resume pattern as __start, but the forwarded call is stop and the saved frame
     * is a Listener___stopFrame.
     */
    public Object __stop(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue listener = null;
        Object result = null;
        int label = 0;
        if (strand.resumeIndex > 0) {
            Listener___stopFrame frame = (Listener___stopFrame) strand.frames[-- strand.resumeIndex];
            listener = frame._1;
            result = frame._2;
            label = frame.state;
        }
        Object returnValue = null;
        switch (label) {
        case 0:
            listener = this;
        case 1:
            label = 1;
            result = listener.call(strand, "stop", new Object[0]);
            if (strand.yield) {
                break;
            }
            returnValue = result;
        case 2:
        case 3:
        case 4:
        case 5:
            return returnValue;
        default:
            break;
        }
        Listener___stopFrame frame = new Listener___stopFrame();
        frame._1 = listener;
        frame._2 = result;
        frame.state = label;
        strand.frames[strand.resumeIndex ++] = frame;
        return returnValue;
    }
    /**
     * Registers a service with this listener by calling registerListener with the service and a
     * true flag marking it as supplied. The name argument gets its default but is not passed on.
     * Locals are saved in a Listener___attachFrame on a yield, as in __start.
     */
    public Object __attach(Strand strand , ObjectValue service, boolean service$isDefault, Object name, boolean name$isDefault) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object nameCopy = null;
        Object nameNull = null;
        ObjectValue self2 = null;
        ObjectValue serviceArg = null;
        Object registerListener = null;
        int label = 0;
        if (strand.resumeIndex > 0) {
            Listener___attachFrame frame = (Listener___attachFrame) strand.frames[-- strand.resumeIndex];
            service = frame._1;
            service$isDefault = frame._syn0;
            name = frame._2;
            name$isDefault = frame._syn1;
            nameCopy = frame._3;
            nameNull = frame._4;
            self2 = frame._5;
            serviceArg = frame._6;
            registerListener = frame._7;
            label = frame.state;
        }
        Object returnValue = null;
        // A false flag means no name was passed, so the default nil is filled in; this also runs
        // on resume, where the restored flag gives the same result.
        if (!name$isDefault) {
            nameNull = null;
            nameCopy = nameNull;
            name = nameCopy;
        }
        switch (label) {
        case 0:
            self2 = this;
            serviceArg = service;
        case 1:
            label = 1;
            // The literal true fills registerListener's service$isDefault, marking the service as
            // supplied.
            registerListener = self2.call(strand, "registerListener", new Object[] {serviceArg, true});
            if (strand.yield) {
                break;
            }
            returnValue = registerListener;
        case 2:
        case 3:
        case 4:
        case 5:
            return returnValue;
        default:
            break;
        }
        Listener___attachFrame frame = new Listener___attachFrame();
        frame._1 = service;
        frame._syn0 = service$isDefault;
        frame._2 = name;
        frame._syn1 = name$isDefault;
        frame._3 = nameCopy;
        frame._4 = nameNull;
        frame._5 = self2;
        frame._6 = serviceArg;
        frame._7 = registerListener;
        frame.state = label;
        strand.frames[strand.resumeIndex ++] = frame;
        return returnValue;
    }
    
    
    /**
     * Delegates to the native GetChannel helper, passing this listener.
     */
    public Object getChannel(Strand strand) {
        return GetChannel.getChannel(strand, this);
    }
    
    /**
     * service$isDefault is dropped; only the service reaches the native RegisterListener helper.
     */
    public Object registerListener(Strand strand , ObjectValue service, boolean service$isDefault) {
        return RegisterListener.registerListener(strand, this, service);
    }
    
    public Object stop(Strand strand) {
        return Stop.stop(strand, this);
    }
    
    public Object start(Strand strand) {
        return Start.start(strand, this);
    }
    
    /**
     * Both values, nil when __init received none, go straight to the native SetQosSettings helper;
     * the flags are dropped.
     */
    public Object setQosSettings(Strand strand , Object prefetchCount, boolean prefetchCount$isDefault, Object global, boolean global$isDefault) {
        return SetQosSettings.setQosSettings(strand, this, prefetchCount, global);
    }
    
    /**
     * Sets up the listener in order: create a Channel of type ___init.$type$Channel, run its
     * __init with the connection, store it in amqpChannel, then call setQosSettings with
     * prefetchCount and global. A yield during the Channel's __init saves state 1, and a yield
     * during setQosSettings saves state 3. For example, if setQosSettings yields, the resumed
     * entry restores label 3, skips channel creation and the field store, and reissues the call,
     * which the dispatcher answers from strand.returnValue.
     */
    public void __init(Strand strand , Object connection, boolean connection$isDefault, Object prefetchCount, boolean prefetchCount$isDefault, Object global, boolean global$isDefault) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object prefetchCopy = null;
        Object prefetchNull = null;
        Object globalQosCopy = null;
        Object globalQosNull = null;
        Object channelField = null;
        ObjectValue channel = null;
        ObjectValue newChannel = null;
        ObjectValue channelInit = null;
        Object connectionArg = null;
        Object spare9 = null;
        ObjectValue channelCopy = null;
        ObjectValue self = null;
        String fieldName = null;
        Object qosError = null;
        ObjectValue qosTarget = null;
        Object prefetchArg = null;
        Object globalQosArg = null;
        Object qosReturn = null;
        boolean hasError = false;
        Object spare14 = null;
        ErrorValue error = null;
        Object spare15 = null;
        Object spare16 = null;
        int label = 0;
        if (strand.resumeIndex > 0) {
            Listener___initFrame frame = (Listener___initFrame) strand.frames[-- strand.resumeIndex];
            connection = frame._1;
            connection$isDefault = frame._syn0;
            prefetchCount = frame._2;
            prefetchCount$isDefault = frame._syn1;
            global = frame._5;
            global$isDefault = frame._syn2;
            prefetchCopy = frame._3;
            prefetchNull = frame._4;
            globalQosCopy = frame._6;
            globalQosNull = frame._7;
            channelField = frame._8;
            channel = frame._9;
            newChannel = frame._10;
            channelInit = frame._11;
            connectionArg = frame._12;
            spare9 = frame._13;
            channelCopy = frame._14;
            self = frame._15;
            fieldName = frame._16;
            qosError = frame._17;
            qosTarget = frame._18;
            prefetchArg = frame._19;
            globalQosArg = frame._20;
            qosReturn = frame._21;
            hasError = frame._22;
            spare14 = frame._23;
            error = frame._24;
            spare15 = frame._25;
            spare16 = frame._26;
            label = frame.state;
        }
        // A missing prefetchCount or global defaults to nil; with both missing, setQosSettings
        // receives two nils.
        if (!prefetchCount$isDefault) {
            prefetchNull = null;
            prefetchCopy = prefetchNull;
            prefetchCount = prefetchCopy;
        }
        if (!global$isDefault) {
            globalQosNull = null;
            globalQosCopy = globalQosNull;
            global = globalQosCopy;
        }
        switch (label) {
        case 0:
            // The Channel is built only in state 0, so a resume at state 1 reuses the saved
            // instance instead of making a second one.
            newChannel = new Channel((BObjectType) ___init.$type$Channel);
            channel = newChannel;
            channelInit = channel;
            connectionArg = connection;
            spare9 = null;
        case 1:
            label = 1;
            // The connection is passed with a true flag; the return value of this call is not
            // kept.
            channelInit.call(strand, "__init", new Object[] {connectionArg, true});
            if (strand.yield) {
                break;
            }
            channelCopy = channel;
            channelField = channelCopy;
            self = this;
            fieldName = "amqpChannel";
            // Goes through set, so checkFieldUpdate runs; the field is written before QoS is
            // applied and stays set if that step throws.
            self.set(fieldName, channelField);
            qosTarget = this;
            prefetchArg = prefetchCount;
            globalQosArg = global;
        case 2:
        case 3:
            // States 2 and 3 both resume at the QoS call; label 3 is the state saved on a yield.
            label = 3;
            qosReturn = qosTarget.call(strand, "setQosSettings", new Object[] {prefetchArg, true, globalQosArg, true});
            if (strand.yield) {
                break;
            }
            qosError = qosReturn;
            // Any error value returned by setQosSettings is recorded here and thrown in case 4, so
            // __init ends with an exception instead of returning normally.
            hasError = TypeChecker.checkIsType(qosError, BTypes.typeError);
        case 4:
        case 5:
            if (hasError) {
                error = (ErrorValue) qosError;
                throw error;
            }
        case 8:
        case 9:
        case 10:
        case 11:
            return;
        // States 6 and 7 rethrow the error held in the restored frame.
        case 6:
        case 7:
            throw error;
        default:
            break;
        }
        Listener___initFrame frame = new Listener___initFrame();
        frame._1 = connection;
        frame._syn0 = connection$isDefault;
        frame._2 = prefetchCount;
        frame._syn1 = prefetchCount$isDefault;
        frame._5 = global;
        frame._syn2 = global$isDefault;
        frame._3 = prefetchCopy;
        frame._4 = prefetchNull;
        frame._6 = globalQosCopy;
        frame._7 = globalQosNull;
        frame._8 = channelField;
        frame._9 = channel;
        frame._10 = newChannel;
        frame._11 = channelInit;
        frame._12 = connectionArg;
        frame._13 = spare9;
        frame._14 = channelCopy;
        frame._15 = self;
        frame._16 = fieldName;
        frame._17 = qosError;
        frame._18 = qosTarget;
        frame._19 = prefetchArg;
        frame._20 = globalQosArg;
        frame._21 = qosReturn;
        frame._22 = hasError;
        frame._23 = spare14;
        frame._24 = error;
        frame._25 = spare15;
        frame._26 = spare16;
        frame.state = label;
        strand.frames[strand.resumeIndex ++] = frame;
    }
    
    
    public Listener(BObjectType type) {
        super(type);
        this.amqpChannel = null;
    }
    /**
     * Dispatches by method name with positional args, each default flag placed right after its
     * value, so __attach expects {service, flag, name, flag}. Methods backed by native helpers
     * first check blockedOnExtern; when it is set the strand is resuming after that helper
     * blocked, so the flag is cleared and strand.returnValue is returned instead of calling the
     * helper again. Unknown names throw BLangRuntimeException.
     */
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
        case "__init":
            this.__init(strand, args[0], (boolean) args[1], args[2], (boolean) args[3], args[4], (boolean) args[5]);
            return null;
        case "__stop":
            return (Object) this.__stop(strand);
        case "__attach":
            return (Object) this.__attach(strand, (ObjectValue) args[0], (boolean) args[1], args[2], (boolean) args[3]);
        case "stop":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return this.stop(strand);
        case "start":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return this.start(strand);
        case "setQosSettings":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return this.setQosSettings(strand, args[0], (boolean) args[1], args[2], (boolean) args[3]);
        case "registerListener":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return this.registerListener(strand, (ObjectValue) args[0], (boolean) args[1]);
        case "__start":
            return (Object) this.__start(strand);
        case "getChannel":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return this.getChannel(strand);
        default:
            break;
        }
        throw new BLangRuntimeException((String) ("No such field or method: " + (name)));
    }
    /**
     * Only amqpChannel can be read; any other name throws.
     */
    public Object get(String name) {
        switch (name) {
        case "amqpChannel":
            return (Object) this.amqpChannel;
        default:
            break;
        }
        throw new BLangRuntimeException((String) ("No such field or method: " + (name)));
    }
    public void set(String name, Object value) {
        // checkFieldUpdate runs before the name is matched, so it also sees names that are then
        // rejected below.
        checkFieldUpdate(name, value);
        switch (name) {
        case "amqpChannel":
            this.amqpChannel = value;
            return;
        default:
            break;
        }
        throw new BLangRuntimeException((String) ("No such field or method: " + (name)));
    }
}
