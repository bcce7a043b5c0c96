/*
 * Holds every parameter and local of a paused authenticate call, plus the state to resume at.
 * authenticate fills one when a callee yields and pushes it on the strand's frames. The next call
 * pops it and copies each field back, so these fields must match the locals that authenticate
 * saves and restores.
 */
package ballerina.jwt;

public class InboundJwtAuthProvider_authenticateFrame {
    public Object pendingResult;
    /**
     * The credential being authenticated. It is restored into the credential parameter, so each
     * later step uses the same token.
     */
    public String token;
    /**
     * Is-set flag of the credential parameter.
     */
    public boolean flag;
    public org.ballerinalang.jvm.values.ArrayValue parts;
    public java.lang.String splitInput;
    public java.lang.String delimiter;
    public org.ballerinalang.jvm.values.ArrayValue splitResult;
    public Object partsObject;
    public org.ballerinalang.jvm.values.ArrayValue partsRef;
    public long partCount;
    public long expectedCount;
    /**
     * True when the split gave other than three parts; a call resumed at 5 returns false from it.
     */
    public boolean lengthMismatch;
    public Object pendingResultValue;
    public boolean authenticated;
    public org.ballerinalang.jvm.values.ObjectValue jwtCache;
    public org.ballerinalang.jvm.values.MapValue validatorConfig;
    public org.ballerinalang.jvm.values.ObjectValue self;
    public String configKey;
    public String cacheKey;
    public String cacheToken;
    /**
     * Result of the cache's hasKey check, which picks the cache or validation branch on resume.
     */
    public boolean hasCacheEntry;
    public Object cachedResult;
    public org.ballerinalang.jvm.values.MapValue cacheConfig;
    public org.ballerinalang.jvm.values.ObjectValue cacheSelf;
    public String cacheConfigKey;
    public String cacheLookupToken;
    public Object cacheLookupResult;
    public boolean isCachedPayload;
    public Object cachedPayloadObj;
    public org.ballerinalang.jvm.values.MapValue cachedPayload;
    public Object cachedPayloadRef;
    public String authContextToken;
    public Object authContextNull;
    public Object pendingPayload;
    public boolean cacheStored;
    public Object pendingCache;
    public boolean validated;
    public Object validationResult;
    public String validationToken;
    public org.ballerinalang.jvm.values.MapValue validationConfig;
    public org.ballerinalang.jvm.values.ObjectValue validationSelf;
    public String validationConfigKey;
    public Object validateResult;
    public boolean isPayload;
    public Object payloadObj;
    public org.ballerinalang.jvm.values.MapValue payload;
    public Object payloadRef;
    public String payloadToken;
    public Object payloadNull;
    public org.ballerinalang.jvm.values.MapValue cacheStore;
    public org.ballerinalang.jvm.values.ObjectValue cacheOwner;
    public String cacheStoreKey;
    public String cacheStoreToken;
    /**
     * The payload's exp claim as a long, passed to the cache when the entry is stored.
     */
    public long expiry;
    public org.ballerinalang.jvm.values.MapValue expiryPayload;
    public Object expiryPayloadObj;
    public String expiryKey;
    public org.ballerinalang.jvm.values.MapValue cachePayload;
    public Object cachePayloadObj;
    public Object cachePayloadNull;
    public Object finalPending;
    public boolean finalFlag;
    public org.ballerinalang.jvm.values.ErrorValue authError;
    public org.ballerinalang.jvm.values.ErrorValue authErrorCast;
    public org.ballerinalang.jvm.values.ErrorValue validationError;
    public Object validationErrorObj;
    public String errorMessage;
    public org.ballerinalang.jvm.values.ErrorValue errorCause;
    public org.ballerinalang.jvm.values.ErrorValue authErrorValue;

    /**
     * Switch label that authenticate continues at, normally the one set just before the call that
     * yielded.
     */
    public int state;
}
