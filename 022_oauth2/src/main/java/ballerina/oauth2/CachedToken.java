/*
 * Map value whose constructor passes its type to MapValueImpl and then runs __init_ on a new
 * Strand. __init_ throws if the strand is cancelled, restores result and state from the strand's
 * frame stack when resumeIndex is positive, and walks a state switch that stores nothing; states
 * outside 0 to 3 push a CachedToken___init_Frame and return.
 */
package ballerina.oauth2;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;

public class CachedToken extends org.ballerinalang.jvm.values.MapValueImpl implements MapValue {

  public void __init_(Strand strand) {
    strand.updateChannelDetails(new ChannelDetails[0]);
    if (strand.cancel) {
    	throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
    }
    Object result = null;
    int state_ = 0;
    // resume from the frame saved when the strand yielded
    if (strand.resumeIndex > 0) {
      // Pre-decrement pops the top frame: resumeIndex 1 reads frames[0] and drops the index to 0.
      CachedToken___init_Frame frame = (CachedToken___init_Frame) strand.frames[--strand.resumeIndex];
      result = frame._1;
      state_ = frame.state;
    }
    Object returnValue = null;
    switch (state_) {
      case 0:
        {
          Object pending = null;
          int step = 0;
        }
      case 1:
        {
          int step = 1;
        }
      case 2:
        {
          int step = 2;
          break;
        }
      case 3:
        break;
      default:
        {
          // save the locals so the strand can resume later
          CachedToken___init_Frame frame = new CachedToken___init_Frame();
          frame._1 = result;
          frame.state = state_;
          strand.frames[strand.resumeIndex++] = frame;
          return;
        }
    }
    int step = 3;
  }

    public CachedToken(org.ballerinalang.jvm.types.BType type) {
        super(type);
         this.__init_(new Strand(new org.ballerinalang.jvm.Scheduler(4, false)));
    }
}
