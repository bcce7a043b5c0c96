/*
 * Builds a map-backed record whose initializer stores two defaults: key "expTime" set to the
 * integer 300, and key "signingAlg" set to "RS256". The constructor passes the type to
 * MapValueImpl and then runs __init_ on a new Strand. __init_ is a resumable state machine. When
 * resumeIndex is above zero, it restores its locals from a frame on that strand. It pushes a new
 * frame when it takes the default branch. The companion frame class carries those locals between
 * the two steps.
 */
package ballerina.jwt;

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

public class InferredJwtIssuerConfig extends MapValueImpl implements MapValue {

    /**
     * Stores the defaults into this map. A cancelled strand stops it with a cancelled-future error
     * before any store happens.
     */
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        long number = 0l;
        org.ballerinalang.jvm.values.MapValue map = null;
        String key = null;
        java.lang.Object object = null;
        java.lang.Object object1 = null;
        String text = null;
        org.ballerinalang.jvm.values.MapValue map1 = null;
        String text1 = null;
        java.lang.Object extra = null;
        int state = 0;
        // Resume from a saved frame if this strand was suspended earlier.
        if (strand.resumeIndex > 0) {
            InferredJwtIssuerConfig___init_Frame frame =
                    (InferredJwtIssuerConfig___init_Frame) strand.frames[--strand.resumeIndex];
            number = frame._1;
            map = frame._2;
            key = frame._3;
            object = frame._4;
            object1 = frame._5;
            text = frame._6;
            map1 = frame._7;
            text1 = frame._8;
            extra = frame._9;
            state = frame.state;
        }

        java.lang.Object temp = null;
        // State 0 does all the work and falls through cases 1 and 2 to return with state 2. State
        // 3 leaves the switch and ends with state 3. Any other value saves the locals as a frame.
        switch (state) {
        case 0:
            number = 300l;
            map = this;
            key = "expTime";
            MapUtils.handleMapStore(map, key, number);
            text = "RS256";
            java.util.Set<Object> set = new java.util.LinkedHashSet<Object>();
            set.add("RS256");
            // The cast checks "RS256" against a finite type whose only member is "RS256", so a
            // different literal here would fail the cast instead of being stored.
            BType bType = new BFiniteType("$anonType$4", set);
            text1 = (String) TypeChecker.checkCast(text, bType);
            map1 = this;
            text = "signingAlg";
            MapUtils.handleMapStore(map1, text, text1);
        case 1:
            state = 1;
        case 2:
            state = 2;
            return;
        case 3:
            break;

        default:
            InferredJwtIssuerConfig___init_Frame frame = new InferredJwtIssuerConfig___init_Frame();
            frame._1 = number;
            frame._2 = map;
            frame._3 = key;
            frame._4 = object;
            frame._5 = object1;
            frame._6 = text;
            frame._7 = map1;
            frame._8 = text1;
            frame._9 = extra;
            frame.state = state;
            // Pushing increments resumeIndex, matching the pre-decrement used on resume, so frames
            // pop in the reverse order of their pushes.
            strand.frames[strand.resumeIndex++] = frame;
            return;
        }
        state = 3;
    }

    public InferredJwtIssuerConfig(BType type) {
        super(type);
        // Applies the defaults right after the map is built, using a Strand and Scheduler created
        // only for this call.
        __init_(new Strand(new Scheduler(4, false)));
    }
}
