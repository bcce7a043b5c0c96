/*
 * Creates a map value of the given type and runs its init state machine inside the constructor.
 * The machine adds no entries to the map. On suspension it pushes a frame holding the task id and
 * state onto the strand. On the next call it pops that frame and continues from the saved state.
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
 * {@code NewMap} represents map creation.
 *
 */
public class NewMap extends MapValueImpl implements MapValue {


public void __init_(Strand strand) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		 // The frame is popped only when resumeIndex is positive; otherwise the task id stays null
		 // and the start state is 0.
		 Object $taskId = null; int state = 0; if (strand.resumeIndex > 0) {
			// resume from the frame saved when the strand was suspended
			NewMap___init_Frame frame = (NewMap___init_Frame) strand.frames[--strand.resumeIndex];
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
					 // Setting state 3 before falling into case 3 leaves the last reached state in
					 // the local when the method returns.
					 state = 3;
				case 3:
					 return;
				default:
					NewMap___init_Frame frame = new NewMap___init_Frame();
					frame._1 = $taskId;
					frame.state = state;
					strand.frames[strand.resumeIndex++] = frame;
					return;
			}
		}

	}

	public NewMap(BType type) {
		super(type);
		Scheduler scheduler = new Scheduler(4, false); Strand strand = new Strand(scheduler);
		__init_(strand);
	}

}
