/*
 * A map-backed config record whose constructor passes the type to MapValueImpl and then runs
 * __init_ on a new Strand. __init_ checks cancellation, restores saved locals and state from the
 * strand when resumeIndex is above 0, then switches on that state. State 0 stores the defaults
 * registerAtURL "", timeoutMillis 0 and a new _anonType_0 retryConfig; states 1 to 3 do nothing.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class InitiatorClientConfig extends MapValueImpl implements MapValue
{
    public void __init_(Strand strand1)
    {
        strand1.updateChannelDetails(new ChannelDetails[0]);
        // Checked before any state is read, so a cancelled strand throws before any map entry is
        // written.
        if (strand1.cancel)
        {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String string1 = null;
        MapValue map2 = null;
        String string3 = null;
        long number4 = 0L;
        MapValue map5 = null;
        String string6 = null;
        MapValue map7 = null;
        MapValue map8 = null;
        String string9 = null;
        Object object10 = null;
        int stateIndex = 0;
        if (strand1.resumeIndex > 0)
        {
            // Pre-decrement pops the top saved frame: with resumeIndex 1 it reads frames[0] and
            // leaves resumeIndex at 0.
            InitiatorClientConfig___init_Frame frame = (InitiatorClientConfig___init_Frame)strand1.frames[ --strand1.resumeIndex ];
            string1 = frame._1;
            map2 = frame._2;
            string3 = frame._3;
            number4 = frame._4;
            map5 = frame._5;
            string6 = frame._6;
            map7 = frame._7;
            map8 = frame._8;
            string9 = frame._9;
            object10 = frame._10;
            stateIndex = frame.state;
        }
        Object object1 = null;
        switch (stateIndex)
        {
            case 0:
                MapUtils.handleMapStore(this, "registerAtURL", "");
                MapUtils.handleMapStore(this, "timeoutMillis", 0L);
                MapUtils.handleMapStore(this, "retryConfig", new _anonType_0(___init.$type$$anonType$0));
            // Case 0 has no break, so after storing the defaults it falls into cases 1 and 2 and
            // leaves the switch.
            case 1:
            case 2:
                break;
            case 3:
                break;
            default:
            {
                // Unknown state: park the locals on the strand and yield
                InitiatorClientConfig___init_Frame frame = new InitiatorClientConfig___init_Frame();
                frame._1 = string1;
                frame._2 = map2;
                frame._3 = string3;
                frame._4 = number4;
                frame._5 = map5;
                frame._6 = string6;
                frame._7 = map7;
                frame._8 = map8;
                frame._9 = string9;
                frame._10 = object10;
                frame.state = stateIndex;
                // Post-increment pushes, mirroring the pop above: with resumeIndex 0 the frame
                // lands in frames[0] and resumeIndex becomes 1.
                strand1.frames[strand1.resumeIndex++] = frame;
                return;
            }
        }
    }
    public InitiatorClientConfig(BType type)
    {
        super(type);
        // Runs __init_ on a strand with its own Scheduler(4, false), so the three defaults are in
        // place once construction returns.
        this.__init_(new Strand(new Scheduler(4, false)));
    }
}
