/*
 * Wraps a runtime object whose init is forwarded to the native label Init. call dispatches
 * "__init" and "init" by name and throws BLangRuntimeException otherwise; get and set throw for
 * every field name. __init calls "init" back through call and, if the strand yields, saves its
 * locals in a Label___initFrame on strand.frames so the next __init with resumeIndex above zero
 * pops it and continues from the stored state.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ObjectValue;

public class Label extends org.ballerinalang.jvm.values.AbstractObjectValue implements ObjectValue {


    @Override
    public Object get(java.lang.String fieldName) {
        switch (fieldName.hashCode()) {
        }
        throw new org.ballerinalang.jvm.util.exceptions.BLangRuntimeException(
                "No such field or method: " + fieldName);
    }

    @Override
    public void set(java.lang.String fieldName, java.lang.Object value) {
        checkFieldUpdate(fieldName, value);
        switch (fieldName.hashCode()) {
        }
        throw new org.ballerinalang.jvm.util.exceptions.BLangRuntimeException(
                "No such field or method: " + fieldName);
    }

    public void init(org.ballerinalang.jvm.Strand strand) {
        org.ballerinalang.nativeimpl.jvm.label.Init.init(strand, this);
    }

    public void __init(org.ballerinalang.jvm.Strand strand) {
        // Channel details are reset, then a cancelled strand fails before any frame is restored or
        // call made.
        strand.updateChannelDetails(new org.ballerinalang.jvm.values.ChannelDetails[]{});
        if (strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        org.ballerinalang.jvm.values.ObjectValue ballerinaConstructor$ref$ = null;
        Object _call$temp$ref$ = null;
        Object _call$temp$ref$1 = null;

        int state = 0;
        // restore the saved frame when resuming after a yield
        if (strand.resumeIndex > 0) {
            // Pops the newest frame, matching the post-increment push at the end.
            Label___initFrame currentFrame = (Label___initFrame) strand.frames[--strand.resumeIndex];
            ballerinaConstructor$ref$ = currentFrame._1;
            _call$temp$ref$ = currentFrame._2;
            _call$temp$ref$1 = currentFrame._3;
            state = currentFrame.state;
        }

        switch (state) {
            // Case 0 sets the locals and falls through into the call without a break.
            case 0:
                ballerinaConstructor$ref$ = this;
                _call$temp$ref$ = null;
            case 1:
                // State 1 is stored first, so a yield during init resumes here and repeats the
                // call; call then finds blockedOnExtern set and returns without running the native
                // Init again.
                state = 1;
                (ballerinaConstructor$ref$).call((strand), "init", new
                        Object[]{});
                // A yield leaves the switch to save the frame; otherwise control falls into case 2
                // and returns.
                if (strand.yield) {
                    break;
                }
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            // An unknown state is saved in a frame the same way as a yield.
            default:
                break;
        }
        // the strand yielded: save the frame so the call can resume later
        Label___initFrame currentFrame = new Label___initFrame();
        currentFrame._1 = ballerinaConstructor$ref$;
        currentFrame._2 = _call$temp$ref$;
        currentFrame._3 = _call$temp$ref$1;
        currentFrame.state = state;
        // Pushes the frame and advances resumeIndex for the next pop.
        strand.frames[strand.resumeIndex++] = currentFrame;
    }

    public Label(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] params) {
        switch (name) {
            case "__init":
                __init(strand);
                return null;
            case "init":
                // A resume after blocking on an external call clears the flag and returns null
                // instead of calling the native Init again.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                init(strand);
                return null;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
