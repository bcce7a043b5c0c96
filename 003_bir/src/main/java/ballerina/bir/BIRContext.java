/*
 * Defines a Ballerina object whose working method, lookupBIRModule, fetches a module's binary with
 * bir_context.getBIRModuleBinary, rebuilds a module record from it with
 * bir_context.populateBIRModuleFromBinary, and casts that record to the Package type. Either call
 * may yield the strand. When that happens, the method stores its locals and a state number in a
 * BIRContext_lookupBIRModuleFrame pushed on strand.frames. The next run pops that frame and jumps
 * back to the step that was interrupted. Callers reach the methods by name through call, while get
 * and set reject every name.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class BIRContext extends org.ballerinalang.jvm.values.AbstractObjectValue implements org.ballerinalang.jvm.values.ObjectValue {
    /**
     * Returns null whenever the strand yields, so a caller must check strand.yield before using
     * the result. Example: if getBIRModuleBinary yields, state is 1 and the frame is saved. The
     * rerun restores state 1 and, when blockedOnExtern is set, takes the binary from
     * strand.returnValue.
     */
    public MapValue lookupBIRModule(Strand strand, MapValue moduleId, boolean loadAll) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws before any frame is popped, so a frame saved earlier stays on
        // strand.frames.
        if (strand.cancel) {
           throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue binary = null;
        ObjectValue context = null;
        MapValue moduleIdArg = null;
        ArrayValue binaryResult = null;
        MapValue loadedModule = null;
        ArrayValue binaryData = null;
        boolean checkVersion = false;
        MapValue populated = null;
        int state = 0;
        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            BIRContext_lookupBIRModuleFrame frame =
                    (BIRContext_lookupBIRModuleFrame) strand.frames[--strand.resumeIndex];
            moduleId = frame.moduleId;
            loadAll = frame.loadAll;
            binary = frame.binary;
            context = frame.context;
            moduleIdArg = frame.moduleIdArg;
            binaryResult = frame.binaryResult;
            loadedModule = frame.loadedModule;
            binaryData = frame.binaryData;
            checkVersion = frame.checkVersion;
            populated = frame.populated;
            state = frame.state;
        }
        MapValue result = null;
        // The cases have no break on success, so a fresh call with state 0 falls through every
        // step in order, and a resumed call enters at the step it left.
        switch (state) {
            case 0:
                context = this;
                moduleIdArg = moduleId;
            case 1:
                // The state is set before the call so that a yield inside it saves 1, and the
                // rerun repeats this step.
                state = 1;
                // After a blocked external call, its value is already in strand.returnValue, so
                // the call is not made twice; clearing the flag stops a later step from reading
                // that value again.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    binaryResult = (ArrayValue) strand.returnValue;
                } else {
                    binaryResult = bir_context.getBIRModuleBinary(strand, context, true, moduleIdArg, true);
                }
                if (strand.yield) break;
                binary = binaryResult;
                binaryData = binary;
                // Version checking is always switched off for the populate call.
                checkVersion = false;
            case 2:
            case 3:
                // States 2 and 3 both resume here, and this step reruns the populate call.
                state = 3;
                populated = bir_context.populateBIRModuleFromBinary(strand, binaryData, true, checkVersion, true);
                if (strand.yield) break;
                // Narrows the rebuilt record to the Package type through the runtime type checker
                // before it is returned.
                result = (MapValue) TypeChecker.checkCast(populated, ___init.$type$Package);
            case 4:
            case 5:
            case 6:
            case 7:
                return result;
            default:
                break;
        }
        // the strand yielded: save the locals so execution can resume here
        BIRContext_lookupBIRModuleFrame thisFrame = new BIRContext_lookupBIRModuleFrame();
        thisFrame.moduleId = moduleId;
        thisFrame.loadAll = loadAll;
        thisFrame.binary = binary;
        thisFrame.context = context;
        thisFrame.moduleIdArg = moduleIdArg;
        thisFrame.binaryResult = binaryResult;
        thisFrame.loadedModule = loadedModule;
        thisFrame.binaryData = binaryData;
        thisFrame.checkVersion = checkVersion;
        thisFrame.populated = populated;
        thisFrame.state = state;
        // Pushing at resumeIndex++ and popping at --resumeIndex makes strand.frames a stack, so
        // the frame saved last is the first one restored.
        strand.frames[strand.resumeIndex++] = thisFrame;
        return result;
    }
    /**
     * Has no steps: states 0 to 3 end at once, and only a restored state outside that range pushes
     * its frame back.
     */
    public void __init(Strand strand){
        strand.updateChannelDetails(new ChannelDetails[0]);
        if(strand.cancel){
           throw BallerinaErrors.createCancelledFutureError();
        }
        Object saved = null;
        int state = 0;
        if(strand.resumeIndex > 0){
            BIRContext___initFrame frame = (BIRContext___initFrame) strand.frames[--strand.resumeIndex];
            saved = frame.saved;
            state = frame.state;
        }
        switch(state){
            case 0:
            case 1:
            case 2:
            case 3:
            break;
            default:
            // unknown state: save the frame so the strand can resume
            BIRContext___initFrame thisFrame = new BIRContext___initFrame();
            thisFrame.saved = saved;
            thisFrame.state = state;
            strand.frames[strand.resumeIndex++] = thisFrame;
            return;
        }
    }

    public BIRContext(org.ballerinalang.jvm.types.BObjectType type) {
        super(type);
        return;
    }

    @Override
    public java.lang.Object call(Strand strand, java.lang.String name, java.lang.Object[] args) {
        switch (name) {
        case "__init":
            this.__init(strand);
            return null;
        case "lookupBIRModule":
            return this.lookupBIRModule(strand, (MapValue) args[(int) 0], (java.lang.Boolean) args[(int) 1]);
        default:
            throw new org.ballerinalang.jvm.util.exceptions.BLangRuntimeException(
                    "No such field or method: " + (name));
        }
    }

    @Override
    public java.lang.Object get(java.lang.String name) {
        // Only the default branch exists, so every name throws.
        switch (name.hashCode()) {
        default:
            throw new org.ballerinalang.jvm.util.exceptions.BLangRuntimeException(
                    "No such field or method: " + (name));
        }
    }

    @Override
    public void set(java.lang.String name, java.lang.Object value) {
        // checkFieldUpdate runs first, so its own checks apply before the unconditional error
        // below.
        this.checkFieldUpdate(name, value);
        switch (name.hashCode()) {
        default:
            throw new org.ballerinalang.jvm.util.exceptions.BLangRuntimeException(
                    "No such field or method: " + (name));
        }
    }

    
}
