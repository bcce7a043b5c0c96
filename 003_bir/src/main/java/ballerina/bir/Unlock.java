/*
 * A map value whose constructor runs __init_ on a new Strand. When strand.resumeIndex is positive,
 * __init_ restores value and state from a popped Unlock___init_Frame. It then dispatches on state,
 * and for any state other than 0 to 3 it saves a fresh frame and returns.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class Unlock extends MapValueImpl implements MapValue {
public Unlock(BType type) {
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
        Unlock___init_Frame frame = (Unlock___init_Frame)strand.frames[--strand.resumeIndex];
            value = frame._1;
            state = frame.state;
    }
Object unusedObject = null;
// 0 falls through 1 into the break in case 2; 3 breaks straight away.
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
Unlock___init_Frame frame = new Unlock___init_Frame();
frame._1 = value;
frame.state = state;
strand.frames[strand.resumeIndex++] = frame;
return;
}
}
int block = 3;
}
}
