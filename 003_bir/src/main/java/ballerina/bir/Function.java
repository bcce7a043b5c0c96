/*
 * Fills a Function map value with its starting fields: a zero argsCount, new empty typed arrays,
 * new Name and BInvokableType records and a flags number. The constructor hands the type to
 * MapValueImpl and then runs __init_ on a fresh strand. __init_ checks for cancellation and
 * restores slots and state from a pending Function___init_Frame if the strand has one. It stores
 * the fields only in state 0, and pushes a frame back for a state outside 0 to 3.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class Function extends MapValueImpl implements MapValue {
    /**
     * Runs in a fixed order: pass an empty channel-details array to the strand, stop if cancelled,
     * restore a pending frame, then dispatch on state. A resume at state 0 stores every field
     * again, replacing any earlier values with fresh empty ones.
     */
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Throws before any slot is restored or any field stored, so resumeIndex and the frame
        // stack stay as they were.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Values carried through a suspended frame; they are restored and saved unchanged.
        long slot1 = 0L;
        MapValue slot2 = null;
        String slot3 = null;
        ArrayValue slot4 = null;
        long slot5 = 0L;
        MapValue slot6 = null;
        String slot7 = null;
        ArrayValue slot8 = null;
        long slot9 = 0L;
        MapValue slot10 = null;
        String slot11 = null;
        ArrayValue slot12 = null;
        long slot13 = 0L;
        MapValue slot14 = null;
        String slot15 = null;
        ArrayValue slot16 = null;
        long slot17 = 0L;
        MapValue slot18 = null;
        String slot19 = null;
        ArrayValue slot20 = null;
        long slot21 = 0L;
        MapValue slot22 = null;
        String slot23 = null;
        MapValue slot24 = null;
        MapValue slot25 = null;
        String slot26 = null;
        MapValue slot27 = null;
        MapValue slot28 = null;
        String slot29 = null;
        long slot30 = 0L;
        MapValue slot31 = null;
        String slot32 = null;
        ArrayValue slot33 = null;
        long slot34 = 0L;
        MapValue slot35 = null;
        String slot36 = null;
        Object slot37 = null;
        int state = 0;
        // A positive resumeIndex marks a pending frame, and the pre-decrement pops the top one:
        // resumeIndex 1 reads frames[0] and leaves 0. That frame must be a Function___init_Frame
        // or the cast throws ClassCastException.
        if (strand.resumeIndex > 0) {
            Function___init_Frame frame = (Function___init_Frame) strand.frames[--strand.resumeIndex];
            slot1 = frame._1;
            slot2 = frame._2;
            slot3 = frame._3;
            slot4 = frame._4;
            slot5 = frame._5;
            slot6 = frame._6;
            slot7 = frame._7;
            slot8 = frame._8;
            slot9 = frame._9;
            slot10 = frame._10;
            slot11 = frame._11;
            slot12 = frame._12;
            slot13 = frame._13;
            slot14 = frame._14;
            slot15 = frame._15;
            slot16 = frame._16;
            slot17 = frame._17;
            slot18 = frame._18;
            slot19 = frame._19;
            slot20 = frame._20;
            slot21 = frame._21;
            slot22 = frame._22;
            slot23 = frame._23;
            slot24 = frame._24;
            slot25 = frame._25;
            slot26 = frame._26;
            slot27 = frame._27;
            slot28 = frame._28;
            slot29 = frame._29;
            slot30 = frame._30;
            slot31 = frame._31;
            slot32 = frame._32;
            slot33 = frame._33;
            slot34 = frame._34;
            slot35 = frame._35;
            slot36 = frame._36;
            slot37 = frame._37;
            state = frame.state;
        }
        switch (state) {
            case 0:
        MapUtils.handleMapStore(
            this, "argsCount", 0L);
        
        // Each array field starts as a new empty ArrayValue whose element type is a union of the
        // record type and nil, so entries may be nil. No two Function values share these arrays.
        MapUtils.handleMapStore(
            this, "basicBlocks", new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(
            
                new org.ballerinalang.jvm.types.BUnionType(
                new BType[]{___init.$type$BasicBlock, BTypes.typeNull}), -1), -1L));
        MapUtils.handleMapStore(
            this, "params", new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(
            
                new org.ballerinalang.jvm.types.BUnionType(
                new BType[]{___init.$type$FunctionParam, BTypes.typeNull}), -1), -1L));
        // The element type is itself an array of BasicBlock-or-nil, which makes this field an
        // array of arrays.
        MapUtils.handleMapStore(
            this, "paramDefaultBBs", new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(
            new org.ballerinalang.jvm.types.BArrayType(
                
                new org.ballerinalang.jvm.types.BUnionType(
                new BType[]{___init.$type$BasicBlock, BTypes.typeNull}), -1), -1), -1L));
        MapUtils.handleMapStore(
            this, "errorEntries", new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(
            
                new org.ballerinalang.jvm.types.BUnionType(
                new BType[]{___init.$type$ErrorEntry, BTypes.typeNull}), -1), -1L));
        MapUtils.handleMapStore(
            this, "localVars", new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(
            
                new org.ballerinalang.jvm.types.BUnionType(
                new BType[]{___init.$type$VariableDcl, BTypes.typeNull}), -1), -1L));
        // name and typeValue start as new records built from the shared ___init type descriptors.
        MapUtils.handleMapStore(
            this, "name", new Name(___init.$type$Name));
        MapUtils.handleMapStore(
            this, "typeValue", new BInvokableType(___init.$type$BInvokableType));
        // This is the same starting flags value that GlobalVariableDcl stores.
        MapUtils.handleMapStore(
            this, "flags", 1024L);
        MapUtils.handleMapStore(
            this, "annotAttachments", new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(
            
                new org.ballerinalang.jvm.types.BUnionType(
                new BType[]{___init.$type$AnnotationAttachment, BTypes.typeNull}), -1), -1L));
            // State 0 falls through to this break after its stores. States 1 to 3 return with no
            // field stored, so resuming at them only drops the popped frame.
            case 1:
            case 2:
                break;
            case 3:
                break;
            default: {
                // Unknown state: push the frame back for a later resume
                Function___init_Frame frame = new Function___init_Frame();
                frame._1 = slot1;
                frame._2 = slot2;
                frame._3 = slot3;
                frame._4 = slot4;
                frame._5 = slot5;
                frame._6 = slot6;
                frame._7 = slot7;
                frame._8 = slot8;
                frame._9 = slot9;
                frame._10 = slot10;
                frame._11 = slot11;
                frame._12 = slot12;
                frame._13 = slot13;
                frame._14 = slot14;
                frame._15 = slot15;
                frame._16 = slot16;
                frame._17 = slot17;
                frame._18 = slot18;
                frame._19 = slot19;
                frame._20 = slot20;
                frame._21 = slot21;
                frame._22 = slot22;
                frame._23 = slot23;
                frame._24 = slot24;
                frame._25 = slot25;
                frame._26 = slot26;
                frame._27 = slot27;
                frame._28 = slot28;
                frame._29 = slot29;
                frame._30 = slot30;
                frame._31 = slot31;
                frame._32 = slot32;
                frame._33 = slot33;
                frame._34 = slot34;
                frame._35 = slot35;
                frame._36 = slot36;
                frame._37 = slot37;
                frame.state = state;
                // Example: a resume with state 5 pops frames[0], taking resumeIndex from 1 to 0.
                // This post-increment pushes the copy back at frames[0] and restores resumeIndex
                // to 1, so the stack looks as before and no field is stored.
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }
    
    /**
     * super(type) runs first, as Java requires. __init_ then runs on a new Strand with its own new
     * Scheduler, so the setup never uses a strand the caller holds.
     */
    public Function(BType type) {
        super(type);
        
        __init_(new Strand(new Scheduler(4, false)));
    
    }
    
}
