// Stand-in for the runtime's Strand, written from its callers in this repository.
package org.ballerinalang.jvm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FutureValue;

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
    /** The worker channels kept on this strand: those of its function's workers, by name. */
    public WDChannels wdChannels = new WDChannels();
    /** The worker channels the functions run on this strand use. */
    private final List<ChannelDetails> channelDetails = new ArrayList<>();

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

    /** Adds the worker channels a function about to run uses to those of the strand. */
    public void updateChannelDetails(ChannelDetails[] channels) {
        if (channels.length == 0) {
            return;
        }
        synchronized (channelDetails) {
            for (ChannelDetails channel : channels) {
                if (channelDetails.stream().noneMatch(c -> c.name.equals(channel.name) && c.send == channel.send
                        && c.channelInSameStrand == channel.channelInSameStrand)) {
                    channelDetails.add(channel);
                }
            }
        }
    }

    /**
     * A worker that returns an error: each worker waiting to receive on a channel it sends on gets
     * the error, and each worker sending to it on a channel it receives on gets it from flush or a
     * synchronous send.
     */
    public void handleChannelError(ChannelDetails[] channels, ErrorValue error) {
        failChannels(channels, error, null);
    }

    /** A strand whose function panicked: the workers it talks to fail as for an error, receivers panic. */
    public void handleChannelPanic(Throwable panic) {
        ChannelDetails[] channels;
        synchronized (channelDetails) {
            channels = channelDetails.toArray(new ChannelDetails[0]);
        }
        failChannels(channels, panic instanceof ErrorValue ? (ErrorValue) panic
                : BallerinaErrors.createError("{ballerina}WorkerPanic", String.valueOf(panic)), panic);
    }

    private void failChannels(ChannelDetails[] channels, ErrorValue error, Throwable panic) {
        for (ChannelDetails channel : channels) {
            if (!channel.channelInSameStrand && parent == null) {
                continue;    // a function not run as a worker: no one shares its parent's channels
            }
            WorkerDataChannel dataChannel = getWorkerDataChannel(channel);
            if (channel.send) {
                dataChannel.setSenderError(error, panic);
            } else {
                dataChannel.setReceiverError(error);
            }
        }
    }

    /** Waits until the workers have received all sent to them on the channels: nil, or the first error. */
    public Object handleFlush(ChannelDetails[] channels) {
        for (ChannelDetails channel : channels) {
            Object error = getWorkerDataChannel(channel).flush();
            if (error != null) {
                return error;
            }
        }
        return null;
    }

    private WorkerDataChannel getWorkerDataChannel(ChannelDetails channel) {
        return (channel.channelInSameStrand ? this : parent).wdChannels.getWorkerDataChannel(channel.name);
    }

    /**
     * Waits for the first of the futures to finish with a value that is not an error and gives it
     * (the last error when all give errors); a future whose function panicked makes this panic.
     */
    public Object handleWaitAny(FutureValue[] futures) {
        List<FutureValue> pending = new ArrayList<>(Arrays.asList(futures));
        Object result = null;
        while (!pending.isEmpty()) {
            try {
                CompletableFuture.anyOf(pending.stream().map(FutureValue::whenDone).toArray(CompletableFuture[]::new))
                        .get();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw BallerinaErrors.createCancelledFutureError();
            } catch (ExecutionException e) {
                throw new IllegalStateException(e);
            }
            FutureValue done = pending.stream().filter(future -> future.whenDone().isDone()).findFirst().get();
            pending.remove(done);
            if (done.panic instanceof RuntimeException) {
                throw (RuntimeException) done.panic;
            } else if (done.panic instanceof Error) {
                throw (Error) done.panic;
            } else if (done.panic != null) {
                throw BallerinaErrors.createError("{ballerina}FuturePanic", String.valueOf(done.panic));
            }
            result = done.result;
            if (!(result instanceof ErrorValue)) {
                return result;
            }
        }
        return result;
    }
}
