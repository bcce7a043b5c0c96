/*
 * Builds a two-field map record whose defaults are an empty name string and an empty string array
 * for versions. Its __init_ has the same save-and-resume frame shape as the pool configuration,
 * but no step in it can yield. So a fresh call stores both fields and returns from case 3 without
 * touching strand.frames.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.values.MapValueImpl;

public class Protocols extends MapValueImpl implements org.ballerinalang.jvm.values.MapValue {
    /**
     * On a fresh strand resumeIndex is 0, so the restore block is skipped and state starts at 0.
     */
    public void __init_(org.ballerinalang.jvm.Strand strand) {
        strand.updateChannelDetails(new org.ballerinalang.jvm.values.ChannelDetails[]{});
        if (strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        java.lang.String name = null;
        org.ballerinalang.jvm.values.MapValue nameTarget = null;
        java.lang.String nameField = null;
        org.ballerinalang.jvm.values.ArrayValue versions = null;
        long versionsLength = 0L;
        org.ballerinalang.jvm.values.MapValue versionsTarget = null;
        java.lang.String versionsField = null;
        java.lang.Object returnValue = null;
        int state = 0;
        // Restore locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            Protocols___init_Frame frame = (Protocols___init_Frame) strand.frames[--strand.resumeIndex];
            name = frame._1;
            nameTarget = frame._2;
            nameField = frame._3;
            versions = frame._4;
            versionsLength = frame._5;
            versionsTarget = frame._6;
            versionsField = frame._7;
            returnValue = frame._8;
            state = frame.state;
        }
        java.lang.Object result = null;
        // There is no default label. A restored state outside 0 to 3 matches no case, skips the
        // switch and goes straight to the frame save.
        switch (state) {
            case 0:
                
                
                org.ballerinalang.jvm.MapUtils.handleMapStore(this, "name",
                                                              "");
                // A new string-typed array is built on each call, so each instance gets its own
                // versions array rather than a shared one.
                org.ballerinalang.jvm.MapUtils.handleMapStore(this, "versions", new org.ballerinalang.jvm.values.ArrayValue(new org.ballerinalang.jvm.types.BArrayType(
                                                                                                                                                                                                                                              org.ballerinalang.jvm.types.BTypes.typeString,
                                                                                                                                                                                                                                              -1),
                                                                                                                                                                                 -1L));
                java.lang.Object returned = null;
                int count = 0;
                
                
                
                
                int count1;
            // Cases 1 to 3 only set count1 and fall through to the return.
            case 1:
                count1 = 1;
            case 2:
                count1 = 2;
                
                
                
                
                
                
                
            case 3:
                count1 = 3;
                
                
                
                
                
                
                
                // Normal exit; no frame is pushed.
                return;
        }
        // Save locals so the strand can resume here after yielding
        Protocols___init_Frame frame = new Protocols___init_Frame();
        frame._1 = name;
        frame._2 = nameTarget;
        frame._3 = nameField;
        frame._4 = versions;
        frame._5 = versionsLength;
        frame._6 = versionsTarget;
        frame._7 = versionsField;
        frame._8 = returnValue;
        frame.state = state;
        // Advances resumeIndex after storing, matching the pre-decrement pop at the top.
        strand.frames[strand.resumeIndex++] = frame;
    }
    
    
    /**
     * Fills in the defaults during construction by running __init_ on a new strand that is not
     * kept afterwards.
     */
    public Protocols(org.ballerinalang.jvm.types.BType type) {
        super(type);
        __init_(new org.ballerinalang.jvm.Strand(
                                            new org.ballerinalang.jvm.Scheduler(4, false)));
    }
}
