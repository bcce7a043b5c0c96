/*
 * A map value whose constructor builds the map for the given type and then runs __init_ on a new
 * strand. __init_ stops on a cancelled strand, restores one saved local and a state from a pending
 * frame on that strand, and then walks its state switch.
 */
package ballerina.io;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class Detail extends MapValueImpl implements MapValue {

	public void __init_(Strand strand) {
	strand.updateChannelDetails(new ChannelDetails[0]);
    // The cancel check comes before the frame pop, so a cancelled strand throws while any pending
    // frame is still on the stack.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }

    Object savedLocal = null;
    int $async$state = 0;
    // Resume from the saved frame when the strand was suspended earlier.
	if (strand.resumeIndex > 0) {
	    Detail___init_Frame frame = (Detail___init_Frame) strand.frames[--strand.resumeIndex];
		savedLocal = frame._1;
		$async$state = frame.state;
	}
	// States 0 through 3 fall through to the break with nothing else done; for example, a restored
	// state of 2 runs cases 2 and 3 and stops. Any other state pushes a new frame instead.
	switch ($async$state) {
        case 0:
            $async$state = 0;
        case 1:
            $async$state = 1;
        case 2:
            $async$state = 2;
        case 3:
            $async$state = 3;
        break;
        default:
            Detail___init_Frame frame = new Detail___init_Frame();
		frame._1 = savedLocal;
		frame.state = $async$state;

		// The post-increment push puts the frame at the current resumeIndex and raises the index
		// by one, mirroring the pre-decrement pop above.
		strand.frames[strand.resumeIndex++] = frame;
        return;
}
    }

    public Detail(BType type) {
        super(type);
        // __init_ runs here, so every Detail passes through the cancellation check and the state
        // switch while it is being built.
        __init_(new Strand(new Scheduler(4, false)));
    }

	}
