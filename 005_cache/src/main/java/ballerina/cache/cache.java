/*
 * Sweeps every cache in the module's map of caches for entries idle past that cache's expiry, and
 * keeps a bounded, oldest-first list of least recently used keys for Cache.getLRUCacheKeys.
 * runCacheExpiry is a resumable state machine: state 0 snapshots the cache keys, state 1 picks the
 * next cache and state 2 reads the time and sweeps it. A yield after the time read saves the
 * locals in a runCacheExpiryFrame on strand.frames, and the next call restores them and re-enters
 * state 2. checkAndAdd is called once per entry with the same two arrays, which carry its result
 * between calls.
 */
package ballerina.cache;

import ballerina.time.timelib;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The module's functions: the expiry sweep run by the cleanup service, and the helper that picks
 * the least recently used keys for eviction.
 */
public class cache {

    /**
     * Removes, from every cache in the module's map, each entry last used longer than the cache's
     * expiryTimeMillis ago. The current time is read once per cache; a yield there saves every
     * local, and the resumed call goes on with the same cache.
     */
    public static Object runCacheExpiry(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local is declared up front so the resume block can overwrite it and the save block
        // can copy it, whichever state the call stops in.
        long removeCount = 0;
        ArrayValue cacheKeys = null;
        long cacheIndex = 0;
        long cacheCount = 0;
        MapValue timeRecord = null;
        long removeIndex = 0;
        String cacheKey = null;
        MapValue entries = null;
        long expiryTime = 0;
        ObjectValue currentCache = null;
        ArrayValue entryKeys = null;
        long entryIndex = 0;
        long entryCount = 0;
        long currentTime = 0;
        ArrayValue keysToRemove = null;
        MapValue entry = null;
        String entryKey = null;
        int state = 0;
        // Restore the locals saved when this strand last yielded
        if (strand.resumeIndex > 0) {
            // The cast expects the top frame on the strand to be a runCacheExpiryFrame;
            // pre-decrementing resumeIndex pops it.
            runCacheExpiryFrame frame = (runCacheExpiryFrame) strand.frames[--strand.resumeIndex];
            removeCount = frame._1;
            cacheKeys = frame._3;
            cacheIndex = frame._5;
            cacheCount = frame._6;
            timeRecord = frame._9;
            removeIndex = frame._11;
            cacheKey = frame._18;
            entries = frame._26;
            expiryTime = frame._31;
            currentCache = frame._33;
            entryKeys = frame._36;
            entryIndex = frame._38;
            entryCount = frame._39;
            currentTime = frame._41;
            keysToRemove = frame._43;
            entry = frame._44;
            entryKey = frame._47;
            // The only state set before leaving for the save block is 2, so a resumed call goes
            // straight back into the time read.
            state = frame.state;
        }
        // Cases fall through: a fresh call runs 0, 1 and 2 in order, continue with state 1 moves
        // to the next cache, and break suspend leaves to save the frame.
        suspend: while (true) {
            switch (state) {
                case 0:
                    // The cache keys are copied into an array first, so caches added or removed
                    // during the sweep do not shift the index; a key whose cache is gone is
                    // skipped below.
                    cacheKeys = new ArrayValue((String[]) ___init._0_2.keySet().toArray(new String[0]));
                    cacheCount = cacheKeys.size();
                    cacheIndex = 0;
                case 1:
                    // the next cache, or the end of the sweep
                    if (cacheIndex >= cacheCount) {
                        // Returns nil, at once if the map of caches is empty and cacheCount is 0.
                        return null;
                    }
                    cacheKey = cacheKeys.getString(cacheIndex);
                    // cacheIndex advances before this cache is swept, so a continue never revisits
                    // it: with 3 caches it takes indexes 0, 1 and 2, then returns at 3.
                    cacheIndex++;
                    currentCache = (ObjectValue) ___init._0_2.get(cacheKey);
                    // a re-run of the module's init may have replaced the map since its keys were read
                    if (currentCache == null) {
                        state = 1;
                        continue;
                    }
                    entries = (MapValue) currentCache.get("entries");
                    expiryTime = (Long) currentCache.get("expiryTimeMillis");
                case 2:
                    // State is set before the call so that, if the strand yields here, the saved
                    // frame resumes at this read rather than at the next cache.
                    state = 2;
                    // When blockedOnExtern is set, the record is taken from strand.returnValue and
                    // the flag cleared, so currentTime is not called a second time.
                    if (strand.blockedOnExtern) {
                        strand.blockedOnExtern = false;
                        timeRecord = (MapValue) strand.returnValue;
                    } else {
                        timeRecord = timelib.currentTime(strand);
                    }
                    // On a yield the loop is left before timeRecord is read, and the frame is
                    // saved with state 2.
                    if (strand.yield) {
                        break suspend;
                    }
                    // This is the same clock value that Cache.put and Cache.get store as
                    // lastAccessedTime, so the difference below is in the same unit.
                    currentTime = TypeChecker.anyToInt(timeRecord.get("time"));
                    // Entry keys are snapshotted and expired keys collected before any removal, so
                    // the map is not changed while its keys are walked.
                    entryKeys = new ArrayValue((String[]) entries.keySet().toArray(new String[0]));
                    entryCount = entryKeys.size();
                    entryIndex = 0;
                    keysToRemove = new ArrayValue(new BArrayType(BTypes.typeString, -1), 0);
                    removeCount = 0;
                    // the keys of the entries expired by now
                    while (entryIndex < entryCount) {
                        entryKey = entryKeys.getString(entryIndex);
                        entryIndex++;
                        entry = (MapValue) entries.get(entryKey);
                        // An entry removed since the snapshot reads null and is skipped. The test
                        // is strictly greater: with expiryTime 900000 and lastAccessedTime 1000,
                        // the entry stays at currentTime 901000 and goes at 901001.
                        if (entry != null && currentTime - (Long) entry.get("lastAccessedTime") > expiryTime) {
                            // removeCount is the next free index, so keys are appended in the
                            // order found.
                            keysToRemove.add(removeCount, entryKey);
                            removeCount++;
                        }
                    }
                    for (removeIndex = 0; removeIndex < removeCount; removeIndex++) {
                        entries.remove(keysToRemove.getString(removeIndex));
                    }
                    // Back to state 1 for the next cache; keysToRemove and removeCount are reset
                    // per cache above.
                    state = 1;
                    continue;
                default:
                    // Any other state saves the frame unchanged and returns nil.
                    break suspend;
            }
        }
        // Save the locals so the strand can resume here after yielding
        runCacheExpiryFrame frame = new runCacheExpiryFrame();
        frame._1 = removeCount;
        frame._3 = cacheKeys;
        frame._5 = cacheIndex;
        frame._6 = cacheCount;
        frame._9 = timeRecord;
        frame._11 = removeIndex;
        frame._18 = cacheKey;
        frame._26 = entries;
        frame._31 = expiryTime;
        frame._33 = currentCache;
        frame._36 = entryKeys;
        frame._38 = entryIndex;
        frame._39 = entryCount;
        frame._41 = currentTime;
        frame._43 = keysToRemove;
        frame._44 = entry;
        frame._47 = entryKey;
        frame.state = state;
        // Pushing at resumeIndex and then incrementing it makes this frame the top one that the
        // next call's resume block pops.
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * Keeps, in cacheKeys and timestamps (oldest first, "" for a free slot), the
     * numberOfKeysToEvict least recently used keys seen so far: the key goes in at its place by
     * lastAccessTime, and each later one moves back a slot, the last falling out.
     */
    public static Object checkAndAdd(Strand strand, long numberOfKeysToEvict, boolean numberOfKeysToEvictIsSet,
            ArrayValue cacheKeys, boolean cacheKeysIsSet, ArrayValue timestamps, boolean timestampsIsSet,
            String key, boolean keyIsSet, long lastAccessTime, boolean lastAccessTimeIsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String myKey = null;
        long myLastAccessTime = 0;
        long index = 0;
        String tempKey = null;
        long tempTime = 0;
        int state = 0;
        if (strand.resumeIndex > 0) {
            checkAndAddFrame frame = (checkAndAddFrame) strand.frames[--strand.resumeIndex];
            numberOfKeysToEvict = frame._1;
            numberOfKeysToEvictIsSet = frame._syn0;
            cacheKeys = frame._2;
            cacheKeysIsSet = frame._syn1;
            timestamps = frame._3;
            timestampsIsSet = frame._syn2;
            key = frame._4;
            keyIsSet = frame._syn3;
            lastAccessTime = frame._5;
            lastAccessTimeIsSet = frame._syn4;
            myKey = frame._6;
            myLastAccessTime = frame._8;
            index = frame._11;
            tempKey = frame._46;
            tempTime = frame._43;
            state = frame.state;
        }
        // States 0 to 3 all run the insertion; only another restored state reaches the save block
        // below.
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                myKey = key;
                myLastAccessTime = lastAccessTime;
                // An insertion step that carries the displaced pair forward: with
                // numberOfKeysToEvict 2, slots [a@5, b@9] and key c@7, slot 0 stays because 7 is
                // not below 5, slot 1 takes c@7 and b@9 is carried on, then the loop ends and b
                // drops out, giving [a@5, c@7]. With numberOfKeysToEvict 0 nothing is kept.
                for (index = 0; index < numberOfKeysToEvict; index++) {
                    // The carried key and time fill the free slot and the scan stops, so no later
                    // slot moves.
                    if (cacheKeys.getString(index).equals("")) {
                        cacheKeys.add(index, myKey);
                        timestamps.add(index, myLastAccessTime);
                        break;
                    } else if (myLastAccessTime < (Long) timestamps.getRefValue(index)) {
                        tempKey = cacheKeys.getString(index);
                        tempTime = (Long) timestamps.getRefValue(index);
                        cacheKeys.add(index, myKey);
                        timestamps.add(index, myLastAccessTime);
                        // The displaced pair becomes the one carried to the next slot; if the loop
                        // ends while still carrying, that pair is dropped.
                        myKey = tempKey;
                        myLastAccessTime = tempTime;
                    }
                }
                // Returns nil; the result lives in the cacheKeys and timestamps arrays passed in.
                return null;
            default:
                break;
        }
        // Save the locals so the strand can resume here after yielding
        checkAndAddFrame frame = new checkAndAddFrame();
        frame._1 = numberOfKeysToEvict;
        frame._syn0 = numberOfKeysToEvictIsSet;
        frame._2 = cacheKeys;
        frame._syn1 = cacheKeysIsSet;
        frame._3 = timestamps;
        frame._syn2 = timestampsIsSet;
        frame._4 = key;
        frame._syn3 = keyIsSet;
        frame._5 = lastAccessTime;
        frame._syn4 = lastAccessTimeIsSet;
        frame._6 = myKey;
        frame._8 = myLastAccessTime;
        frame._11 = index;
        frame._46 = tempKey;
        frame._43 = tempTime;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }
}
