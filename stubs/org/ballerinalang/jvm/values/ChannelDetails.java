// Stand-in for the runtime's ChannelDetails, written from its callers in this repository.
package org.ballerinalang.jvm.values;

/**
 * A worker channel a function uses: its name (e.g. {@code w1->w2}), whether it is kept on the
 * strand that runs the function (the function's own, default worker) rather than on that strand's
 * parent (the strand of the function whose workers talk), and whether the function sends on it.
 */
public class ChannelDetails {
    public final String name;
    public final boolean channelInSameStrand;
    public final boolean send;

    public ChannelDetails(String name, boolean channelInSameStrand, boolean send) {
        this.name = name;
        this.channelInSameStrand = channelInSameStrand;
        this.send = send;
    }
}
