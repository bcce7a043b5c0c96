/*
 * Creates a map-backed value that `__init_` leaves empty. A cancelled strand throws, and a
 * resuming one pops a `BTupleType___init_Frame` and restores one `Object` local and the state from
 * it. States 0 to 3 reach the return through fall-through; any other state pushes a new frame
 * holding both.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class BTupleType extends MapValueImpl implements MapValue{
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if(strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object object = null;
        int state = 0;
        // Restore locals when resuming a yielded strand
        if(strand.resumeIndex>0){
            // The popped frame must be a `BTupleType___init_Frame`, or the cast throws
            // `ClassCastException`.
            BTupleType___init_Frame f = (BTupleType___init_Frame) strand.frames[--strand.resumeIndex];
            object = f._1;
            state = f.state;
        }
        switch (state)
        {
            case 0:;

            case 1:;

            case 2:;

            case 3:;
                return;
            default:{
                // Unknown state: save locals so the strand can resume later
                BTupleType___init_Frame f = new BTupleType___init_Frame();
                f._1 = object;
                f.state=state;
                strand.frames[strand.resumeIndex++]=f;
            }
        }
    }
    public BTupleType(BType type){
        super(type);
        // `super(type)` comes first, then `__init_` runs on a strand built only for this
        // constructor call.
        __init_(new Strand(new Scheduler(4, false)));
    }
}
