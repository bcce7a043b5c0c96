/*
 * Wraps a runtime object whose class-writing operations are each forwarded, with the strand and
 * this object, to a static method of a matching native class. Callers reach the operations by name
 * through call, which unpacks a positional Object[] into typed arguments; each argument is
 * followed by a boolean telling whether it was defaulted. __init runs the constructor by
 * dispatching "init" back through call, and if the strand yields it pushes a
 * ClassWriter___initFrame onto strand.frames so a later __init with resumeIndex above zero
 * continues from the saved state. get and set recognize no field name and always throw
 * BLangRuntimeException.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ObjectValue;

public class ClassWriter extends org.ballerinalang.jvm.values.AbstractObjectValue implements ObjectValue {


    @Override
    public Object get(java.lang.String fieldName) {
        // The switch has no cases, so every field name falls through to the exception.
        switch (fieldName.hashCode()) {
        }
        throw new org.ballerinalang.jvm.util.exceptions.BLangRuntimeException(
                "No such field or method: " + fieldName);
    }

    @Override
    public void set(java.lang.String fieldName, java.lang.Object value) {
        // checkFieldUpdate runs before the lookup, so its checks on the name and value happen even
        // though no name matches afterwards.
        checkFieldUpdate(fieldName, value);
        switch (fieldName.hashCode()) {
        }
        throw new org.ballerinalang.jvm.util.exceptions.BLangRuntimeException(
                "No such field or method: " + fieldName);
    }

    /**
     * Only accessFlags reaches the native Init; the defaulted flag is not forwarded.
     */
    public void init(org.ballerinalang.jvm.Strand strand, long accessFlags, boolean accessFlags_isDefaulted) {
        org.ballerinalang.nativeimpl.jvm.classwriter.Init.init(strand, this, accessFlags);
    }

    public void visit(org.ballerinalang.jvm.Strand strand, long version, boolean version_isDefaulted, long access,
                      boolean access_isDefaulted, java.lang.String  name, boolean name_isDefaulted, java.lang.Object  signature,
                      boolean signature_isDefaulted, java.lang.String  superName, boolean superName_isDefaulted, java.lang.Object  interfaces,
                      boolean interfaces_isDefaulted) {
        // The defaulted flags are dropped and only the six values are passed on, in declaration
        // order.
        org.ballerinalang.nativeimpl.jvm.classwriter.Visit.visit(strand, this, version, access,
                                        name, signature, superName, interfaces);
    }

    public org.ballerinalang.jvm.values.ObjectValue visitMethod(org.ballerinalang.jvm.Strand strand, long access,
                                                boolean access_isDefaulted, java.lang.String  name,
                                                boolean name_isDefaulted, java.lang.String  descriptor,
                                                boolean descriptor_isDefaulted, java.lang.Object  signature,
                                                boolean signature_isDefaulted, java.lang.Object  exceptions,
                                                boolean exceptions_isDefaulted) {
        // The ObjectValue built by the native VisitMethod is returned unchanged, and call hands it
        // back to a by-name caller.
        return org.ballerinalang.nativeimpl.jvm.classwriter.VisitMethod.visitMethod(strand, this, access,
                                              name, descriptor, signature, exceptions);
    }

    public org.ballerinalang.jvm.values.ObjectValue visitField(org.ballerinalang.jvm.Strand strand, long access,
                                               boolean access_isDefaulted, java.lang.String  name,
                                               boolean name_isDefaulted, java.lang.String  descriptor, boolean descriptor_isDefaulted,
                                               java.lang.Object signature, boolean signature_isDefaulted, java.lang.Object value,
                                               boolean value_isDefaulted) {
        signature = signature_isDefaulted ? signature : null;
        value = value_isDefaulted ? value : null;
        return org.ballerinalang.nativeimpl.jvm.classwriter.VisitField.visitField(strand, this, access,
                                            name, descriptor, signature, value);
    }

    public void visitEnd(org.ballerinalang.jvm.Strand strand) {
        org.ballerinalang.nativeimpl.jvm.classwriter.VisitEnd.visitEnd(strand, this);
    }

    public void visitSource(org.ballerinalang.jvm.Strand strand, java.lang.String  source,
                            boolean source_isDefaulted) {
        org.ballerinalang.nativeimpl.jvm.classwriter.VisitSource.visitSource(strand, this, source);
    }

    /**
     * The ArrayValue comes straight from the native ToByteArray with no processing here.
     */
    public org.ballerinalang.jvm.values.ArrayValue toByteArray(org.ballerinalang.jvm.Strand strand) {
        return org.ballerinalang.nativeimpl.jvm.classwriter.ToByteArray.toByteArray(strand, this);
    }

    public void __init(org.ballerinalang.jvm.Strand strand, long accessFlags, boolean accessFlags_isDefaulted) {
        // Resets the strand's channel details to an empty array before any constructor work.
        strand.updateChannelDetails(new org.ballerinalang.jvm.values.ChannelDetails[]{});
        // A cancelled strand fails here, before a saved frame is popped or any call is made.
        if (strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        org.ballerinalang.jvm.values.ObjectValue ballerinaConstructor$ref$ = null;
        long accessFlags$$COPY$syn$ = 0;
        Object _call$temp$ref$ = null;
        Object _call$temp$ref$1 = null;

        // State 0 means a fresh start; a restored frame replaces it with the case to re-enter.
        int state = 0;
        // restore the saved frame when resuming after a yield
        if (strand.resumeIndex > 0) {
            // Pops the newest frame by decrementing resumeIndex first, which mirrors the
            // post-increment push at the end of this method.
            ClassWriter___initFrame currentFrame = (ClassWriter___initFrame) strand.frames[--strand.resumeIndex];
            accessFlags = currentFrame._1;
            accessFlags_isDefaulted = currentFrame._syn0;
            ballerinaConstructor$ref$ = currentFrame._2;
            accessFlags$$COPY$syn$ = currentFrame._3;
            _call$temp$ref$ = currentFrame._4;
            _call$temp$ref$1 = currentFrame._5;
            state = currentFrame.state;
        }

        switch (state) {
            // Case 0 sets up the locals and has no break, so it falls straight into the init call
            // of case 1.
            case 0:
                ballerinaConstructor$ref$ = this;
                accessFlags$$COPY$syn$ = accessFlags;
                _call$temp$ref$ = null;
            case 1:
                // State is set to 1 before the call, so if init yields, the saved frame brings the
                // next __init back into case 1, which issues the call again; call then sees
                // blockedOnExtern, clears it and returns without repeating the native Init.
                state = 1;
                (ballerinaConstructor$ref$).call((strand), "init", new
                        Object[]{accessFlags$$COPY$syn$, true});
                // On a yield control leaves the switch to save the frame; otherwise it falls
                // through to case 2 and returns.
                if (strand.yield) {
                    break;
                }
            // These states only return; a finished init ends the constructor here.
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            // An unknown state also leaves the switch, so it is saved in a frame like a yield.
            default:
                break;
        }
        // the strand yielded: save the frame so the call can resume later
        ClassWriter___initFrame currentFrame = new ClassWriter___initFrame();
        // Every local is copied, including the parameter and its defaulted flag, so a resume
        // rebuilds exactly the values held at the yield.
        currentFrame._1 = accessFlags;
        currentFrame._syn0 = accessFlags_isDefaulted;
        currentFrame._2 = ballerinaConstructor$ref$;
        currentFrame._3 = accessFlags$$COPY$syn$;
        currentFrame._4 = _call$temp$ref$;
        currentFrame._5 = _call$temp$ref$1;
        currentFrame.state = state;
        // Pushes the frame and advances resumeIndex, leaving it where the next __init will pop
        // from.
        strand.frames[strand.resumeIndex++] = currentFrame;
    }

    public ClassWriter(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches by method name; integer arguments arrive as objects and TypeChecker.anyToInt
     * turns them into long, while the other entries are cast directly.
     */
    @Override
    public Object call(Strand strand, String name, Object[] params) {
        switch (name) {
             case "visitMethod":
                // When the strand resumes after blocking on an external call, the method is not
                // run again: the flag is cleared and the strand's stored returnValue becomes the
                // result.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                // params alternates value and defaulted flag, so visitMethod needs ten entries,
                // indices 0 to 9, with the access value at 0.
                return visitMethod(strand, TypeChecker.anyToInt(params[0]), (boolean) params[1],
                      (String) params[2], (boolean) params[3], (String) params[4], (boolean) params[5],
                     params[6], (boolean) params[7],  params[8], (boolean) params[9]);
            case "visitField":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return visitField(strand, TypeChecker.anyToInt(params[0]), (boolean) params[1],
                     (String) params[2], (boolean) params[3], (String) params[4], (boolean) params[5],
                     params[6], (boolean) params[7], params[8], (boolean) params[9]);
            case "visitSource":
                // visitSource returns nothing, so resuming it only clears the flag and yields
                // null.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                visitSource(strand,  (String) params[0], (boolean) params[1]);
                return null;
            // __init has no blockedOnExtern check because its own frame logic handles resuming.
            case "__init":
                __init(strand, TypeChecker.anyToInt(params[0]), (boolean) params[1]);
                return null;
            case "init":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                init(strand, TypeChecker.anyToInt(params[0]), (boolean) params[1]);
                return null;
            case "visit":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                // visit takes twelve entries; version at 0 and access at 2 go through anyToInt,
                // and name and superName at 4 and 8 are cast to String.
                visit(strand, TypeChecker.anyToInt(params[0]), (boolean) params[1],
                     TypeChecker.anyToInt(params[2]), (boolean) params[3], (String) params[4],
                     (boolean) params[5],  params[6], (boolean) params[7],  (String) params[8],
                     (boolean) params[9],  params[10], (boolean) params[11]);
                return null;
            case "visitEnd":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                visitEnd(strand);
                return null;
            case "toByteArray":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    // As with visitMethod, a resumed call returns the strand's stored value
                    // instead of building the byte array again.
                    return strand.returnValue;
                }
                return toByteArray(strand);
        }
        // Any name not matched above, including a valid name in the wrong letter case, ends in
        // this exception.
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
