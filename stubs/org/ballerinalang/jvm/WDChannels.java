// Stand-in for the runtime's WDChannels, written from the code the compiler backend (006) generates.
package org.ballerinalang.jvm;

import java.util.HashMap;
import java.util.Map;

/**
 * The worker data channels of a strand, by name; a channel is made when first asked for.
 */
public class WDChannels {
    private final Map<String, WorkerDataChannel> channels = new HashMap<>();

    public synchronized WorkerDataChannel getWorkerDataChannel(String name) {
        return channels.computeIfAbsent(name, n -> new WorkerDataChannel());
    }
}
