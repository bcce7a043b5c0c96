/*
 * Creates a map value of the given type and at once runs its init routine on a private scheduler
 * and strand. The routine is a four-state machine that writes no entries. It can park its task id
 * and state in a frame on the strand and restore them on the next call.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * {@code Move} represents a assignment.
 *
 */
public class Move extends MapValueImpl implements MapValue {


public void __init_(Strand strand) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		 // A positive resumeIndex means a frame was pushed earlier; the task id comes back from _1
		 // and execution restarts at the saved state.
		 Object $taskId = null; int state = 0; if (strand.resumeIndex > 0) {
			// resume from the frame saved when the strand was suspended
			Move___init_Frame frame = (Move___init_Frame) strand.frames[--strand.resumeIndex];
			$taskId = frame._1;
			state = frame.state;
		} Object throwable = null;while (true) {
			switch (state) {
				case 0:
					 $taskId = null;
					 state = 0;
					 state = 1;
				case 1:
					 state = 2;
				case 2:
					 state = 3;
				case 3:
					 return;
				default:
					Move___init_Frame frame = new Move___init_Frame();
					frame._1 = $taskId;
					frame.state = state;
					// Post-increment leaves resumeIndex one past the pushed frame, which is where
					// the resume path's pre-decrement reads it back.
					strand.frames[strand.resumeIndex++] = frame;
					return;
			}
		}

	}

	public Move(BType type) {
		super(type);
		Scheduler scheduler = new Scheduler(4, false); Strand strand = new Strand(scheduler);
		__init_(strand);
	}

}
