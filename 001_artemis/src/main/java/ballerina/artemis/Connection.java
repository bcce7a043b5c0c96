/*
 * Opens a broker connection after rewriting its URL so that a secure socket's settings travel as
 * query parameters. __init picks the configuration. getPopulatedUrl turns the secure socket into a
 * string map through populateQueryParamsFromConfigs and its helpers, then into a URL through
 * buildUrlFromQueryParams and getQueryParamPart. createConnection then receives that URL with the
 * configuration. Every internal step goes through call by name and may suspend: on strand.yield a
 * method pushes its locals and state onto strand.frames and returns, and on re-entry with
 * resumeIndex above zero it pops that frame and continues. Frames are pushed as the calls unwind,
 * so on resume each method pops its own frame in call order.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.connection.Close;
import org.ballerinalang.messaging.artemis.externimpl.connection.CreateConnection;
import org.ballerinalang.messaging.artemis.externimpl.connection.IsClosed;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * A connection to a broker, made from a URL and an optional ConnectionConfiguration. A secure
 * socket in the configuration becomes query parameters of the URL (sslEnabled, the key and trust
 * store paths and passwords, enabledCipherSuites and verifyHost). The connection itself is opened
 * by the extern createConnection; the object has no fields.
 */
public class Connection extends AbstractObjectValue implements ObjectValue {

    /**
     * The type is handed up to AbstractObjectValue; Connection declares no fields of its own, so
     * get and set below have nothing to serve.
     */
    public Connection(BObjectType type) {
        super(type);
    }

    /**
     * __init reaches this through call in its last state, passing the URL that already carries the
     * secure socket's query parameters and the configuration it chose; the work itself is done by
     * the extern CreateConnection on this object.
     */
    public void createConnection(Strand strand, String url, boolean urlIsProvided, MapValue config,
            boolean configIsProvided) {
        CreateConnection.createConnection(strand, this, url, config);
    }

    /**
     * The answer comes from the extern IsClosed; when the strand comes back after being blocked on
     * that extern, call hands back strand.returnValue instead of invoking this a second time.
     */
    public boolean isClosed(Strand strand) {
        return IsClosed.isClosed(strand, this);
    }

    /**
     * Whatever the extern Close returns is passed on unchanged, and call substitutes
     * strand.returnValue when the strand was blocked on the extern.
     */
    public Object close(Strand strand) {
        return Close.close(strand, this);
    }

    /**
     * Takes the configuration given, or a default one, puts the secure socket's settings on the
     * URL and opens the connection.
     */
    public void __init(Strand strand, String url, boolean urlIsProvided, Object config, boolean configIsProvided) {
        // Each method opens the same way: updateChannelDetails gets an empty array, and a
        // cancelled strand throws a cancelled-future error here, before any frame is popped or any
        // state is changed.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // These locals must survive a suspension; on a yield they are copied into a
        // Connection___initFrame and, on the next entry, copied back from it.
        MapValue configuration = null;
        boolean isConfig = false;
        ObjectValue selfForUrl = null;
        ObjectValue selfForConnection = null;
        String populatedUrl = null;
        Object secureSocket = null;
        Object callResult = null;
        // State 0 chooses the configuration, state 1 builds the URL and state 2 opens the
        // connection; any other value leaves the loop and saves the frame.
        int state = 0;
        // Resuming a suspended invocation: restore the saved locals
        if (strand.resumeIndex > 0) {
            // The pre-decrement pops the frame this method pushed when it yielded; the cast needs
            // that frame to be on top, which holds as long as every method pops in the reverse of
            // the order frames were pushed.
            Connection___initFrame frame = (Connection___initFrame) strand.frames[--strand.resumeIndex];
            url = frame._1;
            urlIsProvided = frame._syn0;
            config = frame._2;
            configIsProvided = frame._syn1;
            configuration = frame._5;
            isConfig = frame._7;
            selfForUrl = frame._11;
            selfForConnection = frame._12;
            populatedUrl = frame._13;
            secureSocket = frame._14;
            callResult = frame._19;
            state = frame.state;
        }
        // A missing config becomes nil, so the type check in state 0 fails and the default
        // configuration stays in use.
        if (!configIsProvided) {
            config = null;
        }
        // A state ends by advancing and looping, by returning, or by breaking out to the save code
        // when its callee yielded; since the state is not advanced before the yield check, a
        // resumed call repeats the call that yielded, and that callee pops its own frame.
        OUTER:
        while (true) {
            switch (state) {
                case 0:
                    // A value that is not a ConnectionConfiguration, nil included, leaves the
                    // default configuration in place.
                    configuration = new ConnectionConfiguration(___init.$type$ConnectionConfiguration);
                    // Example: a ConnectionConfiguration map replaces the default; nil or a value
                    // of any other type keeps the default built on the line above.
                    isConfig = TypeChecker.checkIsType(config, ___init.$type$ConnectionConfiguration);
                    if (isConfig) {
                        configuration = (MapValue) config;
                    }
                    // getPopulatedUrl decides by the type of this value, so a secureSocket that is
                    // not a SecureSocket, nil for instance, leaves the URL unchanged.
                    secureSocket = configuration.get("secureSocket");
                    selfForUrl = this;
                    state = 1;
                    break;
                case 1:
                    // While the callee is suspended its result is not a usable URL, so the cast to
                    // String is done only after the yield check.
                    callResult = selfForUrl.call(strand, "getPopulatedUrl", new Object[]{url, true, secureSocket, true});
                    if (strand.yield) {
                        break OUTER;
                    }
                    populatedUrl = (String) callResult;
                    selfForConnection = this;
                    state = 2;
                    break;
                case 2:
                    // The configuration passed is the map chosen in state 0, so createConnection
                    // sees either the user's settings or the default ones, never a mix.
                    selfForConnection.call(strand, "createConnection",
                            new Object[]{populatedUrl, true, configuration, true});
                    if (strand.yield) {
                        break OUTER;
                    }
                    // Returning without pushing a frame marks the invocation as finished, so
                    // nothing is left on strand.frames for it.
                    return;
                default:
                    break OUTER;
            }
        }
        // Suspended: save the locals so the invocation can be resumed later
        Connection___initFrame frame = new Connection___initFrame();
        // Only a yield or an unknown state reaches this point; every local and the state to
        // re-enter are saved so the resumed call can repeat the pending step.
        frame._1 = url;
        frame._syn0 = urlIsProvided;
        frame._2 = config;
        frame._syn1 = configIsProvided;
        frame._5 = configuration;
        frame._7 = isConfig;
        frame._11 = selfForUrl;
        frame._12 = selfForConnection;
        frame._13 = populatedUrl;
        frame._14 = secureSocket;
        frame._19 = callResult;
        frame.state = state;
        // The post-increment leaves resumeIndex above this frame; the caller, which saves its own
        // frame next as the yield unwinds, lands on top of it.
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * The URL with the secure socket's settings as query parameters, or the URL as given when
     * there is no secure socket.
     */
    public String getPopulatedUrl(Strand strand, String url, boolean urlIsProvided, Object secureSocket,
            boolean secureSocketIsProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // result stays null while suspended, and the suspended call returns that null; __init
        // ignores it because it checks strand.yield before the cast.
        String result = null;
        boolean isSecure = false;
        ObjectValue selfForParams = null;
        ObjectValue selfForUrl = null;
        MapValue socketConfig = null;
        MapValue params = null;
        String builtUrl = null;
        int state = 0;
        // The parameters are overwritten from the frame as well, so what the resumed call passes
        // does not matter.
        if (strand.resumeIndex > 0) {
            Connection_getPopulatedUrlFrame frame = (Connection_getPopulatedUrlFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            url = frame._1;
            urlIsProvided = frame._syn0;
            secureSocket = frame._2;
            secureSocketIsProvided = frame._syn1;
            isSecure = frame._3;
            selfForParams = frame._5;
            selfForUrl = frame._7;
            socketConfig = frame._8;
            params = frame._10;
            builtUrl = frame._12;
            state = frame.state;
        }
        OUTER:
        while (true) {
            switch (state) {
                case 0:
                    // Example: secureSocket nil, or any value not of type SecureSocket, returns
                    // url exactly as given and skips both helper calls.
                    isSecure = TypeChecker.checkIsType(secureSocket, ___init.$type$SecureSocket);
                    if (!isSecure) {
                        result = url;
                        return result;
                    }
                    // From here on the secure socket is handled as a map;
                    // populateQueryParamsFromConfigs reads trustStore, keyStore, ciphers and
                    // verifyHost from it.
                    socketConfig = (MapValue) secureSocket;
                    selfForParams = this;
                    state = 1;
                    break;
                case 1:
                    // On a yield the callee returns its unset result, and this state is entered
                    // again on resume to fetch the finished map.
                    params = (MapValue) selfForParams.call(strand, "populateQueryParamsFromConfigs",
                            new Object[]{socketConfig, true});
                    if (strand.yield) {
                        break OUTER;
                    }
                    selfForUrl = this;
                    state = 2;
                    break;
                case 2:
                    builtUrl = (String) selfForUrl.call(strand, "buildUrlFromQueryParams", new Object[]{url, true, params,
                            true});
                    if (strand.yield) {
                        break OUTER;
                    }
                    result = builtUrl;
                    return result;
                default:
                    break OUTER;
            }
        }
        Connection_getPopulatedUrlFrame frame = new Connection_getPopulatedUrlFrame();
        frame._0 = result;
        frame._1 = url;
        frame._syn0 = urlIsProvided;
        frame._2 = secureSocket;
        frame._syn1 = secureSocketIsProvided;
        frame._3 = isSecure;
        frame._5 = selfForParams;
        frame._7 = selfForUrl;
        frame._8 = socketConfig;
        frame._10 = params;
        frame._12 = builtUrl;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // As in __init, the value returned on a yield is not read by the caller; only the pushed
        // frame matters.
        return result;
    }

    /**
     * The query parameters of a secure socket: sslEnabled, the key and trust stores, the cipher
     * suites and verifyHost.
     */
    public MapValue populateQueryParamsFromConfigs(Strand strand, MapValue secureSocket, boolean secureSocketIsProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // params is one map that the helper calls below fill in place, so the entries they add are
        // visible here without being returned.
        MapValue result = null;
        MapValue params = null;
        ObjectValue selfForStores = null;
        Object storesResult = null;
        ObjectValue selfForCiphers = null;
        Object ciphersResult = null;
        boolean verifyHost = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Connection_populateQueryParamsFromConfigsFrame frame =
                    (Connection_populateQueryParamsFromConfigsFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            secureSocket = frame._1;
            secureSocketIsProvided = frame._syn0;
            params = frame._2;
            selfForStores = frame._4;
            storesResult = frame._7;
            selfForCiphers = frame._8;
            ciphersResult = frame._11;
            verifyHost = frame._16;
            state = frame.state;
        }
        OUTER:
        while (true) {
            switch (state) {
                case 0:
                    // The map's values are typed string, so booleans such as verifyHost are stored
                    // as their text, true or false.
                    params = new MapValueImpl(new BMapType(BTypes.typeString));
                    // Every map built here carries sslEnabled=true, and it is the first key added.
                    MapUtils.handleMapStore(params, "sslEnabled", "true");
                    selfForStores = this;
                    state = 1;
                    break;
                case 1:
                    // params is passed by reference, so the trust and key store entries land in
                    // this same map before the cipher and verifyHost entries are added.
                    storesResult = selfForStores.call(strand, "setQueryParamsForKeyAndTrustStores",
                            new Object[]{secureSocket, true, params, true});
                    if (strand.yield) {
                        break OUTER;
                    }
                    selfForCiphers = this;
                    state = 2;
                    break;
                case 2:
                    // The cipher step runs only after the store step has finished, since a yield
                    // in state 1 breaks out before state 2 is set.
                    ciphersResult = selfForCiphers.call(strand, "setQueryCipherParams",
                            new Object[]{secureSocket, true, params, true});
                    if (strand.yield) {
                        break OUTER;
                    }
                    // verifyHost is unboxed directly, so the secure socket must hold a boolean
                    // there; Boolean.toString turns it into the text true or false.
                    verifyHost = (Boolean) secureSocket.get("verifyHost");
                    MapUtils.handleMapStore(params, "verifyHost", Boolean.toString(verifyHost));
                    result = params;
                    return result;
                default:
                    break OUTER;
            }
        }
        Connection_populateQueryParamsFromConfigsFrame frame = new Connection_populateQueryParamsFromConfigsFrame();
        frame._0 = result;
        frame._1 = secureSocket;
        frame._syn0 = secureSocketIsProvided;
        frame._2 = params;
        frame._4 = selfForStores;
        frame._7 = storesResult;
        frame._8 = selfForCiphers;
        frame._11 = ciphersResult;
        frame._16 = verifyHost;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Puts the trust store's and the key store's path and password in the parameters, for each
     * store the secure socket has.
     */
    public void setQueryParamsForKeyAndTrustStores(Strand strand, MapValue secureSocket, boolean secureSocketIsProvided,
            MapValue params, boolean paramsIsProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The trust store locals and the key store locals are separate, so a yield in the key
        // store step still keeps what the trust store step found.
        Object trustStore = null;
        boolean isTrustStore = false;
        MapValue trustStoreConfig = null;
        ObjectValue selfForTrustStore = null;
        Object trustStoreResult = null;
        Object keyStore = null;
        boolean isKeyStore = false;
        MapValue keyStoreConfig = null;
        ObjectValue selfForKeyStore = null;
        Object keyStoreResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Connection_setQueryParamsForKeyAndTrustStoresFrame frame =
                    (Connection_setQueryParamsForKeyAndTrustStoresFrame) strand.frames[--strand.resumeIndex];
            secureSocket = frame._1;
            secureSocketIsProvided = frame._syn0;
            params = frame._2;
            paramsIsProvided = frame._syn1;
            trustStore = frame._3;
            isTrustStore = frame._7;
            trustStoreConfig = frame._11;
            selfForTrustStore = frame._15;
            trustStoreResult = frame._19;
            keyStore = frame._31;
            isKeyStore = frame._35;
            keyStoreConfig = frame._39;
            selfForKeyStore = frame._43;
            keyStoreResult = frame._47;
            state = frame.state;
        }
        OUTER:
        while (true) {
            switch (state) {
                case 0:
                    // A trustStore that is not a crypto TrustStore, nil for instance, skips
                    // straight to state 2, so the key store is handled whether or not there is a
                    // trust store.
                    trustStore = secureSocket.get("trustStore");
                    isTrustStore = TypeChecker.checkIsType(trustStore, ballerina.crypto.___init.$type$TrustStore);
                    if (!isTrustStore) {
                        state = 2;
                        break;
                    }
                    trustStoreConfig = (MapValue) trustStore;
                    selfForTrustStore = this;
                    state = 1;
                    break;
                case 1:
                    // checkAndSetPath throws an ArtemisError for a blank path, so a blank trust
                    // store path ends the whole URL build before any password is stored.
                    trustStoreResult = selfForTrustStore.call(strand, "checkAndSetPath",
                            new Object[]{trustStoreConfig.get("path"), true, params, true, "trustStorePath", true});
                    if (strand.yield) {
                        break OUTER;
                    }
                    // The password is stored only after the path passed the check, and as the raw
                    // value; getQueryParamPart encodes it later.
                    MapUtils.handleMapStore(params, "trustStorePassword", trustStoreConfig.get("password"));
                    state = 2;
                    break;
                case 2:
                    keyStore = secureSocket.get("keyStore");
                    isKeyStore = TypeChecker.checkIsType(keyStore, ballerina.crypto.___init.$type$KeyStore);
                    // With no KeyStore the method ends here, leaving at most the two trust store
                    // entries in params.
                    if (!isKeyStore) {
                        return;
                    }
                    keyStoreConfig = (MapValue) keyStore;
                    selfForKeyStore = this;
                    state = 3;
                    break;
                case 3:
                    // Same check as for the trust store, but under the key keyStorePath, so an
                    // error message names which store had the blank path.
                    keyStoreResult = selfForKeyStore.call(strand, "checkAndSetPath",
                            new Object[]{keyStoreConfig.get("path"), true, params, true, "keyStorePath", true});
                    if (strand.yield) {
                        break OUTER;
                    }
                    MapUtils.handleMapStore(params, "keyStorePassword", keyStoreConfig.get("password"));
                    return;
                default:
                    break OUTER;
            }
        }
        Connection_setQueryParamsForKeyAndTrustStoresFrame frame = new Connection_setQueryParamsForKeyAndTrustStoresFrame();
        frame._1 = secureSocket;
        frame._syn0 = secureSocketIsProvided;
        frame._2 = params;
        frame._syn1 = paramsIsProvided;
        frame._3 = trustStore;
        frame._7 = isTrustStore;
        frame._11 = trustStoreConfig;
        frame._15 = selfForTrustStore;
        frame._19 = trustStoreResult;
        frame._31 = keyStore;
        frame._35 = isKeyStore;
        frame._39 = keyStoreConfig;
        frame._43 = selfForKeyStore;
        frame._47 = keyStoreResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Puts the path in the parameters under the key; a blank path panics with the module's error.
     */
    public void checkAndSetPath(Strand strand, String path, boolean pathIsProvided, MapValue params,
            boolean paramsIsProvided, String key, boolean keyIsProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The locals include the error and its detail map so they can be saved with the rest,
        // although the method throws as soon as they are built.
        ObjectValue self = null;
        boolean notBlank = false;
        ErrorValue error = null;
        MapValue detail = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Connection_checkAndSetPathFrame frame = (Connection_checkAndSetPathFrame) strand.frames[--strand.resumeIndex];
            path = frame._1;
            pathIsProvided = frame._syn0;
            params = frame._2;
            paramsIsProvided = frame._syn1;
            key = frame._3;
            keyIsProvided = frame._syn2;
            self = frame._4;
            notBlank = frame._6;
            error = frame._23;
            detail = frame._29;
            state = frame.state;
        }
        OUTER:
        while (true) {
            switch (state) {
                case 0:
                    self = this;
                    state = 1;
                    break;
                case 1:
                    // The blank check goes through call so it can suspend; if it does, state 1 is
                    // saved and the check is made again on resume.
                    Object callResult = self.call(strand, "isNotBlankString", new Object[]{path, true});
                    if (strand.yield) {
                        break OUTER;
                    }
                    notBlank = (Boolean) callResult;
                    if (notBlank) {
                        // Example: the path /etc/ts.jks with the key trustStorePath stores
                        // trustStorePath=/etc/ts.jks; the key names the parameter, not a field of
                        // the store.
                        MapUtils.handleMapStore(params, key, path);
                        return;
                    }
                    // Example: the key keyStorePath with the path "  " gives the message Path for
                    // keyStorePath cannot be empty.
                    detail = new ArtemisError(___init.$type$ArtemisError);
                    MapUtils.handleMapStore(detail, "message", "Path for " + key + " cannot be empty");
                    error = BallerinaErrors.createError("{ballerina/artemis}ArtemisError", detail);
                    // The error is thrown, not returned, and none of the callers shown catch it,
                    // so it unwinds through setQueryParamsForKeyAndTrustStores,
                    // populateQueryParamsFromConfigs, getPopulatedUrl and __init.
                    throw error;
                default:
                    break OUTER;
            }
        }
        Connection_checkAndSetPathFrame frame = new Connection_checkAndSetPathFrame();
        frame._1 = path;
        frame._syn0 = pathIsProvided;
        frame._2 = params;
        frame._syn1 = paramsIsProvided;
        frame._3 = key;
        frame._syn2 = keyIsProvided;
        frame._4 = self;
        frame._6 = notBlank;
        frame._23 = error;
        frame._29 = detail;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Puts the secure socket's cipher suites, joined with commas, in the parameters when it has
     * any.
     */
    public void setQueryCipherParams(Strand strand, MapValue secureSocket, boolean secureSocketIsProvided,
            MapValue params, boolean paramsIsProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String joined = null;
        boolean hasCiphers = false;
        ArrayValue ciphers = null;
        boolean first = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Connection_setQueryCipherParamsFrame frame = (Connection_setQueryCipherParamsFrame) strand.frames[--strand.resumeIndex];
            secureSocket = frame._1;
            secureSocketIsProvided = frame._syn0;
            params = frame._2;
            paramsIsProvided = frame._syn1;
            joined = frame._3;
            hasCiphers = frame._5;
            ciphers = frame._7;
            first = frame._21;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // ciphers is cast and sized without a nil check, so the secure socket must hold an
                // array there; an empty array adds no enabledCipherSuites entry.
                ciphers = (ArrayValue) secureSocket.get("ciphers");
                hasCiphers = ciphers.size() > 0;
                if (!hasCiphers) {
                    return;
                }
                joined = "";
                // first lets the first element start the string with no leading comma. Example:
                // [A, B, C] builds A, then A,B, then A,B,C.
                first = true;
                for (long i = 0; i < ciphers.size(); i++) {
                    joined = first ? ciphers.getString(i) : joined + "," + ciphers.getString(i);
                    first = false;
                }
                MapUtils.handleMapStore(params, "enabledCipherSuites", joined);
                return;
            default:
                break;
        }
        // A state other than 0 comes here and pushes the locals back unchanged; state 0 always
        // returns above.
        Connection_setQueryCipherParamsFrame frame = new Connection_setQueryCipherParamsFrame();
        frame._1 = secureSocket;
        frame._syn0 = secureSocketIsProvided;
        frame._2 = params;
        frame._syn1 = paramsIsProvided;
        frame._3 = joined;
        frame._5 = hasCiphers;
        frame._7 = ciphers;
        frame._21 = first;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /** Whether the string has more than white space. */
    public boolean isNotBlankString(Strand strand, String value, boolean valueIsProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean result = false;
        String trimmed = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Connection_isNotBlankStringFrame frame = (Connection_isNotBlankStringFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            value = frame._1;
            valueIsProvided = frame._syn0;
            trimmed = frame._3;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Example: "  " trims to "" and gives false, while " a " trims to "a" and gives
                // true; trim is called on the value directly, so it must not be null.
                trimmed = value.trim();
                result = !TypeChecker.isEqual(trimmed, "");
                return result;
            default:
                break;
        }
        Connection_isNotBlankStringFrame frame = new Connection_isNotBlankStringFrame();
        frame._0 = result;
        frame._1 = value;
        frame._syn0 = valueIsProvided;
        frame._3 = trimmed;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /** The URL followed by {@code ?k=v&k=v...} for the parameters, in their order. */
    public String buildUrlFromQueryParams(Strand strand, String url, boolean urlIsProvided, MapValue params,
            boolean paramsIsProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // first, index and the key snapshot are all saved in the frame, so a resumed loop
        // continues at the key it was on instead of starting over.
        String result = null;
        boolean first = false;
        String builtUrl = null;
        ArrayValue keys = null;
        long index = 0L;
        ObjectValue self = null;
        String part = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Connection_buildUrlFromQueryParamsFrame frame =
                    (Connection_buildUrlFromQueryParamsFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            url = frame._1;
            urlIsProvided = frame._syn0;
            params = frame._2;
            paramsIsProvided = frame._syn1;
            first = frame._3;
            builtUrl = frame._5;
            keys = frame._36;
            index = frame._44;
            part = frame._56;
            self = frame._60;
            state = frame.state;
        }
        OUTER:
        while (true) {
            switch (state) {
                case 0:
                    builtUrl = url;
                    first = true;
                    // The keys are copied to an array once, so the loop walks a fixed snapshot of
                    // the map taken at the start.
                    keys = new ArrayValue((String[]) params.keySet().toArray(new String[0]));
                    index = 0L;
                    self = this;
                    state = 1;
                    break;
                case 1:
                    // An empty map returns the URL unchanged, since no part is ever appended and
                    // first stays true.
                    if (index >= keys.size()) {
                        result = builtUrl;
                        return result;
                    }
                    // Each value goes to getQueryParamPart, whose dispatcher casts it to String,
                    // so every value in params must be text, as populateQueryParamsFromConfigs
                    // makes them.
                    part = (String) self.call(strand, "getQueryParamPart", new Object[]{keys.getString(index), true,
                            params.get(keys.getString(index)), true});
                    if (strand.yield) {
                        break OUTER;
                    }
                    // The first part gets ?, later ones &; first and index change only after a
                    // completed call, so a yield here repeats the same key on resume.
                    builtUrl = builtUrl + (first ? "?" : "&") + part;
                    first = false;
                    index++;
                    break;
                default:
                    break OUTER;
            }
        }
        Connection_buildUrlFromQueryParamsFrame frame = new Connection_buildUrlFromQueryParamsFrame();
        frame._0 = result;
        frame._1 = url;
        frame._syn0 = urlIsProvided;
        frame._2 = params;
        frame._syn1 = paramsIsProvided;
        frame._3 = first;
        frame._5 = builtUrl;
        frame._36 = keys;
        frame._44 = index;
        frame._56 = part;
        frame._60 = self;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * {@code key=value}, the value URL-encoded twice: the Artemis client decodes the URL's query,
     * then each value in it.
     */
    public String getQueryParamPart(Strand strand, String key, boolean keyIsProvided, String value,
            boolean valueIsProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The key is not encoded. Example: the value p@ss becomes p%40ss on the first pass and
        // p%2540ss on the second, because the % from the first pass is encoded in turn.
        return key + "=" + URLEncoder.encode(URLEncoder.encode(value, StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }

    /**
     * Dispatches by method name, unboxing the Boolean provided-flags from args; a name that
     * matches no case falls through to the exception after the switch.
     */
    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "__init":
                __init(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
                return null;
            case "createConnection":
                // A strand that comes back after being blocked on this extern clears the flag and
                // skips a second createConnection; there is no return value to hand back.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                createConnection(strand, (String) args[0], (Boolean) args[1], (MapValue) args[2], (Boolean) args[3]);
                return null;
            case "isClosed":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return isClosed(strand);
            case "close":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return close(strand);
            case "getPopulatedUrl":
                // The secureSocket argument is passed as a plain Object, because getPopulatedUrl
                // itself checks whether it is a SecureSocket.
                return getPopulatedUrl(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
            case "populateQueryParamsFromConfigs":
                return populateQueryParamsFromConfigs(strand, (MapValue) args[0], (Boolean) args[1]);
            case "setQueryParamsForKeyAndTrustStores":
                setQueryParamsForKeyAndTrustStores(strand, (MapValue) args[0], (Boolean) args[1], (MapValue) args[2],
                        (Boolean) args[3]);
                return null;
            case "checkAndSetPath":
                checkAndSetPath(strand, (String) args[0], (Boolean) args[1], (MapValue) args[2], (Boolean) args[3],
                        (String) args[4], (Boolean) args[5]);
                return null;
            case "setQueryCipherParams":
                setQueryCipherParams(strand, (MapValue) args[0], (Boolean) args[1], (MapValue) args[2],
                        (Boolean) args[3]);
                return null;
            case "isNotBlankString":
                return isNotBlankString(strand, (String) args[0], (Boolean) args[1]);
            case "buildUrlFromQueryParams":
                return buildUrlFromQueryParams(strand, (String) args[0], (Boolean) args[1], (MapValue) args[2],
                        (Boolean) args[3]);
            case "getQueryParamPart":
                return getQueryParamPart(strand, (String) args[0], (Boolean) args[1], (String) args[2],
                        (Boolean) args[3]);
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String fieldName) {
        // Connection has no fields, so every name throws.
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs first, but whatever it does, the method then throws, since
        // Connection has no field to store into.
        this.checkFieldUpdate(fieldName, value);
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
