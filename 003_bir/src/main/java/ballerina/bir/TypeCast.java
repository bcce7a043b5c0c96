/*
 * A map value whose constructor runs a short init routine on a new strand. The routine sets empty
 * channel details and throws if the strand is cancelled. When the strand holds a saved frame, the
 * routine pops it to restore its local and state. States 0 to 3 finish with no work. Any other
 * state pushes a fresh TypeCast___init_Frame back onto the strand and returns, so a later call can
 * resume.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class TypeCast extends MapValueImpl implements MapValue {

	public void __init_(Strand strand) {
		
	
		strand.updateChannelDetails(new ChannelDetails[0]);

		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
	


	Object object = null;
	int state = 0;
	// resume from the frame saved when the strand was suspended
	if (strand.resumeIndex > 0) {
		TypeCast___init_Frame frame = (TypeCast___init_Frame) strand.frames[--strand.resumeIndex];
		object = frame._1;
		state = frame.state;
	}

	Object syncCallerResult0 = null;
	switch (state) {
		case 0:
		case 1:
		case 2:
		case 3:
			break;
		default:
			TypeCast___init_Frame frame = new TypeCast___init_Frame();
			frame._1 = object;
			frame.state = state;
			strand.frames[strand.resumeIndex++] = frame;
			return;
	}
}

public TypeCast(BType type) {
	        
            super(type);
            __init_(new Strand(new Scheduler(4, false)));
        
}
}
