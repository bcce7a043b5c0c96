// Stand-in for the runtime's Strand, written from its callers in this repository.
package org.ballerinalang.jvm;

import java.util.HashMap;
import java.util.Map;

import org.ballerinalang.jvm.values.ChannelDetails;

/**
 * One line of execution. A function that yields pushes its frame on {@code frames} and returns;
 * the scheduler runs it again and the function pops the frame to resume.
 */
public class Strand {
    public Object[] frames = new Object[100];
    public int resumeIndex;
    public boolean yield;
    public boolean cancel;
    public boolean blockedOnExtern;
    public Object returnValue;
    public Scheduler scheduler;
    public Strand parent;
    /** Values shared by a strand and the strands it starts (e.g. the invocation context). */
    public Map<String, Object> globalProps;

    public Strand(Scheduler scheduler) {
        this(scheduler, null, null);
    }

    public Strand(Scheduler scheduler, Strand parent, Map<String, Object> props) {
        this.scheduler = scheduler;
        this.parent = parent;
        if (props != null) {
            this.globalProps = props;
        } else if (parent != null) {
            this.globalProps = parent.globalProps;
        } else {
            this.globalProps = new HashMap<>();
        }
    }

    public void updateChannelDetails(ChannelDetails[] channels) {
    }
}
