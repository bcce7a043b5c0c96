/*
 * Builds a map value whose __init_ adds no entries. __init_ checks for cancellation and restores
 * result and state from a RequestConfig___init_Frame when resumeIndex is positive. States 0 to 3
 * return at once. Only a restored state outside 0 to 3 reaches the default branch, which pushes
 * result and state back onto strand.frames.
 */
package ballerina.oauth2;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class RequestConfig extends MapValueImpl implements MapValue {
    
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[]{});
if (strand.cancel) {
throw BallerinaErrors.createCancelledFutureError();
}
Object result = null;
int state = 0;
// Restore the locals saved by an earlier suspension of this strand.
if (strand.resumeIndex > 0) {

RequestConfig___init_Frame __frame__ = (RequestConfig___init_Frame) strand.frames[--strand.resumeIndex];

result = __frame__._1;

state = __frame__.state;
}

switch (state) {
case 0:
return;
    case 1:
return;
    case 2:
return;
    case 3:
return;
    default:
// Suspend: save the locals and the state so the strand can resume here.
RequestConfig___init_Frame f = new RequestConfig___init_Frame();

f._1 = result;

f.state = state;

        strand.frames[strand.resumeIndex++] = f;
return;
     }
    }
    
    /**
     * Since __init_ stores nothing, any entries the new map has come from super(type).
     */
    public RequestConfig(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }
    
}
