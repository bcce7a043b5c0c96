/*
 * Drives the cache module's Cache object through its methods, each call running on its own strand
 * via OnStrand. The cases cover plain map operations, eviction of least recently used entries when
 * the cache is full, removal of entries by the timer sweep, and resumption of runCacheExpiry from
 * a saved frame. Arguments are written as value and flag pairs, with the flag true where the value
 * is given.
 */
package ballerina.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.junit.jupiter.api.Test;

import testsupport.OnStrand;
import testsupport.Programs;

class CacheTest {

    /** Module init and start, then a Cache made with (expiryTimeMillis, capacity, evictionFactor). */
    private static ObjectValue newCache(Object... args) {
        return (ObjectValue) OnStrand.run(s -> {
            // Every newCache call runs the module's init and then its start, in that order, before
            // the object is created.
            ___init.ballerina_cache__init_(s);
            ___init.ballerina_cache__start_(s);
            return ValueCreator.getValueCreator("ballerina/cache").createObjectValue("Cache", s.scheduler, s, null, args);
        });
    }

    private static Object call(ObjectValue cache, String method, Object... args) {
        return OnStrand.run(s -> cache.call(s, method, args));
    }

    /**
     * Set.of makes the comparison independent of key order, and it throws on a duplicate element.
     */
    private static Set<Object> keys(ObjectValue cache) {
        return Set.of(((ArrayValue) call(cache, "keys")).getValues());
    }

    @Test
    void putGetHasKeyRemoveSizeAndKeys() {
        // The cache holds up to 1000 entries, and neither the expiry time nor the eviction factor
        // is given.
        ObjectValue cache = newCache(0L, false, 1000L, true, 0.0, false);
        assertNull(call(cache, "put", "a", true, 1L, true));
        call(cache, "put", "b", true, "two", true);
        assertEquals(1L, call(cache, "get", "a", true));
        assertEquals(true, call(cache, "hasKey", "a", true));
        assertEquals(2L, call(cache, "size"));
        assertEquals(Set.of("a", "b"), keys(cache));
        call(cache, "remove", "a", true);
        assertEquals(false, call(cache, "hasKey", "a", true));
        assertNull(call(cache, "get", "a", true));
        assertEquals(1L, call(cache, "size"));
    }

    @Test
    void aFullCacheEvictsItsLeastRecentlyUsedEntriesByTheEvictionFactor() throws Exception {
        // The cache expires entries after 60000 ms, holds 4 entries and has an eviction factor of
        // 0.5. The sleeps give each put its own timestamp, so the order of use is a, b, c, d.
        ObjectValue cache = newCache(60000L, true, 4L, true, 0.5, true);
        for (String key : List.of("a", "b", "c", "d")) {
            call(cache, "put", key, true, key, true);
            Thread.sleep(5);
        }
        // Reading a makes it the most recently used, which leaves b and c as the oldest. Putting e
        // into the full cache removes 4 * 0.5 = 2 entries, namely b and c, so a, d and e remain.
        call(cache, "get", "a", true);
        Thread.sleep(5);
        call(cache, "put", "e", true, "e", true);
        assertEquals(Set.of("a", "d", "e"), keys(cache));

        // f brings the count back to 4, so the cache is full again before a is overwritten.
        call(cache, "put", "f", true, "f", true);
        call(cache, "put", "a", true, "again", true);
        assertEquals(Set.of("a", "d", "e", "f"), keys(cache), "a new value for a key already there evicts nothing");
        assertEquals("again", call(cache, "get", "a", true));
    }

    @Test
    void theTimerSweepRemovesExpiredEntriesOnly() throws Exception {
        // Entries in shortLived expire after 100 ms. longLived is created without running init or
        // start again and without an expiry time.
        ObjectValue shortLived = newCache(100L, true, 10L, true, 0.25, true);
        ObjectValue longLived = (ObjectValue) OnStrand.run(s -> ValueCreator.getValueCreator("ballerina/cache")
                .createObjectValue("Cache", s.scheduler, s, null, new Object[]{0L, false, 10L, true, 0.25, true}));
        call(shortLived, "put", "old", true, 1L, true);
        call(longLived, "put", "kept", true, 2L, true);
        // The sweep is polled every 50 ms for up to 5 seconds, and the assertions that follow
        // decide the result.
        long end = System.currentTimeMillis() + 5000;
        while (Boolean.TRUE.equals(call(shortLived, "hasKey", "old", true)) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals(false, call(shortLived, "hasKey", "old", true));
        assertEquals(true, call(longLived, "hasKey", "kept", true));
    }

    @Test
    void theSweepResumesFromItsFrameWithTheBlockedTime() {
        // The store is given no expiry time. The scheduled function calls cache.runCacheExpiry
        // twice: on the first run yield is set, so the sweep stops. On the second run the strand
        // is marked blocked on an external call, and its return value is a map whose time is one
        // hour ahead.
        ObjectValue store = newCache(0L, false, 10L, true, 0.0, false);
        call(store, "put", "x", true, 1L, true);
        int[] runs = {0};
        FutureValue future = OnStrand.schedule(s -> {
            runs[0]++;
            if (runs[0] == 1) {
                s.yield = true;
                return cache.runCacheExpiry(s);
            }
            MapValue later = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            later.put("time", System.currentTimeMillis() + 3600000L);
            s.blockedOnExtern = true;
            s.returnValue = later;
            return cache.runCacheExpiry(s);
        });
        // The function must have run exactly twice without panicking, and the resumed sweep is
        // expected to have treated x as expired against the later time.
        assertNull(future.panic);
        assertEquals(2, runs[0]);
        assertFalse((Boolean) call(store, "hasKey", "x", true), "an hour later the entry has expired");
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        assertEquals("", Programs.runMain("ballerina.cache"));
    }
}
