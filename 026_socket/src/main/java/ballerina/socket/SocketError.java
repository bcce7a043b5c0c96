/*
 * A record map for socket error details whose constructor runs __init_ on a new strand to store
 * the default message. __init_ uses the same resumable frame shape as ListenerConfig: it restores
 * a SocketError___init_Frame when resumeIndex is above zero, writes the default in state 0, and
 * pushes a frame back for any unrecognised state.
 */
package ballerina.socket;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class SocketError extends MapValueImpl implements MapValue {

	public void __init_(Strand strand) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		String spareString = null;
		MapValue spareMap = null; String spareString2 = null; Object spareObject = null;
		int state = 0;
		if (strand.resumeIndex > 0) {
			SocketError___init_Frame frame = (SocketError___init_Frame) strand.frames[--strand.resumeIndex];
			spareString = frame._1; spareMap = frame._2; spareString2 = frame._3; spareObject = frame._4;
			state = frame.state;
		}

		Object spare1 = null;
		switch (state) {
			case 0:
				// Stored during construction, so the message key exists on the map before any
				// caller sets it.
				MapUtils.handleMapStore(this, "message", "");
				spare1 = null;

			case 1:
			case 2:
			case 3:
				break;

			// The unchanged state is saved so that a later entry resumes with the same value.
			default: {
				SocketError___init_Frame frame = new SocketError___init_Frame();
				frame._1 = spareString; frame._2 = spareMap; frame._3 = spareString2; frame._4 = spareObject;
				frame.state = state;
				strand.frames[strand.resumeIndex++] = frame;
				return;
			}
		}
	}


	public SocketError(BType type) {
		super(type);
		// Runs the field defaults at once, so callers receive a map that already holds them.
		__init_(new Strand(new Scheduler(4, false)));
	}

}
