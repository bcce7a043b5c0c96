/*
 * Record value whose constructor immediately runs its initialiser on a new strand. The initialiser
 * has the resumable state-machine shape: it pops a saved frame from the strand when resumeIndex is
 * positive, walks states 0 to 3 in order by fall-through, and pushes a frame holding its locals
 * and state only if it leaves the switch through the default branch. It writes no entries into the
 * map itself.
 */
package ballerina.socket;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class Address extends MapValueImpl implements MapValue {


	public Address(final BType type) {
		super(type);
		__init_(new Strand(new Scheduler(4, false)));
		return;

	}

	public void __init_(final Strand strand) {
		strand.updateChannelDetails(new ChannelDetails[]{});
		if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();

    Object savedObject = null;
    int state = 0;
    if (strand.resumeIndex > 0) { // Resume from the frame saved by a previous run
      Address___init_Frame sf = (Address___init_Frame)strand.frames[--strand.resumeIndex];
      
        savedObject = sf._1;
      state = sf.state;
    }

		// Function Body
		switch (state) {
			case 0:
				_StepPointBlock_0:
				{

					state = 1;
				}
			
			case 1:
				_StepPointBlock_1:
				{

					// The condition is constant, so state always advances to 2 and the break never
					// runs.
					if (true) state = 2; else break _StepPointBlock_1;
				}

			
			case 2:
				_StepPointBlock_2:
				{
					state = 3;
					break _StepPointBlock_2;
				}
			
			case 3:
				_StepPointBlock_3:
				{
					return;
				}
			
			default: {
			  // Flush local variables to object reference stack frame
        Address___init_Frame sf = new Address___init_Frame();
        sf._1 = savedObject;
        sf.state = state;
        strand.frames[strand.resumeIndex++] = sf;
		    return;
			}
		}
	}
}
