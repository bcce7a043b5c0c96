package ballerina.oauth2;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Gives the OAuth2 access token of its configuration (a ClientCredentialsGrantConfig,
 * PasswordGrantConfig or DirectTokenConfig), kept in its tokenCache until it expires.
 */
public class OutboundOAuth2Provider extends AbstractObjectValue implements ObjectValue {

    Object oauth2ProviderConfig;
    MapValue tokenCache;

    public OutboundOAuth2Provider(BObjectType type) {
        super(type);
    }

    /**
     * Keeps the configuration and starts with an empty token cache.
     */
    public void __init(Strand strand, Object oauth2ProviderConfig, boolean oauth2ProviderConfigGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        this.set("oauth2ProviderConfig", oauth2ProviderConfig);
        MapValue cache = new CachedToken(___init.$type$CachedToken);
        MapUtils.handleMapStore(cache, "accessToken", "");
        MapUtils.handleMapStore(cache, "refreshToken", "");
        MapUtils.handleMapStore(cache, "expiryTime", 0L);
        this.set("tokenCache", cache);
    }

    /**
     * The cached token while it is valid, else a new one from the token endpoint; an AuthError
     * when none can be had.
     */
    public Object generateToken(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        return outbound_oauth2_provider.getAuthTokenForOAuth2(strand, oauth2ProviderConfig, true, tokenCache, true,
                false, true);
    }

    /**
     * After a 401 response (the map's STATUS_CODE), and when the configuration's retryRequest is
     * set, a new token (or an AuthError) to send the request again with; nil otherwise.
     */
    public Object inspect(Strand strand, MapValue data, boolean dataGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean retryRequest = (Boolean) ((MapValue) oauth2ProviderConfig).get("retryRequest");
        boolean unauthorized = TypeChecker.isEqual(data.get(ballerina.http.auth_utils.STATUS_CODE), 401L);
        if (retryRequest && unauthorized) {
            return outbound_oauth2_provider.getAuthTokenForOAuth2(strand, oauth2ProviderConfig, true, tokenCache,
                    true, true, true);
        }
        return null;
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                __init(strand, args[0], (Boolean) args[1]);
                return null;
            case "generateToken":
                return generateToken(strand);
            case "inspect":
                return inspect(strand, (MapValue) args[0], (Boolean) args[1]);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "oauth2ProviderConfig":
                return oauth2ProviderConfig;
            case "tokenCache":
                return tokenCache;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "oauth2ProviderConfig":
                this.oauth2ProviderConfig = value;
                return;
            case "tokenCache":
                this.tokenCache = (MapValue) value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
