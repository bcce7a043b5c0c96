/*
 * Builds a map record for proxy settings with empty host, userName and password strings and a port
 * of 0. Case 0 of __init_ writes all four defaults and then falls through to the return in case 3.
 * Nothing in it yields, so the frame save after the switch runs only when a restored state matches
 * no case.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.values.MapValueImpl;

public class ProxyConfig extends MapValueImpl implements org.ballerinalang.jvm.values.MapValue {
    /**
     * A cancelled strand throws before the restore block, so no frame is popped in that case.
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
        java.lang.String userName = null;
        org.ballerinalang.jvm.values.MapValue userNameTarget = null;
        java.lang.String userNameField = null;
        java.lang.String password = null;
        org.ballerinalang.jvm.values.MapValue passwordTarget = null;
        java.lang.String passwordField = null;
        java.lang.Object returnValue = null;
        int state = 0;
        // Restore locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Pops the top frame; the cast assumes the frame at that slot was pushed by this
            // method.
            ProxyConfig___init_Frame frame = (ProxyConfig___init_Frame) strand.frames[--strand.resumeIndex];
            host = frame._1;
            hostTarget = frame._2;
            hostField = frame._3;
            port = frame._4;
            portTarget = frame._5;
            portField = frame._6;
            userName = frame._7;
            userNameTarget = frame._8;
            userNameField = frame._9;
            password = frame._10;
            passwordTarget = frame._11;
            passwordField = frame._12;
            returnValue = frame._13;
            state = frame.state;
        }
        java.lang.Object result = null;
        switch (state) {
            // The four stores run in a fixed order, each into this record directly rather than
            // through the declared target locals.
            case 0:
                
                
                org.ballerinalang.jvm.MapUtils.handleMapStore(this, "host",
                                                              "");
                // port is stored as a long, matching the long port local and the long slot _4 in
                // the frame.
                org.ballerinalang.jvm.MapUtils.handleMapStore(this, "port",
                                                              0L);
                org.ballerinalang.jvm.MapUtils.handleMapStore(this,
                                                              "userName", "");
                org.ballerinalang.jvm.MapUtils.handleMapStore(this,
                                                              "password", "");
                java.lang.Object returned = null;
                int count = 0;
                
                
                
                
                int count1;
            case 1:
                count1 = 1;
            case 2:
                count1 = 2;
                
                
                
                
                
                
                
            case 3:
                count1 = 3;
                
                
                
                
                
                
                
                // Normal exit; strand.frames and resumeIndex are left as they were on entry.
                return;
        }
        // Save locals so the strand can resume here after yielding
        ProxyConfig___init_Frame frame = new ProxyConfig___init_Frame();
        frame._1 = host;
        frame._2 = hostTarget;
        frame._3 = hostField;
        frame._4 = port;
        frame._5 = portTarget;
        frame._6 = portField;
        frame._7 = userName;
        frame._8 = userNameTarget;
        frame._9 = userNameField;
        frame._10 = password;
        frame._11 = passwordTarget;
        frame._12 = passwordField;
        frame._13 = returnValue;
        frame.state = state;
        // The push stores at resumeIndex and then increments it, so a later call's pre-decrement
        // reads this same frame.
        strand.frames[strand.resumeIndex++] = frame;
    }
    
    
    /**
     * The defaults are in place once the constructor returns, because __init_ runs synchronously
     * on a new strand.
     */
    public ProxyConfig(org.ballerinalang.jvm.types.BType type) {
        super(type);
        __init_(new org.ballerinalang.jvm.Strand(
                                            new org.ballerinalang.jvm.Scheduler(4, false)));
    }
}
