/*
 * Constructs a map value and immediately runs __init_ on a new Strand. __init_ is a resumable
 * state machine: it may pop a VarRef___init_Frame from strand.frames to restore value and state,
 * walks the state switch, and for a state outside 0 to 3 pushes a new frame and returns.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class VarRef extends MapValueImpl implements MapValue {
public VarRef(BType type) {
super(type);
__init_(new Strand(new Scheduler(4, false)));
}
public void __init_(Strand strand) {
strand.updateChannelDetails(new ChannelDetails[0]);
// Tested before the frame stack is touched, so cancellation throws without popping a saved frame.
if(strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
int state = 0;Object value = null;
// resume from a previously suspended frame
if(strand.resumeIndex > 0) {
        VarRef___init_Frame frame = (VarRef___init_Frame)strand.frames[--strand.resumeIndex];
            value = frame._1;
            state = frame.state;
    }
Object unusedObject = null;
switch(state) {
case 0: {
Object result = null;
int block = 0;
}
case 1: {
int block = 1;
}
case 2: {
int block = 2;
break;
}
case 3:
break;
default: {
// suspend: save the locals so the strand can resume here
VarRef___init_Frame frame = new VarRef___init_Frame();
frame._1 = value;
frame.state = state;
strand.frames[strand.resumeIndex++] = frame;
return;
}
}
int block = 3;
}
}
