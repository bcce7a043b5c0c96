/*
 * Builds a map value of the given type and runs its init routine once, right away, on a new
 * scheduler and strand. The init routine is a resumable state machine. The only state it keeps
 * between calls is a task id and a state number, which it saves to and restores from the strand's
 * frame stack.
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
 * {@code IsLike} represents IsLike type check.
 *
 */
public class IsLike extends MapValueImpl implements MapValue {


public void __init_(Strand strand) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		 Object $taskId = null; int state = 0; if (strand.resumeIndex > 0) {
			// resume from the frame saved when the strand was suspended
			IsLike___init_Frame frame = (IsLike___init_Frame) strand.frames[--strand.resumeIndex];
			$taskId = frame._1;
			state = frame.state;
		} Object throwable = null;while (true) {
			// The cases have no break, so any start state from 0 to 3 falls through to the return.
			// For example, resuming at state 2 only sets state 3 and returns.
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
					IsLike___init_Frame frame = new IsLike___init_Frame();
					frame._1 = $taskId;
					frame.state = state;
					strand.frames[strand.resumeIndex++] = frame;
					return;
			}
		}

	}

	public IsLike(BType type) {
		super(type);
		Scheduler scheduler = new Scheduler(4, false); Strand strand = new Strand(scheduler);
		__init_(strand);
	}

}
