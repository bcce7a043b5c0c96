/*
 * Implements a listener object that either wraps an existing Connection or builds one from a
 * config, then attaches services through native consumer creation. __init clears the connection
 * field, type-checks its argument and stores either that Connection or a new one initialised with
 * the argument as its config. __attach forwards the service and name to create through call, and
 * create passes them with this listener to Create.create. __start and __stop do no work and return
 * nil. Each of __init, __attach, __start and __stop can save its locals in a frame object on the
 * strand's frame stack and resume from the stored state on the next entry.
 */
package ballerina.nats;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.nativeimpl.consumer.Create;

public class Listener extends AbstractObjectValue implements ObjectValue {
    /**
     * Holds nil or a Connection object; it is written through set, so field-update checks apply.
     */
    Object connection;
    /**
     * Takes presence flags for service and name; name becomes nil when absent, and create's result
     * is returned as is, or null when the strand yields.
     */
    public Object __attach(Strand strand, ObjectValue service, boolean hasService, Object name, boolean hasName) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object tempObject1 = null;
        Object tempObject2 = null;
        ObjectValue self = null;
        ObjectValue serviceArg = null;
        Object attachmentArg = null;
        Object createResult = null;
        int state = 0;
        // restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            Listener___attachFrame __state__ = (Listener___attachFrame)strand.frames[strand.resumeIndex];
            service = __state__._1;
            hasService = __state__._syn0;
            name = __state__._2;
            hasName = __state__._syn1;
            tempObject1 = __state__._3;
            tempObject2 = __state__._4;
            self = __state__._5;
            serviceArg = __state__._6;
            attachmentArg = __state__._7;
            createResult = __state__._8;
            state = __state__.state;
        }
        Object tempCallStore = null;
        Object tempResult = null;
        // an omitted name defaults to nil
        if (!hasName) {
            // This runs on every entry, after any restore; on resume attachmentArg already holds
            // the saved name, so resetting name does not change what create receives.
            tempObject2 = null;
            tempObject1 = tempObject2;
            name = tempObject1;
        }
        switch(state) {
        case 0: {
            self = this;
            serviceArg = service;
            attachmentArg = name;
        }
        case 1: {
            // State 1 is saved before the call, so a resumed strand re-enters the same create
            // call.
            state = 1;
            ObjectValue target = (ObjectValue)self;
            Object[] args = new Object[4];
            args[0] = serviceArg;
            // Both presence flags are passed as true; create drops them and forwards only the
            // service and name.
            args[1] = true;
            args[2] = attachmentArg;
            args[3] = true;
            // Dispatched through call, so when the strand is marked blockedOnExtern on re-entry,
            // the create case clears the mark and returns strand.returnValue instead of running
            // Create.create again.
            createResult = target.call(strand, "create", args);
            if (strand.yield) {
                break;
            }
            tempCallStore = createResult;
            tempResult = tempCallStore;
        }
        case 2: {
        }
        case 3: {
        }
        case 4: {
        }
        case 5: {
            // A fresh or resumed call that did not yield ends here with create's result.
            return tempResult;
        }
        default:
            break;
        }
        // the strand yielded: save the locals so the call can resume here
        Listener___attachFrame __state__ = new Listener___attachFrame();
        __state__._1 = service;
        __state__._syn0 = hasService;
        __state__._2 = name;
        __state__._syn1 = hasName;
        __state__._3 = tempObject1;
        __state__._4 = tempObject2;
        __state__._5 = self;
        __state__._6 = serviceArg;
        __state__._7 = attachmentArg;
        __state__._8 = createResult;
        __state__.state = state;
        strand.frames[strand.resumeIndex++] = __state__;
        // On a yield tempResult is still null, so null comes back alongside the pushed frame.
        return tempResult;
    }
    public Object create(Strand strand, ObjectValue service, boolean hasService, Object name, boolean hasName) {
        // The presence flags are dropped; only the strand, this listener, the service and the name
        // reach the native code.
        return Create.create(strand, this , service , name);
    }
    /**
     * Does no work: state 0 sets a nil result and falls through to the return in case 3.
     */
    public Object __start(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object tempObject = null;
        int state = 0;
        // restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            Listener___startFrame __state__ = (Listener___startFrame)strand.frames[strand.resumeIndex];
            tempObject = __state__._1;
            state = __state__.state;
        }
        Object tempCallStore = null;
        Object tempResult = null;
        switch(state) {
        case 0: {
            tempCallStore = null;
            tempResult = tempCallStore;
        }
        case 1: {
        }
        case 2: {
        }
        case 3: {
            return tempResult;
        }
        }
        Listener___startFrame __state__ = new Listener___startFrame();
        __state__._1 = tempObject;
        __state__.state = state;
        strand.frames[strand.resumeIndex++] = __state__;
        return tempResult;
    }
    /**
     * Same layout as __start, also returning nil without touching the connection.
     */
    public Object __stop(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object tempObject = null;
        int state = 0;
        // restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            Listener___stopFrame __state__ = (Listener___stopFrame)strand.frames[strand.resumeIndex];
            tempObject = __state__._1;
            state = __state__.state;
        }
        Object tempCallStore = null;
        Object tempResult = null;
        switch(state) {
        case 0: {
            tempCallStore = null;
            tempResult = tempCallStore;
        }
        case 1: {
        }
        case 2: {
        }
        case 3: {
            return tempResult;
        }
        }
        Listener___stopFrame __state__ = new Listener___stopFrame();
        __state__._1 = tempObject;
        __state__.state = state;
        strand.frames[strand.resumeIndex++] = __state__;
        return tempResult;
    }
    /**
     * Accepts either a Connection or a config map as listenerOptions; either way the connection
     * field ends up holding a Connection, unless the strand yields during the nested init.
     */
    public void __init(Strand strand, Object listenerOptions, boolean hasListenerOptions) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object data1 = null;
        Object tempObject2 = null;
        ObjectValue self = null;
        String fieldName = null;
        boolean isConnection = false;
        Object checkedConnection = null;
        Object initArg = null;
        ObjectValue tempObjectValue1 = null;
        Object connectionValue = null;
        ObjectValue tempObjectValue2 = null;
        String tempString1 = null;
        Object setConnectionArg = null;
        ObjectValue connectionValue1 = null;
        ObjectValue newConnection = null;
        ObjectValue initTarget = null;
        MapValue<String, Object> initConfigArg = null;
        Object listenerOptionsArg = null;
        Object tempObject3 = null;
        ObjectValue tempObjectValue7 = null;
        ObjectValue tempObjectValue8 = null;
        String tempString2 = null;
        Object tempObject4 = null;
        int state = 0;
        // restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            Listener___initFrame __state__ = (Listener___initFrame)strand.frames[strand.resumeIndex];
            listenerOptions = __state__._1;
            hasListenerOptions = __state__._syn0;
            data1 = __state__._2;
            tempObject2 = __state__._3;
            self = __state__._4;
            fieldName = __state__._5;
            isConnection = __state__._6;
            checkedConnection = __state__._7;
            initArg = __state__._8;
            tempObjectValue1 = __state__._9;
            connectionValue = __state__._10;
            tempObjectValue2 = __state__._11;
            tempString1 = __state__._12;
            setConnectionArg = __state__._13;
            connectionValue1 = __state__._14;
            newConnection = __state__._15;
            initTarget = __state__._16;
            initConfigArg = __state__._17;
            listenerOptionsArg = __state__._18;
            tempObject3 = __state__._19;
            tempObjectValue7 = __state__._20;
            tempObjectValue8 = __state__._21;
            tempString2 = __state__._22;
            tempObject4 = __state__._23;
            state = __state__.state;
        }
        Object tempCallStore = null;
        switch(state) {
        case 0: {
            tempObject2 = null;
            data1 = tempObject2;
            self = this;
            fieldName = "connection";
            // The field is cleared to nil first, so while a new connection is being initialised,
            // or if that init yields, connection reads as nil.
            self.set(fieldName, data1);
            checkedConnection = listenerOptions;
            // Decides the branch in case 1: a value of the Connection type is reused, and anything
            // else is treated as a config.
            isConnection = TypeChecker.checkIsType(checkedConnection, ___init.$type$Connection);
        }
        case 1: {
            // an existing connection is used as is
            if (isConnection) {
                // Returning here skips the nested init, so a passed-in Connection is not
                // initialised again.
                this.set("connection", (ObjectValue) listenerOptions);
                return;
            }
            // otherwise the options are a connection config for a new connection
            newConnection = new Connection((BObjectType) ___init.$type$Connection);
            connectionValue1 = newConnection;
            initTarget = connectionValue1;
            listenerOptionsArg = listenerOptions;
            // A value that is neither a Connection nor a map fails this cast with
            // ClassCastException.
            initConfigArg = (MapValue<String, Object>) listenerOptionsArg;
            tempObject3 = null;
        }
        case 4: {
        }
        case 5: {
            // State 5 is stored before the call, so resuming re-enters the same nested __init with
            // the saved config and target.
            state = 5;
            ObjectValue target = (ObjectValue)initTarget;
            Object[] args = new Object[2];
            args[0] = initConfigArg;
            args[1] = true;
            // If Connection.__init yields, it pushes its own frame first and this method pushes on
            // top; on resume this method pops its frame and re-enters here, and the nested call
            // then pops its own, so the two frames come back in the right order.
            target.call(strand, "__init", args);
            if (strand.yield) {
                break;
            }
            // Runs only after the nested init has finished without yielding, so connection never
            // holds a half-initialised Connection.
            this.set("connection", connectionValue1);
        }
        case 6: {
        }
        case 7: {
            return;
        }
        // These states have no work of their own and end the call without saving a frame.
        case 2:
        case 3:
        case 8:
        case 9:
        case 10:
        case 11: {
            return;
        }
        // The yield in case 5 breaks out of the switch to the frame save below, as does any state
        // with no case.
        default:
            break;
        }
        // the strand yielded: save the locals so the call can resume here
        Listener___initFrame __state__ = new Listener___initFrame();
        __state__._1 = listenerOptions;
        __state__._syn0 = hasListenerOptions;
        __state__._2 = data1;
        __state__._3 = tempObject2;
        __state__._4 = self;
        __state__._5 = fieldName;
        __state__._6 = isConnection;
        __state__._7 = checkedConnection;
        __state__._8 = initArg;
        __state__._9 = tempObjectValue1;
        __state__._10 = connectionValue;
        __state__._11 = tempObjectValue2;
        __state__._12 = tempString1;
        __state__._13 = setConnectionArg;
        __state__._14 = connectionValue1;
        __state__._15 = newConnection;
        __state__._16 = initTarget;
        __state__._17 = initConfigArg;
        __state__._18 = listenerOptionsArg;
        __state__._19 = tempObject3;
        __state__._20 = tempObjectValue7;
        __state__._21 = tempObjectValue8;
        __state__._22 = tempString2;
        __state__._23 = tempObject4;
        __state__.state = state;
        strand.frames[strand.resumeIndex++] = __state__;
    }
    /**
     * The connection field stays null until __init stores a value.
     */
    public Listener(BObjectType type) {
        super(type);
    }
    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        // Only create checks the strand's blockedOnExtern mark: when it is set, the mark is
        // cleared and strand.returnValue is returned instead of calling Create.create again.
        switch (methodName) {
            case "__init": {
                __init(strand, (Object) args[0], (Boolean) args[1]);
                return null;
            }
            case "__stop": {
                return __stop(strand);
            }
            case "create": {
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return create(strand, (ObjectValue) args[0], (Boolean) args[1], (Object) args[2], (Boolean) args[3]);
            }
            case "__attach": {
                return __attach(strand, (ObjectValue) args[0], (Boolean) args[1], (Object) args[2], (Boolean) args[3]);
            }
            case "__start": {
                return __start(strand);
            }
            default: {
                throw new BLangRuntimeException("No such field or method: " + methodName);
            }
        }
    }
    @Override
    public Object get(String fieldName) {
        // Unlike Connection, matching is by string, and connection is the only readable field.
        switch (fieldName) {
            case "connection": {
                return this.connection;
            }
            default: {
                throw new BLangRuntimeException("No such field or method: " + fieldName);
            }
        }
    }
    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs before the assignment, so every write to connection, including
        // those from __init, passes through it.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "connection": {
                this.connection = value;
                break;
            }
            default: {
                throw new BLangRuntimeException("No such field or method: " + fieldName);
            }
        }
    }
}
