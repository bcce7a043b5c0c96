/*
 * Builds a map value whose "valueEntryMap" key starts as an empty map, with each map value an
 * array of AnnotationValueEntry-or-nil. The constructor runs __init_ on a new strand. __init_
 * either starts at state 0 or resumes from the top frame on the strand's stack. Only state 0
 * stores the key. A state outside 0 to 3 pushes a frame holding the four locals and returns.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class AnnotationValue extends MapValueImpl implements MapValue {

    public AnnotationValue(BType type) {
        super(type);
        // Running __init_ here means the map already holds its default key when construction ends.
        this.__init_(new Strand(new Scheduler(4, false)));
    }

    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation is checked first, so a cancelled strand never touches the map or the frame
        // stack.
        if(strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // these variables need to be initialised in order to stop javac complaining
        MapValue map = null;
        MapValue otherMap = null;
        String key = null;
        Object item = null;

        int state = 0;
        // The pop pre-decrements resumeIndex, matching the post-increment in the default case:
        // with index 1, frames[0] is read and the index becomes 0.
        if (strand.resumeIndex > 0) {
            AnnotationValue___init_Frame frame = (AnnotationValue___init_Frame) strand.frames[--strand.resumeIndex];
            map = frame._1;
            otherMap = frame._2;
            key = frame._3;
            item = frame._4;

            state = frame.state;
        }

        Object error = null;
        // the main body of the function
        switch (state) {
            // State 0 stores the key, then falls through the empty cases 1 and 2 to the break in
            // case 2.
            case 0: {
                // a map of unsealed arrays of (AnnotationValueEntry | ())
                BType elemType1 = ___init.$type$AnnotationValueEntry;
                BType elemType = BTypes.typeNull;
                // Despite its name, mapType holds the element union. The map type below wraps it
                // first in an array type with size -1.
                BType mapType = new org.ballerinalang.jvm.types.BUnionType(new BType[] {elemType1, elemType });

                // A fresh MapValueImpl is created on every call, so no two AnnotationValue objects
                // share the same inner map.
                MapUtils.handleMapStore(this, "valueEntryMap",
                        new MapValueImpl(new org.ballerinalang.jvm.types.BMapType(new org.ballerinalang.jvm.types.BArrayType(mapType, -1))));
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
            // A state outside 0 to 3 saves the locals at frames[resumeIndex], increments the index
            // and returns before the final statement.
            default: {
                // save the locals so the function can be resumed
                AnnotationValue___init_Frame frame = new AnnotationValue___init_Frame();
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
