/*
 * Exposes a Ballerina object whose methods each forward one visit call to a matching static helper
 * in the native methodvisitor package, passing this object as the visitor the helper acts on.
 * Runtime callers reach the methods by name through call. It unpacks an argument array in which
 * each value is followed by a Boolean flag, and converts integer values with TypeChecker.anyToInt.
 * The object declares no fields, so get and set reject every name. __init follows the strand's
 * suspend-and-resume protocol: it pops a saved MethodVisitor___initFrame from the strand's frame
 * stack or pushes a new one.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitCode;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitEnd;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitFieldInsn;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitInsn;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitIntInsn;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitInvokeDynamicInsn;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitJumpInsn;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitLabel;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitLdcInsn;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitLineNumber;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitLookupSwitchInsn;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitMaxs;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitMethodInsn;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitTryCatchBlock;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitTypeInsn;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitVarInsn;

/**
 * Holds no state of its own. Its type descriptor comes from the BObjectType given to the
 * constructor, and all behaviour sits in the forwarding visit methods and the name-based
 * dispatcher call.
 */
public class MethodVisitor extends AbstractObjectValue implements ObjectValue {

    /**
     * Passes the opcode on unchanged as a long. Each value parameter here is followed by a Boolean
     * flag parameter, matching the layout that call unpacks from its argument array.
     */
    public void visitInsn(Strand strand, long opcode, boolean opcode_OVERFLOW) {

        VisitInsn.visitInsn(strand, this, opcode);
    }

    /**
     * Forwards the opcode first and then the integer operand, both as longs.
     */
    public void visitIntInsn(Strand strand, long opcode, boolean opcode_OVERFLOW, long var, boolean var_OVERFLOW) {

        VisitIntInsn.visitIntInsn(strand, this, opcode, var);
    }

    /**
     * Forwards the opcode and the variable index in the same order VisitVarInsn takes them.
     */
    public void visitVarInsn(Strand strand, long opcode, boolean opcode_OVERFLOW, long var, boolean var_OVERFLOW) {

        VisitVarInsn.visitVarInsn(strand, this, opcode, var);
    }

    public void visitTypeInsn(Strand strand, long opcode, boolean opcode_OVERFLOW, String type, boolean type_OVERFLOW) {

        VisitTypeInsn.visitTypeInsn(strand, this, opcode, type);
    }

    /**
     * Forwards owner, name and descriptor in that order, after the opcode.
     */
    public void visitFieldInsn(Strand strand, long opcode, boolean opcode_OVERFLOW, String owner, boolean owner_OVERFLOW, String name, boolean name_OVERFLOW, String descriptor, boolean descriptor_OVERFLOW) {

        VisitFieldInsn.visitFieldInsn(strand, this, opcode, owner, name, descriptor);
    }

    /**
     * isInterface is forwarded as the last argument, after owner, name and descriptor.
     */
    public void visitMethodInsn(Strand strand, long opcode, boolean opcode_OVERFLOW, String owner, boolean owner_OVERFLOW, String name, boolean name_OVERFLOW, String descriptor, boolean descriptor_OVERFLOW, boolean isInterface, boolean isInterface_OVERFLOW) {

        VisitMethodInsn.visitMethodInsn(strand, this, opcode, owner, name, descriptor, isInterface);
    }

    /**
     * The jump target label travels as a plain ObjectValue.
     */
    public void visitJumpInsn(Strand strand, long opcode, boolean opcode_OVERFLOW, ObjectValue label, boolean label_OVERFLOW) {

        VisitJumpInsn.visitJumpInsn(strand, this, opcode, label);
    }

    /**
     * The label object is handed over as received, with this visitor.
     */
    public void visitLabel(Strand strand, ObjectValue label, boolean label_OVERFLOW) {

        VisitLabel.visitLabel(strand, this, label);
    }

    /**
     * The constant is forwarded as an untyped Object.
     */
    public void visitLdcInsn(Strand strand, Object var, boolean var_OVERFLOW) {

        VisitLdcInsn.visitLdcInsn(strand, this, var);
    }

    /**
     * maxStack comes before maxLocals, both as longs.
     */
    public void visitMaxs(Strand strand, long maxStack, boolean maxStack_OVERFLOW, long maxLocals, boolean maxLocals_OVERFLOW) {

        VisitMaxs.visitMaxs(strand, this, maxStack, maxLocals);
    }

    public void visitCode(Strand strand) {

        VisitCode.visitCode(strand, this);
    }

    public void visitEnd(Strand strand) {

        VisitEnd.visitEnd(strand, this);
    }

    /**
     * The default label comes first, then the keys and labels arrays as ArrayValue.
     */
    public void visitLookupSwitchInsn(Strand strand, ObjectValue dflt, boolean dflt_OVERFLOW, ArrayValue keys, boolean keys_OVERFLOW, ArrayValue labels, boolean labels_OVERFLOW) {

        VisitLookupSwitchInsn.visitLookupSwitchInsn(strand, this, dflt, keys, labels);
    }

    /**
     * The bootstrap Boolean and bootstrapIndex are forwarded after name and descriptor.
     */
    public void visitInvokeDynamicInsn(Strand strand, String name, boolean name_OVERFLOW, String descriptor, boolean descriptor_OVERFLOW, boolean bootstrap, boolean bootstrap_OVERFLOW, long bootstrapIndex, boolean bootstrapIndex_OVERFLOW) {

        VisitInvokeDynamicInsn.visitInvokeDynamicInsn(strand, this, name, descriptor, bootstrap, bootstrapIndex);
    }

    /**
     * Start, end and handler labels are forwarded in that order, followed by the exception type
     * string.
     */
    public void visitTryCatchBlock(Strand strand, ObjectValue startLabel, boolean startLabel_OVERFLOW, ObjectValue endLabel, boolean endLabel_OVERFLOW, ObjectValue handler, boolean handler_OVERFLOW, String exceptionType, boolean exceptionType_OVERFLOW) {

        VisitTryCatchBlock.visitTryCatchBlock(strand, this, startLabel, endLabel, handler, exceptionType);
    }

    /**
     * The line number precedes the start label object.
     */
    public void visitLineNumber(Strand strand, long lineNumber, boolean lineNumber_OVERFLOW, ObjectValue start, boolean start_OVERFLOW) {

        VisitLineNumber.visitLineNumber(strand, this, lineNumber, start);
    }

    public void __init(Strand strand) {
        // Hands the strand an empty ChannelDetails array before any cancellation check or frame
        // restore.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops here with the cancelled-future error, before any saved frame is
        // popped.
        if (strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        Object saved = null;
        int state = 0;
        // Restore the suspended frame when the strand is resumed
        if (strand.resumeIndex > 0) {
            // resumeIndex counts the saved frames, and pre-decrementing it pops the top one. For
            // example, with resumeIndex 1, frames[0] is read and the index drops to 0.
            MethodVisitor___initFrame frame = (MethodVisitor___initFrame) strand.frames[--strand.resumeIndex];
            saved = frame._1;
            state = frame.state;
        }
        Object ret = null;
        // States 0, 1 and 2 fall through one another to the break in case 2, and state 3 breaks at
        // once. A fresh call starts at 0 and runs the three blocks in order.
        switch (state) {
            case 0:
                {
                    Object self = null;
                    int next = 0;
                }
            case 1:
                {
                    int next = 1;
                }
            case 2:
                {
                    int next = 2;
                    break;
                }
            case 3:
                break;
            // state only changes from 0 through a restored frame, so only a restored state outside
            // 0 to 3 reaches this branch.
            default:
                {
                    // Save the frame so execution can resume later
                    MethodVisitor___initFrame frame = new MethodVisitor___initFrame();
                    // Only _1 and state are written here, so _0 of the pushed frame stays null.
                    // The post-increment below mirrors the pre-decrement used when popping.
                    frame._1 = saved;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
        // Reached after either break in the switch. The default branch returns before getting
        // here.
        int next = 3;
    }

    public MethodVisitor(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches by method name. args holds each declared value followed by its flag, so a method
     * with n value parameters reads 2n entries; for example, visitMethodInsn reads args[0] to
     * args[9]. Every matched case returns null.
     */
    public Object call(Strand strand, String funcName, Object[] args) {
        switch (funcName) {
            case "visitLabel":
                // If the strand is marked blockedOnExtern, the flag is cleared and null is
                // returned without running the visitor method. The same guard precedes every case
                // except __init.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                visitLabel(strand, (ObjectValue)args[0], (Boolean) args[1]);
                return null;
            case "visitLdcInsn":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                visitLdcInsn(strand, args[0], (Boolean) args[1]);
                return null;
            case "visitTryCatchBlock":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                visitTryCatchBlock(strand, (ObjectValue)args[0], (Boolean) args[1], (ObjectValue)args[2], (Boolean) args[3], (ObjectValue)args[4], (Boolean) args[5], (String) args[6], (Boolean) args[7]);
                return null;
            // __init has no blockedOnExtern guard. Its own frame stack logic decides where it
            // resumes.
            case "__init":
                __init(strand);
                return null;
            case "visitVarInsn":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                // Opcode and var both go through anyToInt. The flags at args[1] and args[3] are
                // cast to Boolean, so an entry of another type throws ClassCastException.
                visitVarInsn(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1], TypeChecker.anyToInt(args[2]), (Boolean) args[3]);
                return null;
            case "visitFieldInsn":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                visitFieldInsn(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1], (String) args[2], (Boolean) args[3], (String) args[4], (Boolean) args[5], (String) args[6], (Boolean) args[7]);
                return null;
            case "visitLookupSwitchInsn":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                visitLookupSwitchInsn(strand, (ObjectValue)args[0], (Boolean) args[1], (ArrayValue)args[2], (Boolean) args[3], (ArrayValue)args[4], (Boolean) args[5]);
                return null;
            case "visitInvokeDynamicInsn":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                // Here args[4] is the bootstrap Boolean value itself, with its flag at args[5].
                // Only args[6], the bootstrap index, is converted to an integer.
                visitInvokeDynamicInsn(strand, (String) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3], (Boolean) args[4], (Boolean) args[5], TypeChecker.anyToInt(args[6]), (Boolean) args[7]);
                return null;
            case "visitIntInsn":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                visitIntInsn(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1], TypeChecker.anyToInt(args[2]), (Boolean) args[3]);
                return null;
            case "visitMethodInsn":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                // args[8] carries isInterface and args[9] its flag.
                visitMethodInsn(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1], (String) args[2], (Boolean) args[3], (String) args[4], (Boolean) args[5], (String) args[6], (Boolean) args[7], (Boolean) args[8], (Boolean) args[9]);
                return null;
            case "visitLineNumber":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                visitLineNumber(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1], (ObjectValue)args[2], (Boolean) args[3]);
                return null;
            case "visitTypeInsn":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                visitTypeInsn(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;
            case "visitJumpInsn":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                visitJumpInsn(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1], (ObjectValue)args[2], (Boolean) args[3]);
                return null;
            case "visitEnd":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                // visitEnd and visitCode take no values, so their args entries are never read.
                visitEnd(strand);
                return null;
            case "visitCode":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                visitCode(strand);
                return null;
            case "visitInsn":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                visitInsn(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1]);
                return null;
            case "visitMaxs":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                visitMaxs(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1], TypeChecker.anyToInt(args[2]), (Boolean) args[3]);
                return null;
        }
        // Reached only when no case matched, since every case returns. The message names the
        // unknown function.
        throw new BLangRuntimeException("No such field or method: " + funcName);
    }

    public Object get(String fieldName) {
        // This switch on the name's hash code has no cases, so every field name ends in the
        // exception below.
        switch (fieldName.hashCode()) {
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs before the lookup, so its checks apply even though the default
        // branch then rejects every name.
        checkFieldUpdate(fieldName, value);
        switch (fieldName.hashCode()) {
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

}
