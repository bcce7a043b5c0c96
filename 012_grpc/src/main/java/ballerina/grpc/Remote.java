/*
 * Builds a map record holding a host string and a port, defaulting to an empty string and 0.
 * __init_ stores both in case 0 and falls through to the return in case 3. It saves a frame only
 * when it resumes with a state that matches no case.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.values.MapValueImpl;

public class Remote extends MapValueImpl implements org.ballerinalang.jvm.values.MapValue {
    /**
     * State 0 on a fresh strand means case 0 runs, writes both fields, and the call returns
     * through case 3.
     */
    public void __init_(org.ballerinalang.jvm.Strand strand) {
        strand.updateChannelDetails(new org.ballerinalang.jvm.values.ChannelDetails[]{});
        if (strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        java.lang.String host = null;
        org.ballerinalang.jvm.values.MapValue hostTarget = null;
        java.lang.String hostField = null;
        long port = 0L;
        org.ballerinalang.jvm.values.MapValue portTarget = null;
        java.lang.String portField = null;
        java.lang.Object returnValue = null;
        int state = 0;
        // Restore locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            Remote___init_Frame frame = (Remote___init_Frame) strand.frames[--strand.resumeIndex];
            host = frame._1;
            hostTarget = frame._2;
            hostField = frame._3;
            port = frame._4;
            portTarget = frame._5;
            portField = frame._6;
            returnValue = frame._7;
            state = frame.state;
        }
        java.lang.Object result = null;
        switch (state) {
            case 0:
                
                
                org.ballerinalang.jvm.MapUtils.handleMapStore(this, "host",
                                                              "");
                // The port default is the long 0L, the same width as the long slot _4 kept in the
                // frame.
                org.ballerinalang.jvm.MapUtils.handleMapStore(this, "port",
                                                              0L);
                java.lang.Object returned = null;
                int count = 0;
                
                
                
                
                int count1;
            case 1:
                count1 = 1;
            case 2:
                count1 = 2;
                
                
                
                
                
                
                
            case 3:
                count1 = 3;
                
                
                
                
                
                
                
                // Normal exit without pushing a frame.
                return;
        }
        // Save locals so the strand can resume here after yielding
        Remote___init_Frame frame = new Remote___init_Frame();
        frame._1 = host;
        frame._2 = hostTarget;
        frame._3 = hostField;
        frame._4 = port;
        frame._5 = portTarget;
        frame._6 = portField;
        frame._7 = returnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }
    
    
    /**
     * Runs __init_ on a new strand during construction so that both fields exist before the object
     * is used.
     */
    public Remote(org.ballerinalang.jvm.types.BType type) {
        super(type);
        __init_(new org.ballerinalang.jvm.Strand(
                                            new org.ballerinalang.jvm.Scheduler(4, false)));
    }
}
