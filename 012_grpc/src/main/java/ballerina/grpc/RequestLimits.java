/*
 * Builds a map record of three size limits (URI length, header size and entity body size), each
 * stored as -1L. Case 0 of __init_ writes them in that order and falls through to the return in
 * case 3. The frame save after the switch runs only for a restored state outside 0 to 3.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.values.MapValueImpl;

public class RequestLimits extends MapValueImpl implements org.ballerinalang.jvm.values.MapValue {
    /**
     * No configuration is read here, so the stored values are fixed and do not depend on the
     * strand.
     */
    public void __init_(org.ballerinalang.jvm.Strand strand) {
        strand.updateChannelDetails(new org.ballerinalang.jvm.values.ChannelDetails[]{});
        if (strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        long maxUriLength = 0L;
        org.ballerinalang.jvm.values.MapValue maxUriLengthTarget = null;
        java.lang.String maxUriLengthField = null;
        long maxHeaderSize = 0L;
        org.ballerinalang.jvm.values.MapValue maxHeaderSizeTarget = null;
        java.lang.String maxHeaderSizeField = null;
        long maxEntityBodySize = 0L;
        org.ballerinalang.jvm.values.MapValue maxEntityBodySizeTarget = null;
        java.lang.String maxEntityBodySizeField = null;
        java.lang.Object returnValue = null;
        int state = 0;
        // Restore locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // The pre-decrement makes resumeIndex point at the frame most recently pushed by the
            // matching save.
            RequestLimits___init_Frame frame = (RequestLimits___init_Frame) strand.frames[--strand.resumeIndex];
            maxUriLength = frame._1;
            maxUriLengthTarget = frame._2;
            maxUriLengthField = frame._3;
            maxHeaderSize = frame._4;
            maxHeaderSizeTarget = frame._5;
            maxHeaderSizeField = frame._6;
            maxEntityBodySize = frame._7;
            maxEntityBodySizeTarget = frame._8;
            maxEntityBodySizeField = frame._9;
            returnValue = frame._10;
            state = frame.state;
        }
        java.lang.Object result = null;
        switch (state) {
            case 0:
                
                
                // All three limits are stored as long values, matching the long slots _1, _4 and
                // _7 in the frame.
                org.ballerinalang.jvm.MapUtils.handleMapStore(this,
                                                              "maxUriLength", -1L);
                org.ballerinalang.jvm.MapUtils.handleMapStore(this,
                                                              "maxHeaderSize", -1L);
                org.ballerinalang.jvm.MapUtils.handleMapStore(this,
                                                              "maxEntityBodySize", -1L);
                java.lang.Object returned = null;
                int count = 0;
                
                
                
                
                int count1;
            // These cases only assign count1 and fall through; no step between case 0 and the
            // return can yield.
            case 1:
                count1 = 1;
            case 2:
                count1 = 2;
                
                
                
                
                
                
                
            case 3:
                count1 = 3;
                
                
                
                
                
                
                
                // Normal completion; resumeIndex is not advanced.
                return;
        }
        // Save locals so the strand can resume here after yielding
        RequestLimits___init_Frame frame = new RequestLimits___init_Frame();
        frame._1 = maxUriLength;
        frame._2 = maxUriLengthTarget;
        frame._3 = maxUriLengthField;
        frame._4 = maxHeaderSize;
        frame._5 = maxHeaderSizeTarget;
        frame._6 = maxHeaderSizeField;
        frame._7 = maxEntityBodySize;
        frame._8 = maxEntityBodySizeTarget;
        frame._9 = maxEntityBodySizeField;
        frame._10 = returnValue;
        frame.state = state;
        // Pushes the frame at the current resumeIndex and advances it.
        strand.frames[strand.resumeIndex++] = frame;
    }
    
    
    /**
     * Construction stores the three limits by running __init_ on a strand created just for this
     * call.
     */
    public RequestLimits(org.ballerinalang.jvm.types.BType type) {
        super(type);
        __init_(new org.ballerinalang.jvm.Strand(
                                            new org.ballerinalang.jvm.Scheduler(4, false)));
    }
}
