// Stand-in for the runtime's Scheduler, written from its callers in this repository.
package org.ballerinalang.jvm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;

/**
 * Runs scheduled functions on strands. Work scheduled before {@link #start()} waits for it; work
 * scheduled after it runs at once. A strand whose function yielded is run again, with the same
 * parameters, until it returns without yielding. {@code start()} returns when no scheduled work is
 * left.
 */
public class Scheduler {
    public boolean immortal;
    private final List<Runnable> pending = new ArrayList<>();
    private ExecutorService executor;
    private int unfinished;

    public Scheduler(int numThreads, boolean immortal) {
        this.immortal = immortal;
    }

    @SuppressWarnings("unchecked")
    public FutureValue scheduleConsumer(Object[] params, FPValue<?, ?> fp, Strand parent) {
        Strand strand = new Strand(this, parent, null);
        params[0] = strand;
        FutureValue future = new FutureValue(strand);
        FPValue<Object[], Object> function = (FPValue<Object[], Object>) fp;
        Runnable task = () -> run(params, function, future);
        synchronized (this) {
            unfinished++;
            if (executor == null) {
                pending.add(task);
            } else {
                executor.execute(task);
            }
        }
        return future;
    }

    private void run(Object[] params, FPValue<Object[], Object> function, FutureValue future) {
        Strand strand = future.strand;
        Object result = null;
        Throwable panic = null;
        try {
            do {
                strand.yield = false;
                result = function.apply(params);
            } while (strand.yield);
        } catch (Throwable t) {
            panic = t;
            strand.handleChannelPanic(t);
        }
        future.complete(result, panic);
        synchronized (this) {
            unfinished--;
            notifyAll();
        }
    }

    public void start() {
        synchronized (this) {
            if (executor == null) {
                executor = Executors.newCachedThreadPool(r -> {
                    Thread thread = new Thread(r, "strand");
                    thread.setDaemon(true);
                    return thread;
                });
            }
            for (Runnable task : pending) {
                executor.execute(task);
            }
            pending.clear();
            while (unfinished > 0) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }
}
