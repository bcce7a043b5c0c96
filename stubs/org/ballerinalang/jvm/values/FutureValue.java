// Stand-in for the runtime's FutureValue, written from its callers in this repository.
package org.ballerinalang.jvm.values;

import java.util.concurrent.CompletableFuture;

import org.ballerinalang.jvm.Strand;

/**
 * The result of a scheduled function: its value, or in {@code panic} what it threw.
 */
public class FutureValue {
    public final Strand strand;
    public Object result;
    public Throwable panic;
    public boolean isDone;
    private final CompletableFuture<FutureValue> done = new CompletableFuture<>();

    public FutureValue(Strand strand) {
        this.strand = strand;
    }

    public synchronized void complete(Object result, Throwable panic) {
        this.result = result;
        this.panic = panic;
        this.isDone = true;
        notifyAll();
        done.complete(this);
    }

    /** Completes with this future when its function has finished. */
    public CompletableFuture<FutureValue> whenDone() {
        return done;
    }

    /** Waits until the function has finished and gives its result. */
    public synchronized Object get() throws InterruptedException {
        while (!isDone) {
            wait();
        }
        return result;
    }
}
