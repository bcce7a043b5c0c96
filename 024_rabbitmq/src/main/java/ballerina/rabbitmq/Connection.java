/*
 * Connection object that forwards close, abortConnection, isClosed and createConnection to static
 * helpers, passing itself as the receiver. call() routes each method name to these wrappers. If
 * the strand is marked blockedOnExtern, call() clears the mark and hands back the stored result
 * instead of invoking the method again. __init passes the configuration to createConnection
 * through call(). If the strand then yields, __init parks its locals in a Connection___initFrame
 * on strand.frames, and a later entry with resumeIndex above zero restores them and continues from
 * state 1. The object has no fields, so get and set end by throwing.
 */
package ballerina.rabbitmq;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.connection.AbortConnection;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.connection.Close;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.connection.CreateConnection;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.connection.IsClosed;

public class Connection extends AbstractObjectValue implements ObjectValue {

    /**
     * Each optional argument arrives with a flag, and a false flag replaces its paired value with
     * null before forwarding. For example, close(s, 5, false, x, true, y, true) passes null, x and
     * y to Close.close.
     */
    public Object close(Strand strand, Object firstArg, boolean firstArgSet, Object secondArg, boolean secondArgSet, Object thirdArg, boolean thirdArgSet) {
        if(!firstArgSet) {
            firstArg = null;
        }
        if(!secondArgSet) {
            secondArg = null;
        }
        if(!thirdArgSet) {
            thirdArg = null;
        }
        return  Close.close(strand , this, firstArg, secondArg, thirdArg);
    }
    /**
     * Applies the same null-for-omitted rule as close, then forwards to
     * AbortConnection.abortConnection.
     */
    public Object abortConnection(Strand strand, Object firstArg, boolean firstArgSet, Object secondArg, boolean secondArgSet, Object thirdArg, boolean thirdArgSet) {
        if(!firstArgSet) {
            firstArg = null;
        }
        if(!secondArgSet) {
            secondArg = null;
        }
        if(!thirdArgSet) {
            thirdArg = null;
        }
        return AbortConnection.abortConnection(strand , this, firstArg, secondArg, thirdArg);
    }
    public boolean isClosed(Strand strand) {
        return IsClosed.isClosed(strand , this);
    }
    /**
     * configSet is not passed on; only config reaches CreateConnection.
     */
    public void createConnection(Strand strand, MapValue config, boolean configSet) {
        CreateConnection.createConnection(strand , this, config);
    }
    /**
     * Resumable initializer: state 0 captures this and config, state 1 makes the createConnection
     * call, and states 2 to 5 return at once.
     */
    public void __init(Strand strand, MapValue config, boolean configSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops here with an error before any saved frame is popped.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue CONST_0 = null;
        MapValue CONST_1 = null;
        // Resume Variables
        Object slot4 = null;
        Object slot5 = null;
        Connection___initFrame callStackElement;
        int state = 0;

        // Resolve Call Stack
        if (strand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex pops this method's frame, so the frame pushed at the
            // end must still be on top when the method is re-entered.
            callStackElement = (Connection___initFrame) strand.frames[--strand.resumeIndex];
            config = callStackElement._1;
            configSet = callStackElement._syn0;
            CONST_0 = callStackElement._2;
            CONST_1 = callStackElement._3;
            slot4 = callStackElement._4;
            slot5 = callStackElement._5;
            state = callStackElement.state;
        }
        // Function Work
        while (true) {
            switch (state) {
                case 0:
                    CONST_0 = this;
                    CONST_1 = config;
                    slot4 = null;
                case 1:
                    // state is set to 1 before the call so that a yield records the call as the
                    // point to retry. On resume, if the strand is marked blockedOnExtern, call()
                    // returns without invoking createConnection a second time.
                    state = 1;
                    ((ObjectValue) CONST_0).call(strand, "createConnection", new Object[] { CONST_1, true });
                    if (strand.yield) {
                        // Leaving the switch here skips the return and reaches the frame-saving
                        // code below.
                        break;
                    }
                // Reached by falling through after a call that did not yield, or from a restored
                // state of 2 to 5; either way the method ends.
                case 2:
                case 3:
                case 4:
                case 5:
                    return;
            }
            break;
        }
        // Save variables to the frame
        callStackElement = new Connection___initFrame();
        callStackElement._1 = config;
        callStackElement._syn0 = configSet;
        callStackElement._2 = CONST_0;
        callStackElement._3 = CONST_1;
        callStackElement._4 = slot4;
        callStackElement._5 = slot5;
        callStackElement.state = state;
        // Post-incrementing resumeIndex pushes the frame where the pop in the resume block will
        // find it on the next entry.
        strand.frames[strand.resumeIndex++] = callStackElement;
    }


    public Connection(final BObjectType type) {
        super(type);
    }
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Arguments arrive as a flat array. For example, close takes args[0] to args[5] as three
        // value/flag pairs, and each flag is unboxed from Boolean.
        switch (name) {
            case "__init":
                __init(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "isClosed":
                // When resuming after an external call, the value already in strand.returnValue is
                // returned and the mark cleared, so isClosed does not run twice.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return  isClosed(strand);
            case "close":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return  close(strand, args[0], (Boolean) args[1], args[2], (Boolean) args[3], args[4], (Boolean) args[5]);
            case "abortConnection":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return  abortConnection(strand, args[0], (Boolean) args[1], args[2], (Boolean) args[3], args[4], (Boolean) args[5]);
            case "createConnection":
                // createConnection has no result, so a resumed call only clears the mark and
                // returns null.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                createConnection(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
        }
        // Any name not matched above fails with a runtime exception.
        throw new BLangRuntimeException("No such field or method: " + name);
    }
    @Override
    public Object get(String name) {
        // The switch has no cases, so every lookup throws.
        switch (name.hashCode()) {
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
    @Override
    public void set(String name, Object value) {
        // checkFieldUpdate runs first, then the empty switch leaves every name unmatched and the
        // method throws.
        checkFieldUpdate(name, value);
        switch (name.hashCode()) {
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
