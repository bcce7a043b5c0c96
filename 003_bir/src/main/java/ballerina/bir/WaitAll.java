/*
 * A map value whose constructor calls __init_ with a newly made Strand. __init_ checks
 * cancellation, restores value and state from the top WaitAll___init_Frame when resumeIndex is
 * above zero, and runs its state switch.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class WaitAll extends MapValueImpl implements MapValue {
public WaitAll(BType type) {
super(type);
__init_(new Strand(new Scheduler(4, false)));
}
public void __init_(Strand strand) {
strand.updateChannelDetails(new ChannelDetails[0]);
if(strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
int state = 0;Object value = null;
// resume from a previously suspended frame
if(strand.resumeIndex > 0) {
        WaitAll___init_Frame frame = (WaitAll___init_Frame)strand.frames[--strand.resumeIndex];
            value = frame._1;
            state = frame.state;
    }
Object unusedObject = null;
// States 0, 1 and 2 all leave through the break in case 2, and 3 leaves through its own break; any
// other state saves value and state in a new frame and returns before the closing statement.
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
WaitAll___init_Frame frame = new WaitAll___init_Frame();
frame._1 = value;
frame.state = state;
strand.frames[strand.resumeIndex++] = frame;
return;
}
}
int block = 3;
}
}
