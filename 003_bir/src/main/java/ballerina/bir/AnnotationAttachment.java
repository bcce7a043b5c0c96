/*
 * Builds a map value whose "annotValues" key starts as an empty array, filled in during
 * construction. The constructor runs __init_ on a new strand. __init_ either starts at state 0 or
 * restores its locals and state from the frame on top of the strand's frame stack. State 0 writes
 * the key. States 1 to 3 leave without writing. Any other state saves the locals into a new frame,
 * pushes it and returns.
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

public class AnnotationAttachment extends MapValueImpl implements MapValue {

    public AnnotationAttachment(BType type) {
        super(type);
        // The initializer runs before the constructor returns, so in state 0 the "annotValues" key
        // is already set when the caller first sees the object.
        this.__init_(new Strand(new Scheduler(4, false)));
    }

    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops here with an error, before any local is restored or any key is
        // written.
        if(strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // these variables need to be initialised in order to stop javac complaining
        ArrayValue annotValues = null;
        long length = 0L;
        MapValue map = null;
        String key = null;
        Object item = null;

        int state = 0;
        // A positive resumeIndex means a saved frame sits just below it. With resumeIndex 1 the
        // index drops to 0 and frames[0] is read. The cast throws ClassCastException if that slot
        // holds a frame saved by a different function.
        if (strand.resumeIndex > 0) {
            AnnotationAttachment___init_Frame frame = (AnnotationAttachment___init_Frame) strand.frames[--strand.resumeIndex];
            annotValues = frame._1;
            length = frame._2;
            map = frame._3;
            key = frame._4;
            item = frame._5;

            state = frame.state;
        }

        Object error = null;
        // the main body of the function
        switch (state) {
            // This case has no break, so state 0 falls through cases 1 and 2 and leaves the switch
            // at the break in case 2. State 3 leaves at once and stores nothing.
            case 0: {
                // an unsealed array of (AnnotationValue | ())
                long size = -1L;
                BType elemType1 = ___init.$type$AnnotationValue;
                BType elemType = BTypes.typeNull;
                // The array's element type is the union of the AnnotationValue record type and
                // nil, so each slot may hold either.
                BType arrType = new org.ballerinalang.jvm.types.BUnionType(new BType[] {elemType1, elemType });

                // The same -1 is passed as the array type's size and as the new value's size, and
                // the store goes through MapUtils rather than a plain put.
                MapUtils.handleMapStore(this, "annotValues",
                        new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(arrType, -1), size));
                Object result = null;
                int nextState = 0;
            }
            case 1: {
                int nextState = 1;
            }
            case 2: {
                int nextState = 2;
                break;
            }
            case 3:
                break;
            // Only a state outside 0 to 3 gets here. The frame is written into the slot at the
            // current resumeIndex, which is then incremented (0 becomes 1). This is the reverse of
            // the restore above, so the next call resumes with the same state.
            default: {
                // save the locals so the function can be resumed
                AnnotationAttachment___init_Frame frame = new AnnotationAttachment___init_Frame();
                frame._1 = annotValues;
                frame._2 = length;
                frame._3 = map;
                frame._4 = key;
                frame._5 = item;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
        int nextState = 3;
    }
}
