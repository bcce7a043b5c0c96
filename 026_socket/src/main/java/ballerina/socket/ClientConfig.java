/*
 * Record value that, on construction, runs its initialiser on a new strand to store readTimeout as
 * 300000 through MapUtils.handleMapStore. The initialiser has the same resumable shape as the
 * other init routines: it restores locals from a saved frame when strand.resumeIndex is positive,
 * advances through states 0 to 2 by fall-through, and pushes a ClientConfig___init_Frame only from
 * its default branch.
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

public class ClientConfig extends MapValueImpl implements MapValue {


	public ClientConfig(final BType type) {
		super(type);
		// Because this runs inside the constructor, every ClientConfig starts with readTimeout
		// already present.
		__init_(new Strand(new Scheduler(4, false)));
		return;

	}

	public void __init_(final Strand strand) {
		strand.updateChannelDetails(new ChannelDetails[]{});
		if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
		long readTimeoutValue = 0L; 
        MapValue targetMap = null; 
        String readTimeoutKey = null; 
        Object unusedValue = null; 
        int state = 0;
        if (strand.resumeIndex > 0) { // Resume from the frame saved by a previous run
          ClientConfig___init_Frame sf = (ClientConfig___init_Frame) strand.frames[--strand.resumeIndex];
          readTimeoutValue = sf._1;
          targetMap = sf._2;
          readTimeoutKey = sf._3;
          unusedValue = sf._4;
          state = sf.state;
        }

		// Function Body
		switch (state) {
			case 0:
				_StepPointBlock_0:
				{
					readTimeoutValue = 300000L; 
					targetMap = this; 
					readTimeoutKey = "readTimeout"; 
					MapUtils.handleMapStore(targetMap, readTimeoutKey, readTimeoutValue);
					// Advancing the state right after the store means a saved frame would resume
					// past it instead of repeating the store.
					state = 1;
				}
			
			case 1:
				_StepPointBlock_1:
				{
					state = 2;
				}
			
			case 2:
			case 3:
				_StepPointBlock_2:
				{
					return;
				}
			
			default: {
			  // Flush local variables to object reference stack frame
				ClientConfig___init_Frame sf = new ClientConfig___init_Frame();
				sf._1 = readTimeoutValue; 
				sf._2 = targetMap; 
				sf._3 = readTimeoutKey; 
				sf._4 = unusedValue; 
				sf.state = state; 
				
				strand.frames[strand.resumeIndex++] = sf;
				return;
			}
		}
	}
}
