/*
 * Creates a map value of the given type whose single default entry sets "value" to an empty
 * string. The constructor runs the init state machine synchronously on a new scheduler and strand.
 * Three locals and the task id can be saved to a frame and restored when the strand resumes, so
 * the routine continues from its saved state.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class Name extends MapValueImpl implements MapValue {


public void __init_(Strand strand) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		 String fieldValue = null; MapValue fieldMap = null; String fieldKey = null; Object $taskId = null; int state = 0; if (strand.resumeIndex > 0) {
			// resume from the frame saved when the strand was suspended
			Name___init_Frame frame = (Name___init_Frame) strand.frames[--strand.resumeIndex];
			// The restore order must match the save order in the default case: _1 to _3 are the
			// three locals and _4 is the task id.
			fieldValue = frame._1;
			fieldMap = frame._2;
			fieldKey = frame._3;
			$taskId = frame._4;
			state = frame.state;
		} Object throwable = null;while (true) {
			switch (state) {
				case 0:
					 $taskId = null;
					 // default field value
					 MapUtils.handleMapStore(this, "value", "");
					 // After this point, cases 1 to 3 fall through to the return. A strand resumed
					 // at state 1 or later never rewrites "value".
					 state = 1;
				case 1:
					 state = 2;
				case 2:
					 state = 3;
				case 3:
					 return;
				default:
					Name___init_Frame frame = new Name___init_Frame();
					frame._1 = fieldValue;
					frame._2 = fieldMap;
					frame._3 = fieldKey;
					frame._4 = $taskId;
					frame.state = state;
					strand.frames[strand.resumeIndex++] = frame;
					return;
			}
		}

	}

	public Name(BType type) {
		super(type);
		Scheduler scheduler = new Scheduler(4, false); Strand strand = new Strand(scheduler);
		__init_(strand);
	}

}
