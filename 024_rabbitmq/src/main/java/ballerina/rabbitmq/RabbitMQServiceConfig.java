/*
 * Builds a map-backed service settings record whose constructor sets ackMode to the string "auto",
 * checked against a finite type before it is stored. __init_ runs on a fresh Strand and uses the
 * same save-and-resume scheme as the other records here, popping or pushing a
 * RabbitMQServiceConfig___init_Frame on the strand's frame stack.
 */
package ballerina.rabbitmq;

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

public class RabbitMQServiceConfig extends MapValueImpl implements MapValue {
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws before ackMode is stored.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object retBal23 = null;
        Object retBal24 = null;
        String retString15 = null;
        MapValue map = null;
        String retString16 = null;
        Object retBal25 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            RabbitMQServiceConfig___init_Frame rFrame = (RabbitMQServiceConfig___init_Frame)strand.frames[--strand.resumeIndex];
            retBal23 = rFrame._1;
            retBal24 = rFrame._2;
            retString15 = rFrame._3;
            map = rFrame._4;
            retString16 = rFrame._5;
            retBal25 = rFrame._6;
            state = rFrame.state;
        }
        Object retFunc17 = null;
        switch(state) {
        case 0:
            // The finite type's value space holds only "auto", so checkCast of "auto" passes and
            // the value is stored unchanged. A value outside that set is rejected by the cast.
            String typePropertyValue = "auto";
            Set<Object> valSpaceItems = new LinkedHashSet<>();
            valSpaceItems.add("auto");
            MapUtils.handleMapStore(this, "ackMode", TypeChecker.checkCast(typePropertyValue, new BFiniteType("$anonType$3", valSpaceItems)));
        case 1:
        case 2:
        case 3:
            break;
        // Reached only for a restored state outside 0 to 3. The locals and state are pushed back
        // as a new frame, and resumeIndex advances past it.
        default:
            RabbitMQServiceConfig___init_Frame rFrame1000 = new RabbitMQServiceConfig___init_Frame();
            rFrame1000._1 = retBal23;
            rFrame1000._2 = retBal24;
            rFrame1000._3 = retString15;
            rFrame1000._4 = map;
            rFrame1000._5 = retString16;
            rFrame1000._6 = retBal25;
            rFrame1000.state = state;
            strand.frames[strand.resumeIndex++] = rFrame1000;
            return;
        }
    }

    public RabbitMQServiceConfig(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }
}
