/*
 * A record map of listener settings whose constructor fills in defaults by running __init_ on a
 * new strand: interface is stored as null and readTimeout as 300000. __init_ follows the same
 * save-and-resume shape as the listener methods, restoring a ListenerConfig___init_Frame when
 * resumeIndex is above zero. Listener.__init builds one of these when it is given no config.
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

public class ListenerConfig extends MapValueImpl implements MapValue {

	public void __init_(Strand strand) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		Object spare1 = null; Object spare2 = null;
		MapValue spareMap = null; String spareString = null;
		long spareLong = 0; MapValue spareMap2 = null; String spareString2 = null; Object spareObject = null;
		int state = 0;
		if (strand.resumeIndex > 0) {
			ListenerConfig___init_Frame frame = (ListenerConfig___init_Frame) strand.frames[--strand.resumeIndex];
			spare1 = frame._1; spare2 = frame._2; spareMap = frame._3; spareString = frame._4; spareLong = frame._5; spareMap2 = frame._6; spareString2 = frame._7; spareObject = frame._8;
			state = frame.state;
		}

		Object spare3 = null;
		switch (state) {
			case 0:
				// Default field values
				MapUtils.handleMapStore(this, "interface", null);
				// The timeout is stored as a long value.
				MapUtils.handleMapStore(this, "readTimeout", 300000L);
				spare3 = null;

			case 1:
			case 2:
			case 3:
				break;

			// An unrecognised state is pushed back onto the frame stack unchanged before
			// returning.
			default: {
				ListenerConfig___init_Frame frame = new ListenerConfig___init_Frame();
				frame._1 = spare1; frame._2 = spare2; frame._3 = spareMap; frame._4 = spareString; frame._5 = spareLong; frame._6 = spareMap2; frame._7 = spareString2; frame._8 = spareObject;
				frame.state = state;
				strand.frames[strand.resumeIndex++] = frame;
				return;
			}
		}
	}


	public ListenerConfig(BType type) {
		super(type);
		// The defaults are written during construction, before the map is handed to a caller.
		__init_(new Strand(new Scheduler(4, false)));
	}

}
