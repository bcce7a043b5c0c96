/*
 * Wraps a runtime object with a single operation, visitEnd, which forwards the strand and this
 * object to the native fieldvisitor VisitEnd. call dispatches "__init" and "visitEnd" by name and
 * throws BLangRuntimeException for any other name, while get and set throw for every field name.
 * __init does no constructor work: after the cancellation check it returns for states 0 to 3, and
 * any other state is pushed back onto strand.frames as a FieldVisitor___initFrame.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ObjectValue;

public class FieldVisitor extends org.ballerinalang.jvm.values.AbstractObjectValue implements ObjectValue {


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

    public void visitEnd(org.ballerinalang.jvm.Strand strand) {
        org.ballerinalang.nativeimpl.jvm.fieldvisitor.VisitEnd.visitEnd(strand, this);
    }

    public void __init(org.ballerinalang.jvm.Strand strand) {
        // Clears channel details, then a cancelled strand fails before a frame is popped.
        strand.updateChannelDetails(new org.ballerinalang.jvm.values.ChannelDetails[]{});
        if (strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        Object _call$temp$ref$ = null;

        int state = 0;
        // restore the saved frame when resuming after a yield
        if (strand.resumeIndex > 0) {
            // Pops the newest saved frame by pre-decrementing resumeIndex.
            FieldVisitor___initFrame currentFrame = (FieldVisitor___initFrame) strand.frames[--strand.resumeIndex];
            _call$temp$ref$ = currentFrame._1;
            state = currentFrame.state;
        }

        // States 0 to 3, including a fresh start, simply return.
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            // Other states re-push a frame with the same temp and state, so resumeIndex ends where
            // it was before the pop.
            default: {
                FieldVisitor___initFrame currentFrame = new FieldVisitor___initFrame();
                currentFrame._1 = _call$temp$ref$;
                currentFrame.state = state;
                strand.frames[strand.resumeIndex++] = currentFrame;
                return;
            }
        }
    }

    public FieldVisitor(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] params) {
        switch (name) {
            case "__init":
                __init(strand);
                return null;
            case "visitEnd":
                // A resumed call after blocking on an external call only clears the flag and
                // returns null, skipping the native visitEnd.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                visitEnd(strand);
                return null;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
