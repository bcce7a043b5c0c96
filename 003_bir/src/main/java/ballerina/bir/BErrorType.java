/*
 * Builds a map value whose "moduleId" and "name" keys start as a new ModuleID and a new Name
 * during construction. The constructor runs __init_ on a fresh strand. __init_ either starts at
 * state 0 or restores seven locals and a state from the strand's top frame. Only state 0 stores
 * the two keys. A state outside 0 to 3 saves the locals into a new frame, pushes it and returns.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class BErrorType extends MapValueImpl implements MapValue {

    public BErrorType(BType type) {
        super(type);
        // Running __init_ in the constructor fills both keys before the object is handed back.
        this.__init_(new Strand(new Scheduler(4, false)));
    }

    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation is checked first, so neither key is written on a cancelled strand.
        if(strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // these variables need to be initialised in order to stop javac complaining
        MapValue map = null;
        MapValue otherMap = null;
        String key = null;
        MapValue extraMap = null;
        MapValue moreMap = null;
        String name = null;
        Object item = null;

        int state = 0;
        // resumeIndex is decremented before the read: with index 1, frames[0] is used and the
        // index ends at 0. Fields _1 to _7 are copied back into the locals in the same order the
        // default case saves them.
        if (strand.resumeIndex > 0) {
            BErrorType___init_Frame frame = (BErrorType___init_Frame) strand.frames[--strand.resumeIndex];
            map = frame._1;
            otherMap = frame._2;
            key = frame._3;
            extraMap = frame._4;
            moreMap = frame._5;
            name = frame._6;
            item = frame._7;

            state = frame.state;
        }

        Object error = null;
        // the main body of the function
        switch (state) {
            // Only state 0 stores. It falls through the empty cases 1 and 2 to the break in case
            // 2.
            case 0: {
                // "moduleId" is stored before "name". If constructing ModuleID throws, "name" is
                // never set.
                MapUtils.handleMapStore(this, "moduleId", new ModuleID(___init.$type$ModuleID));
                MapUtils.handleMapStore(this, "name", new Name(___init.$type$Name));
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
            // A state outside 0 to 3 writes all seven locals and the state into a new frame at
            // frames[resumeIndex], then increments the index and returns.
            default: {
                // save the locals so the function can be resumed
                BErrorType___init_Frame frame = new BErrorType___init_Frame();
                frame._1 = map;
                frame._2 = otherMap;
                frame._3 = key;
                frame._4 = extraMap;
                frame._5 = moreMap;
                frame._6 = name;
                frame._7 = item;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
        int nextState = 3;
    }
}
