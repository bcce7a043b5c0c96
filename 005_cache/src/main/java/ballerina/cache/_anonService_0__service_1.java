/*
 * Holds the cache cleanup service that the task timer drives. onTrigger calls cache.runCacheExpiry
 * and checks its result: nil returns, an error is thrown as a panic, and any other value returns.
 * __init does no work beyond the shared frame save and restore, and call() dispatches both methods
 * by name. get and set reject every field name because the service type has no fields.
 */
package ballerina.cache;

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

public class _anonService_0__service_1 extends AbstractObjectValue implements ObjectValue {

    public _anonService_0__service_1(BObjectType type) {
        super(type);
    }

    /**
     * Runs one expiry sweep. Locals are restored from a saved frame when the strand resumes after
     * a yield.
     */
    public void onTrigger(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        Object ret = null;
        Object run = null;
        Object run0 = null;
        Object ret0 = null;
        boolean isTypeChecked = false;
        Object ret1 = null;
        Object run1 = null;
        Object _temp$error = null;
        boolean isTypeChecked0 = false;
        Object ret2 = null;
        ErrorValue panic0 = null;
        ErrorValue panic1 = null;
        Object ret3 = null;
        ErrorValue panic2 = null;
        Object ret4 = null;
        Object setPanic = null;
        int resumeState = 0;
        // Restore the locals saved when this strand last yielded
        if (strand.resumeIndex > 0) {
            _anonService_0__service_1_onTriggerFrame frame = (_anonService_0__service_1_onTriggerFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            ret = frame._2;
            run = frame._3;
            run0 = frame._4;
            ret0 = frame._5;
            isTypeChecked = frame._6;
            ret1 = frame._7;
            run1 = frame._8;
            _temp$error = frame._9;
            isTypeChecked0 = frame._10;
            ret2 = frame._11;
            panic0 = frame._12;
            panic1 = frame._13;
            ret3 = frame._14;
            panic2 = frame._15;
            ret4 = frame._16;
            setPanic = frame._17;
            resumeState = frame.state;
        }
        // A fresh run starts at state 0 and falls through to state 1, which is recorded before the
        // call that can yield.
        switch (resumeState) {
            case 0:
            case 1:
                resumeState = 1;
                run = cache.runCacheExpiry(strand);
                // On a yield, the break saves state 1, so on resumption runCacheExpiry is called
                // again and restores its own frame.
                if (strand.yield) {
                    break;
                }
                ret = run;
                // A nil result ends the trigger normally at the next case.
                isTypeChecked = TypeChecker.isEqual(ret, null);
            case 2:
            case 3:
                if (isTypeChecked) {
                    result = ret;
                    return;
                }
                // A result that is not nil is tested against the error type; a matching result is
                // thrown below.
                isTypeChecked0 = TypeChecker.checkIsType(ret, BTypes.typeError);
            case 6:
            case 7:
                if (isTypeChecked0) {
                    panic2 = (ErrorValue) ret;
                    throw panic2;
                }
            // A result that is neither nil nor an error also returns without any action.
            case 10:
            case 11:
                return;
            case 4:
            case 5:
                return;
            // Resuming at state 8 or 9 rethrows the panic value restored from the frame.
            case 8:
            case 9:
                throw panic2;
            case 12:
            case 13:
            case 14:
            case 15:
                return;
            default:
                break;
        }
        // Each local goes into the slot it is restored from, and the frame is pushed at
        // resumeIndex before the index is incremented.
        _anonService_0__service_1_onTriggerFrame frame = new _anonService_0__service_1_onTriggerFrame();
        frame._1 = result;
        frame._2 = ret;
        frame._3 = run;
        frame._4 = run0;
        frame._5 = ret0;
        frame._6 = isTypeChecked;
        frame._7 = ret1;
        frame._8 = run1;
        frame._9 = _temp$error;
        frame._10 = isTypeChecked0;
        frame._11 = ret2;
        frame._12 = panic0;
        frame._13 = panic1;
        frame._14 = ret3;
        frame._15 = panic2;
        frame._16 = ret4;
        frame._17 = setPanic;
        frame.state = resumeState;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * States 0 to 3 return with nothing to do; any other state pushes its frame back unchanged.
     */
    public void __init(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object localFrame = null;
        int resumeState = 0;
        if (strand.resumeIndex > 0) {
            _anonService_0__service_1___initFrame frame = (_anonService_0__service_1___initFrame) strand.frames[--strand.resumeIndex];
            localFrame = frame._1;
            resumeState = frame.state;
        }
        switch (resumeState) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default: {
                _anonService_0__service_1___initFrame frame = new _anonService_0__service_1___initFrame();
                frame._1 = localFrame;
                frame.state = resumeState;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }

    /**
     * Both methods return nil to the caller, and any other name throws.
     */
    @Override
    public Object call(Strand strand, String methodName, Object[] args) {
        switch (methodName) {
            case "__init":
                this.__init(strand);
                return null;
            case "onTrigger":
                this.onTrigger(strand);
                return null;
            default:
                throw new BLangRuntimeException("No such field or method: " + methodName);
        }
    }

    @Override
    public Object get(String fieldName) {
        // The switch has only a default branch, so every field name throws.
        switch (fieldName.hashCode()) {
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    @Override
    public void set(String fieldName, Object value) {
        // The field update check runs before the name lookup, which then rejects every name.
        checkFieldUpdate(fieldName, value);
        switch (fieldName.hashCode()) {
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }
}
