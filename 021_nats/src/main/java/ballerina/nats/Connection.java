/*
 * Backs a connection object whose setup and teardown run in native code. __init forwards its
 * config to init, which hands it with this object to Init.init, and close returns whatever
 * Close.close returns. The runtime reaches each method by name through call, which clears the
 * strand's blockedOnExtern mark instead of repeating native work. __init can suspend mid-call: it
 * then pushes its locals in a Connection___initFrame onto the strand's frame stack, and on the
 * next entry pops them back and resumes at the saved state. The object has no fields, so get and
 * set reject every name.
 */
package ballerina.nats;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.nativeimpl.connection.Close;
import org.ballerinalang.nats.nativeimpl.connection.Init;

public class Connection extends AbstractObjectValue implements ObjectValue {
    /**
     * The integrity flag is accepted but not passed on; only the strand, this object and the
     * config reach Init.init.
     */
    public void init(Strand strand, MapValue<String, Object> config, boolean integritycheck) {
        Init.init(strand, this, config);
    }
    public Object close(Strand strand) {
        return Close.close(strand, this);
    }
    public void __init(Strand strand, MapValue<String, Object> config, boolean integritycheck) {
        // This check runs before any restore, so a cancelled strand stops here whether the call is
        // fresh or resumed.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue self = null;
        MapValue<String, Object> configArg = null;
        Object tempObject = null;
        Object tempObject1 = null;
        int state = 0;
        // restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            Connection___initFrame __state__ = (Connection___initFrame)strand.frames[strand.resumeIndex];
            config = __state__._1;
            integritycheck = __state__._syn0;
            self = __state__._2;
            configArg = __state__._3;
            tempObject = __state__._4;
            tempObject1 = __state__._5;
            state = __state__.state;
        }
        Object tempCallStore = null;
        switch(state) {
        case 0: {
            // The cases have no breaks, so a fresh call falls from here into case 1 and on to the
            // return in case 5.
            self = this;
            configArg = config;
            tempObject = null;
        }
        case 1: {
            // State is recorded before the call, so if the strand yields, the saved frame resumes
            // by re-entering this same init call.
            state = 1;
            ObjectValue target = (ObjectValue)self;
            Object[] args = new Object[2];
            args[0] = configArg;
            args[1] = true;
            // Routed through call, so on re-entry with blockedOnExtern set, the dispatcher clears
            // the mark and returns without running Init.init a second time.
            target.call(strand, "init", args);
            if (strand.yield) {
                break;
            }
            Object tempResult = null;
        }
        case 2: {
        }
        case 3: {
        }
        case 4: {
        }
        case 5: {
            return;
        }
        default:
            break;
        }
        // the strand yielded: save the locals so the call can resume here
        Connection___initFrame __state__ = new Connection___initFrame();
        __state__._1 = config;
        __state__._syn0 = integritycheck;
        __state__._2 = self;
        __state__._3 = configArg;
        __state__._4 = tempObject;
        __state__._5 = tempObject1;
        __state__.state = state;
        strand.frames[strand.resumeIndex++] = __state__;
    }
    public Connection(BObjectType type) {
        super(type);
    }
    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        switch (methodName) {
            case "__init": {
                __init(strand, (MapValue<String, Object>) args[0], (Boolean) args[1]);
                return null;
            }
            case "init": {
                // If the strand is marked blockedOnExtern, the mark is cleared and null is
                // returned, so init's native work is not repeated on resume.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                init(strand, (MapValue<String, Object>) args[0], (Boolean) args[1]);
                return null;
            }
            case "close": {
                // This is the same resume path as init, but close hands back the value already
                // stored on the strand as its result.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return close(strand);
            }
            default: {
                throw new BLangRuntimeException("No such field or method: " + methodName);
            }
        }
    }
    @Override
    public Object get(String fieldName) {
        // With no cases, every name reaches the exception.
        switch (fieldName.hashCode()) {
            default: {
                throw new BLangRuntimeException("No such field or method: " + fieldName);
            }
        }
    }
    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs before the lookup, and any name that gets past it still hits the
        // exception below.
        checkFieldUpdate(fieldName, value);
        switch (fieldName.hashCode()) {
            default: {
                throw new BLangRuntimeException("No such field or method: " + fieldName);
            }
        }
    }
}
