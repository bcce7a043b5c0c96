package testsupport;

import java.util.function.Function;

import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;

/**
 * Runs a call on a strand of a new scheduler, the way a module's main runs its functions.
 */
public final class OnStrand {

    private OnStrand() {
    }

    /** The call's result; what it threw is thrown again. */
    public static Object run(Function<Strand, Object> call) {
        FutureValue future = schedule(call);
        if (future.panic instanceof RuntimeException) {
            throw (RuntimeException) future.panic;
        } else if (future.panic != null) {
            throw new AssertionError(future.panic);
        }
        return future.result;
    }

    /** The finished future of the call. */
    public static FutureValue schedule(Function<Strand, Object> call) {
        Scheduler scheduler = new Scheduler(4, false);
        FutureValue future = scheduler.scheduleConsumer(new Object[1],
                new FPValue<Object[], Object>((FPValue.ArgsFunction) args -> call.apply((Strand) args[0]), null), null);
        scheduler.start();
        return future;
    }
}
