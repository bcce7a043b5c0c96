/*
 * Builds a transaction block's participant id and sweeps stale entries out of the module's two
 * transaction maps. Every method here is a resumable state machine on a Strand. On entry it pops
 * its saved frame if resumeIndex is above zero. When a callee sets strand.yield, it pushes a frame
 * holding its locals and current state and returns, so calling it again on that strand continues
 * where it stopped. cleanupTransactions schedules $lambda$0 and $lambda$1 as two workers and
 * blocks in waitFor on each future; the workers remove entries from the shared maps
 * ___init.initiatedTransactions and ___init.participatedTransactions.
 */
package ballerina.transactions;

import ballerina.time.timelib;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Module functions of ballerina/transactions that the present code calls: the participant id of
 * a transaction block, and the cleanup of stale transactions that the timer service runs, with
 * its two workers.
 */
public class commons {

    /**
     * The id under which this node takes part in a block: the module's participant id, a colon
     * and the block id. For example "5c0d…:b1" for block "b1".
     */
    public static String getParticipantId(Strand strand, String transactionBlockId,
            boolean transactionBlockIdIsSet) {
        // Clears the strand's channel details, then throws a cancelled-future error if the strand
        // was cancelled, before any frame is popped or any work is done. Every method below opens
        // with the same two steps.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String participantId = null;
        String localId = null;
        String separator = null;
        String prefix = null;
        String blockId = null;
        int state = 0;
        // A positive resumeIndex means a frame is waiting for this call. Popping it restores the
        // arguments, the locals and the state to continue from, replacing the values just passed
        // in.
        if (strand.resumeIndex > 0) {
            getParticipantIdFrame frame = (getParticipantIdFrame) strand.frames[--strand.resumeIndex];
            participantId = frame._0;
            transactionBlockId = frame._1;
            transactionBlockIdIsSet = frame._syn0;
            localId = frame._2;
            separator = frame._3;
            prefix = frame._4;
            blockId = frame._5;
            state = frame.state;
        }
        switch (state) {
            // Nothing in state 0 yields, and it falls straight into state 1, which returns the id,
            // so a fresh call always returns here and never saves a frame. concat throws
            // NullPointerException if ___init.localParticipantId or transactionBlockId is null.
            case 0:
                localId = ___init.localParticipantId;
                separator = ":";
                prefix = localId.concat(separator);
                blockId = transactionBlockId;
                participantId = prefix.concat(blockId);
            case 1:
                return participantId;
            default:
                break;
        }
        // Reached only when a restored frame held a state other than 0 or 1; the locals are pushed
        // back unchanged and null is returned.
        getParticipantIdFrame frame = new getParticipantIdFrame();
        frame._0 = participantId;
        frame._1 = transactionBlockId;
        frame._syn0 = transactionBlockIdIsSet;
        frame._2 = localId;
        frame._3 = separator;
        frame._4 = prefix;
        frame._5 = blockId;
        frame._6 = participantId;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * Drops the stale transactions: two workers, $lambda$0 over the initiated transactions and
     * $lambda$1 over the participated ones, run at once; this waits for both. A worker's panic is
     * thrown again here. Gives nil.
     */
    public static Object cleanupTransactions(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // result is never assigned, so every path of this function returns null.
        Object result = null;
        FPValue initiatedWorker = null;
        FutureValue initiatedFuture = null;
        FPValue participatedWorker = null;
        FutureValue participatedFuture = null;
        Object waited = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            cleanupTransactionsFrame frame = (cleanupTransactionsFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            initiatedWorker = frame._1;
            initiatedFuture = frame._3;
            participatedWorker = frame._6;
            participatedFuture = frame._8;
            waited = frame._11;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Both workers are scheduled before either is waited on, so the two sweeps can run
                // at the same time. Each worker gets a fresh one-slot argument array, and it reads
                // slot 0 of that array as its own strand.
                initiatedWorker = new FPValue<Object[], Object>((FPValue.ArgsFunction) commons::$lambda$0, null);
                initiatedFuture = strand.scheduler.scheduleConsumer(new Object[1], initiatedWorker, strand);
                participatedWorker = new FPValue<Object[], Object>((FPValue.ArgsFunction) commons::$lambda$1, null);
                participatedFuture = strand.scheduler.scheduleConsumer(new Object[1], participatedWorker, strand);
            case 1:
                state = 1;
                // future.get blocks this thread, first on the initiated sweep and then on the
                // participated one. If the first worker panicked, waitFor throws and the second
                // future is not waited on here. Both waited values are discarded.
                waited = waitFor(initiatedFuture);
                waited = waitFor(participatedFuture);
                return result;
            default:
                break;
        }
        // Reached only from a restored frame whose state is neither 0 nor 1, which is then saved
        // back as it was.
        cleanupTransactionsFrame frame = new cleanupTransactionsFrame();
        frame._0 = result;
        frame._1 = initiatedWorker;
        frame._3 = initiatedFuture;
        frame._6 = participatedWorker;
        frame._8 = participatedFuture;
        frame._11 = waited;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The worker's result once it has finished; its panic is thrown.
     */
    private static Object waitFor(FutureValue future) {
        Object value;
        try {
            value = future.get();
        } catch (InterruptedException e) {
            // The interrupt flag is set again before the cancelled error is thrown, so code
            // further up can still see that the thread was interrupted.
            Thread.currentThread().interrupt();
            throw BallerinaErrors.createCancelledFutureError();
        }
        // A panic that is a RuntimeException or an Error is rethrown as it is. Any other kind of
        // panic is not thrown here, and the worker's value is returned.
        if (future.panic instanceof RuntimeException) {
            throw (RuntimeException) future.panic;
        } else if (future.panic instanceof Error) {
            throw (Error) future.panic;
        }
        return value;
    }

    /**
     * Worker of cleanupTransactions: drops from the initiated transactions each one begun at
     * least STALE_TRANSACTION_AGE milliseconds ago. Slot 0 of the parameters is the worker's
     * strand.
     */
    public static Object $lambda$0(Object[] args) {
        // All yield and frame handling below uses the worker's own strand from slot 0, not the
        // strand of cleanupTransactions.
        Strand strand = (Strand) args[0];
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        MapValue transactions = null;
        ArrayValue keys = null;
        long index = 0L;
        long count = 0L;
        String key = null;
        ObjectValue transaction = null;
        long now = 0L;
        MapValue timeRecord = null;
        String timeKey = null;
        long createdTime = 0L;
        String createdTimeKey = null;
        long age = 0L;
        long staleAge = 0L;
        boolean stale = false;
        Object removed = null;
        int state = 0;
        // The restore also brings back key and transaction, so a sweep that yielded during the
        // clock read retries the same entry.
        if (strand.resumeIndex > 0) {
            $lambda$0Frame frame = ($lambda$0Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            transactions = frame._1;
            keys = frame._30;
            index = frame._38;
            count = frame._43;
            key = frame._33;
            transaction = frame._40;
            now = frame._57;
            timeRecord = frame._58;
            timeKey = frame._59;
            createdTime = frame._60;
            createdTimeKey = frame._62;
            age = frame._63;
            staleAge = frame._64;
            stale = frame._65;
            removed = frame._157;
            state = frame.state;
        }
        suspend: while (true) {
            switch (state) {
                case 0:
                    transactions = ___init.initiatedTransactions;
                    // The keys are copied once at the start, so removing entries below does not
                    // disturb the loop, and a resumed sweep carries on over the same copy from the
                    // saved index. Keys added to the map after this point wait for a later sweep.
                    keys = new ArrayValue((String[]) transactions.keySet().toArray(new String[0]));
                    count = keys.size();
                    index = 0L;
                case 1:
                    // the next transaction, or the end of the sweep
                    if (index >= count) {
                        // An empty map gives count 0, so the first pass returns null at once.
                        return result;
                    }
                    key = keys.getString(index);
                    index++;
                    // index is advanced before the entry is read, so a resume in state 2 works on
                    // this key while index already points at the next one.
                    transaction = (ObjectValue) transactions.get(key);
                case 2:
                    state = 2;
                    // After an external call has blocked, the time record comes back in
                    // strand.returnValue instead of from a new currentTime call. The flag is then
                    // cleared, so the next key calls the clock afresh.
                    if (strand.blockedOnExtern) {
                        strand.blockedOnExtern = false;
                        timeRecord = (MapValue) strand.returnValue;
                    } else {
                        timeRecord = timelib.currentTime(strand);
                    }
                    if (strand.yield) {
                        // On a yield the frame is saved with state 2, so the next call on this
                        // strand repeats the clock step for the same key.
                        break suspend;
                    }
                    timeKey = "time";
                    now = TypeChecker.anyToInt(timeRecord.get(timeKey));
                    createdTimeKey = "createdTime";
                    createdTime = TypeChecker.anyToInt(transaction.get(createdTimeKey));
                    // Both times are read from fields and converted to longs. With time 10000 and
                    // createdTime 4000 the age is 6000, which counts as stale under a limit of
                    // 6000 because the test is >=. The limit is read again for each key.
                    age = now - createdTime;
                    staleAge = TypeChecker.anyToInt(___init.STALE_TRANSACTION_AGE);
                    stale = age >= staleAge;
                    if (stale) {
                        removed = transactions.remove(key);
                    }
                    state = 1;
                    // State 1 fetches the next key; continue re-enters the switch there without
                    // saving a frame.
                    continue;
                default:
                    // Any state other than 0, 1 or 2 leaves the loop and is saved back as it was.
                    break suspend;
            }
        }
        $lambda$0Frame frame = new $lambda$0Frame();
        frame._0 = result;
        frame._1 = transactions;
        frame._30 = keys;
        frame._38 = index;
        frame._43 = count;
        frame._33 = key;
        frame._40 = transaction;
        frame._57 = now;
        frame._58 = timeRecord;
        frame._59 = timeKey;
        frame._60 = createdTime;
        frame._61 = transaction;
        frame._62 = createdTimeKey;
        frame._63 = age;
        frame._64 = staleAge;
        frame._65 = stale;
        frame._156 = key;
        frame._157 = removed;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Worker of cleanupTransactions: the same sweep over the participated transactions.
     */
    public static Object $lambda$1(Object[] args) {
        // Runs step for step like $lambda$0, but sweeps ___init.participatedTransactions and keeps
        // its locals in a $lambda$1Frame, so the notes there hold here too.
        Strand strand = (Strand) args[0];
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        MapValue transactions = null;
        ArrayValue keys = null;
        long index = 0L;
        long count = 0L;
        String key = null;
        ObjectValue transaction = null;
        long now = 0L;
        MapValue timeRecord = null;
        String timeKey = null;
        long createdTime = 0L;
        String createdTimeKey = null;
        long age = 0L;
        long staleAge = 0L;
        boolean stale = false;
        Object removed = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $lambda$1Frame frame = ($lambda$1Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            transactions = frame._1;
            keys = frame._30;
            index = frame._38;
            count = frame._43;
            key = frame._33;
            transaction = frame._40;
            now = frame._49;
            timeRecord = frame._50;
            timeKey = frame._51;
            createdTime = frame._52;
            createdTimeKey = frame._54;
            age = frame._55;
            staleAge = frame._56;
            stale = frame._57;
            removed = frame._108;
            state = frame.state;
        }
        suspend: while (true) {
            switch (state) {
                case 0:
                    transactions = ___init.participatedTransactions;
                    // The keys are copied once, so removals during the loop leave the iteration
                    // intact.
                    keys = new ArrayValue((String[]) transactions.keySet().toArray(new String[0]));
                    count = keys.size();
                    index = 0L;
                case 1:
                    if (index >= count) {
                        return result;
                    }
                    key = keys.getString(index);
                    index++;
                    transaction = (ObjectValue) transactions.get(key);
                case 2:
                    state = 2;
                    if (strand.blockedOnExtern) {
                        strand.blockedOnExtern = false;
                        timeRecord = (MapValue) strand.returnValue;
                    } else {
                        timeRecord = timelib.currentTime(strand);
                    }
                    if (strand.yield) {
                        break suspend;
                    }
                    timeKey = "time";
                    now = TypeChecker.anyToInt(timeRecord.get(timeKey));
                    createdTimeKey = "createdTime";
                    createdTime = TypeChecker.anyToInt(transaction.get(createdTimeKey));
                    // An entry created at 0 with the clock at 2500 has age 2500. Under a limit of
                    // 3000 it is kept.
                    age = now - createdTime;
                    staleAge = TypeChecker.anyToInt(___init.STALE_TRANSACTION_AGE);
                    stale = age >= staleAge;
                    if (stale) {
                        removed = transactions.remove(key);
                    }
                    state = 1;
                    continue;
                default:
                    break suspend;
            }
        }
        $lambda$1Frame frame = new $lambda$1Frame();
        frame._0 = result;
        frame._1 = transactions;
        frame._30 = keys;
        frame._38 = index;
        frame._43 = count;
        frame._33 = key;
        frame._40 = transaction;
        frame._49 = now;
        frame._50 = timeRecord;
        frame._51 = timeKey;
        frame._52 = createdTime;
        frame._53 = transaction;
        frame._54 = createdTimeKey;
        frame._55 = age;
        frame._56 = staleAge;
        frame._57 = stale;
        frame._105 = key;
        frame._108 = removed;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
