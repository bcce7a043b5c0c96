/*
 * A map value that stores a new Name object under the key "name" as it is constructed. The
 * constructor runs __init_ on a new Strand with its own Scheduler. __init_ follows the same
 * frame-stack resume protocol as LabelGenerator: on a fresh strand resumeIndex is zero, so case 0
 * performs the store and the switch ends without pushing a frame.
 */
package ballerina.compiler_backend_jvm;

import ballerina.bir.Name;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class NamedNode extends MapValueImpl implements MapValue {
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue map = null;
        MapValue map1 = null;
        String name = null;
        Object object = null;
        int resumeState = 0;

        if (strand.resumeIndex > 0) {
            NamedNode___init_Frame frame = (NamedNode___init_Frame) strand.frames[--strand.resumeIndex];
            map = frame.map;
            map1 = frame.map2;
            name = frame.name;
            object = frame.object4;
            resumeState = frame.state;
        }

        switch (resumeState) {
            case 0: {
                // The store writes into this map itself, so the entry exists as soon as the
                // constructor returns.
                MapUtils.handleMapStore(this, "name", new Name(ballerina.bir.___init.$type$Name));
            }
            case 1:
            case 2: {
                break;
            }
            case 3:
                break;
            default: {
                NamedNode___init_Frame frame = new NamedNode___init_Frame();
                frame.map = map;
                frame.map2 = map1;
                frame.name = name;
                frame.object4 = object;
                frame.state = resumeState;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }

    public NamedNode(BType type) {
        super(type);
        // A new Strand is created for this call alone, so no frames from a caller's strand are
        // popped or pushed here; 4 and false are passed to the Scheduler as they stand.
        __init_(new Strand(new Scheduler(4, false)));
    }
}
