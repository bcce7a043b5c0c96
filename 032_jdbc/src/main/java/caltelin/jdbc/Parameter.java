/*
 * Fills a map with two entries, "value" set to null and "direction" set to "IN" after a cast to a
 * finite type of that one string. __init_ is a resumable state machine: it checks the strand for
 * cancellation, restores its locals and state from the strand's frame stack when resumeIndex is
 * positive, and otherwise starts at state 0.
 */
package caltelin.jdbc;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class Parameter extends MapValueImpl implements MapValue {

    public void __init_(Strand $ballerina$strand) {
        $ballerina$strand.updateChannelDetails(new ChannelDetails[]{});
        // The cancel check runs before any frame is popped, so a cancelled strand throws with its
        // saved frames still in place.
        if ($ballerina$strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object obj1 = null;
        Object obj2 = null;
        MapValue map1 = null;
        String str1 = null;
        Object obj3 = null;
        Object obj4 = null;
        String str2 = null;
        MapValue map2 = null;
        String str3 = null;
        Object obj5 = null;
        int state = 0;
        // Resume from the frame saved when this strand was suspended
        if ($ballerina$strand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex pops the top frame; a frame of any other class in that
            // slot fails this cast.
            Parameter___init_Frame frame = (Parameter___init_Frame) $ballerina$strand.frames[--$ballerina$strand.resumeIndex];
            obj1 = frame._1;
            obj2 = frame._2;
            map1 = frame._3;
            str1 = frame._4;
            obj3 = frame._5;
            obj4 = frame._6;
            str2 = frame._7;
            map2 = frame._8;
            str3 = frame._9;
            obj5 = frame._10;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    // value starts as nil, direction defaults to IN
                    MapUtils.handleMapStore(this, "value", null);
                    String direction = "IN";
                    Set<Object> directionValues = new LinkedHashSet<>();
                    directionValues.add("IN");
                    MapUtils.handleMapStore(this, "direction",
                            TypeChecker.checkCast(direction, new BFiniteType("$anonType$36", directionValues)));
                }
            // State 0 falls through to here and leaves the switch; a restored state of 1 to 3 also
            // leaves without storing anything.
            case 1:
            case 2:
                break;
            case 3:
                break;
            // Only a restored state outside 0 to 3 reaches this branch, which copies the locals
            // into a new frame and pushes it at resumeIndex before incrementing it.
            default:
                {
                    Parameter___init_Frame frame = new Parameter___init_Frame();
                    frame._1 = obj1;
                    frame._2 = obj2;
                    frame._3 = map1;
                    frame._4 = str1;
                    frame._5 = obj3;
                    frame._6 = obj4;
                    frame._7 = str2;
                    frame._8 = map2;
                    frame._9 = str3;
                    frame._10 = obj5;
                    frame.state = state;
                    $ballerina$strand.frames[$ballerina$strand.resumeIndex++] = frame;
                    return;
                }
        }
    }

    public Parameter(BType type) {
        super(type);
        // The map type is set first, then __init_ fills the entries on a new strand built from a
        // new scheduler.
        __init_(new Strand(new Scheduler(4, false)));
    }
}
