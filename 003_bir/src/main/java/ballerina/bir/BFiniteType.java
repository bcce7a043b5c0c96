/*
 * Builds a map value whose "name" key starts as a new Name object. The constructor runs __init_ on
 * a fresh strand. __init_ either starts at state 0 or restores four locals and a state from the
 * top frame on the strand's stack. Only state 0 stores the key. A state outside 0 to 3 pushes a
 * frame with the locals and returns.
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

public class BFiniteType extends MapValueImpl implements MapValue {

    public BFiniteType(BType type) {
        super(type);
        // Since __init_ runs here, a new BFiniteType already carries its "name" entry.
        this.__init_(new Strand(new Scheduler(4, false)));
    }

    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // The cancel check comes before any restore or store.
        if(strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // these variables need to be initialised in order to stop javac complaining
        MapValue map = null;
        MapValue otherMap = null;
        String key = null;
        Object item = null;

        int state = 0;
        // A positive resumeIndex pops the frame just below it: index 1 reads frames[0] and leaves
        // 0. The cast fails if that slot holds another function's frame.
        if (strand.resumeIndex > 0) {
            BFiniteType___init_Frame frame = (BFiniteType___init_Frame) strand.frames[--strand.resumeIndex];
            map = frame._1;
            otherMap = frame._2;
            key = frame._3;
            item = frame._4;

            state = frame.state;
        }

        Object error = null;
        // the main body of the function
        switch (state) {
            // State 0 stores "name" and falls through cases 1 and 2. States 1 to 3 reach a break
            // without storing.
            case 0: {
                // A new Name is built on every call from the type in ___init.$type$Name, so
                // instances never share one.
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
            // A state outside 0 to 3 saves the locals at frames[resumeIndex] and bumps the index,
            // mirroring the restore.
            default: {
                // save the locals so the function can be resumed
                BFiniteType___init_Frame frame = new BFiniteType___init_Frame();
                frame._1 = map;
                frame._2 = otherMap;
                frame._3 = key;
                frame._4 = item;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
        int nextState = 3;
    }
}
