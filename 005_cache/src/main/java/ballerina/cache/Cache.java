package ballerina.cache;

import ballerina.system.system;
import ballerina.time.timelib;

import java.util.Map;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Ballerina object of an in-memory cache: entries (CacheEntry records) by string key, at most
 * capacity of them. A put of a new key into a full cache first evicts the capacity x
 * evictionFactor least recently used entries. Each cache is kept, under its uuid, in the module's
 * map of caches, which the cleanup service sweeps for entries not used within expiryTimeMillis.
 */
public class Cache extends AbstractObjectValue implements ObjectValue {

    long capacity;
    MapValue entries;
    long expiryTimeMillis;
    double evictionFactor;
    String uuid;

    public Cache(BObjectType type) {
        super(type);
    }

    /**
     * A value not given takes its default: entries expire after 15 minutes (900000 ms), the
     * capacity is 100 and a quarter of the entries is evicted when the cache is full.
     */
    public void __init(Strand strand, long expiryTimeMillis, boolean expiryTimeMillisIsSet, long capacity,
            boolean capacityIsSet, double evictionFactor, boolean evictionFactorIsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (!expiryTimeMillisIsSet) {
            expiryTimeMillis = 900000L;
        }
        if (!capacityIsSet) {
            capacity = 100L;
        }
        if (!evictionFactorIsSet) {
            evictionFactor = 0.25;
        }
        this.set("capacity", capacity);
        this.set("entries", new MapValueImpl(new BMapType(___init.$type$CacheEntry)));
        this.set("expiryTimeMillis", expiryTimeMillis);
        this.set("evictionFactor", evictionFactor);
        this.set("uuid", system.uuid(strand));
        synchronized (___init.$lock_0) {
            MapUtils.handleMapStore(___init._0_2, uuid, this);
        }
    }

    public boolean hasKey(Strand strand, String key, boolean keyIsSet) {
        return entries.containsKey(key);
    }

    public long size(Strand strand) {
        return entries.size();
    }

    /**
     * Stores the value as a new entry used now; a new key in a full cache evicts first.
     */
    public void put(Strand strand, String key, boolean keyIsSet, Object value, boolean valueIsSet) {
        if (capacity <= entries.size() && !entries.containsKey(key)) {
            evict(strand);
        }
        MapValue entry = new CacheEntry(___init.$type$CacheEntry);
        MapUtils.handleMapStore(entry, "value", value);
        MapUtils.handleMapStore(entry, "lastAccessedTime", TypeChecker.anyToInt(timelib.currentTime(strand).get("time")));
        MapUtils.handleMapStore(entries, key, entry);
    }

    /**
     * Removes the capacity x evictionFactor least recently used entries.
     */
    void evict(Strand strand) {
        long numberOfKeysToEvict = (long) (capacity * evictionFactor);
        ArrayValue cacheKeys = getLRUCacheKeys(strand, numberOfKeysToEvict, true);
        for (Object key : cacheKeys.getValues()) {
            entries.remove(key);
        }
    }

    /**
     * The cached value, or nil; reading an entry makes it the most recently used.
     */
    public Object get(Strand strand, String key, boolean keyIsSet) {
        MapValue entry = (MapValue) entries.get(key);
        if (entry == null) {
            return null;
        }
        MapUtils.handleMapStore(entry, "lastAccessedTime", TypeChecker.anyToInt(timelib.currentTime(strand).get("time")));
        return entry.get("value");
    }

    public void remove(Strand strand, String key, boolean keyIsSet) {
        entries.remove(key);
    }

    public ArrayValue keys(Strand strand) {
        return new ArrayValue((String[]) entries.keySet().toArray(new String[0]));
    }

    /**
     * The keys of the numberOfKeysToEvict entries used longest ago, oldest first.
     */
    ArrayValue getLRUCacheKeys(Strand strand, long numberOfKeysToEvict, boolean numberOfKeysToEvictIsSet) {
        ArrayValue cacheKeys = new ArrayValue(new BArrayType(BTypes.typeString, -1), numberOfKeysToEvict);
        ArrayValue timestamps = new ArrayValue(new BArrayType(BTypes.typeInt, -1), numberOfKeysToEvict);
        for (Object item : entries.entrySet()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) item;
            long lastAccessedTime = (Long) ((MapValue) entry.getValue()).get("lastAccessedTime");
            cache.checkAndAdd(strand, numberOfKeysToEvict, true, cacheKeys, true, timestamps, true,
                    (String) entry.getKey(), true, lastAccessedTime, true);
        }
        return cacheKeys;
    }

    /**
     * Dispatches a call by method name; each argument is followed by its isSet flag.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                __init(strand, (Long) args[0], (Boolean) args[1], (Long) args[2], (Boolean) args[3],
                        (Double) args[4], (Boolean) args[5]);
                return null;
            case "hasKey":
                return hasKey(strand, (String) args[0], (Boolean) args[1]);
            case "size":
                return size(strand);
            case "put":
                put(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
                return null;
            case "evict":
                evict(strand);
                return null;
            case "get":
                return get(strand, (String) args[0], (Boolean) args[1]);
            case "remove":
                remove(strand, (String) args[0], (Boolean) args[1]);
                return null;
            case "keys":
                return keys(strand);
            case "getLRUCacheKeys":
                return getLRUCacheKeys(strand, (Long) args[0], (Boolean) args[1]);
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "capacity":
                return capacity;
            case "entries":
                return entries;
            case "expiryTimeMillis":
                return expiryTimeMillis;
            case "evictionFactor":
                return evictionFactor;
            case "uuid":
                return uuid;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "capacity":
                capacity = (Long) value;
                return;
            case "entries":
                entries = (MapValue) value;
                return;
            case "expiryTimeMillis":
                expiryTimeMillis = (Long) value;
                return;
            case "evictionFactor":
                evictionFactor = (Double) value;
                return;
            case "uuid":
                uuid = (String) value;
                return;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
