/*
 * Java backing for a gRPC client endpoint object holding a url and a configuration record, both
 * read and written by name through get and set. __init fills these fields and then opens the
 * connection. It first stores a default ClientEndpointConfig, then replaces it with the given
 * configuration, or with a fresh default when the argument is nil. It then stores the url, picks a
 * pool configuration and calls init through call, which hands on to the native Init. The remaining
 * methods pass this client to native stub and execute functions. When the native yields the
 * strand, __init saves every local in a Client___initFrame with state 1, so a later call re-enters
 * at the init call.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.nativeimpl.clientendpoint.BlockingExecute;
import org.ballerinalang.net.grpc.nativeimpl.clientendpoint.Init;
import org.ballerinalang.net.grpc.nativeimpl.clientendpoint.InitStub;
import org.ballerinalang.net.grpc.nativeimpl.clientendpoint.NonBlockingExecute;
import org.ballerinalang.net.grpc.nativeimpl.clientendpoint.StreamingExecute;

/**
 * gRPC client endpoint object. __init runs as a resumable state machine on a Strand; the other
 * methods hand on to natives. Fields are read and written by name through get and set.
 */
public class Client extends AbstractObjectValue implements ObjectValue {

    /**
     * Replaced whole by __init; set accepts only a MapValue here.
     */
    MapValue config;
    /**
     * Stored by __init from its url argument and read back by name before it is passed to the
     * native init.
     */
    String url;

    /*
     * Stores the configuration (a new default one when none is given) and the url, then
     * initializes the connection with the configuration's pool, or the module's global pool when
     * it has none.
     *
     *  Extern Functions
     *      Init
     */
    public void __init(Strand strand, String url, boolean isUrlAvailable, Object config,
            boolean isConfigAvailable) {
        // The strand gets an empty ChannelDetails array: __init uses no worker channels.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Checked before any saved frame is popped, so cancellation throws with strand.frames and
        // resumeIndex unchanged.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // Every temporary is declared here with a neutral value, so the frame save at the end can
        // copy all of them whichever path was taken.
        Object configDefault1 = null;
        Object configDefault0 = null;
        MapValue defaultConfig = null;
        ObjectValue defaultTarget = null;
        String defaultField = null;
        MapValue configVal = null;
        Object configArgVal = null;
        Object configArgCopy = null;
        Object nilCheckLhs = null;
        Object nilCheckRhs = null;
        boolean isConfigNil = false;
        MapValue newConfig = null;
        boolean isConfigType = false;
        Object typeCheckVal = null;
        MapValue castConfig1 = null;
        MapValue castConfig0 = null;
        Object castSource = null;
        MapValue castConfig2 = null;
        MapValue configToSet = null;
        ObjectValue configSetTarget = null;
        String configSetField = null;
        String urlToSet = null;
        ObjectValue urlSetTarget = null;
        String urlSetField = null;
        ObjectValue initTarget = null;
        String urlArg = null;
        ObjectValue urlSource = null;
        String urlField = null;
        MapValue configArg = null;
        ObjectValue configSource = null;
        String configField = null;
        MapValue poolConfig = null;
        Object poolConfigVal = null;
        Object initCallResult = null;
        // 0 means a fresh run. A popped frame replaces it with the state saved when the call last
        // stopped.
        int state = 0;

        // Pops the frame this call pushed when it last yielded; the arguments are restored too.
        if (strand.resumeIndex > 0) {
            Client___initFrame frame = (Client___initFrame) strand.frames[--strand.resumeIndex];
            url = frame._1;
            isUrlAvailable = frame._syn0;
            config = frame._2;
            isConfigAvailable = frame._syn1;
            configDefault1 = frame._3;
            configDefault0 = frame._4;
            defaultConfig = frame._5;
            defaultTarget = frame._6;
            defaultField = frame._7;
            configVal = frame._8;
            configArgVal = frame._9;
            configArgCopy = frame._10;
            nilCheckLhs = frame._11;
            nilCheckRhs = frame._12;
            isConfigNil = frame._13;
            newConfig = frame._14;
            isConfigType = frame._15;
            typeCheckVal = frame._16;
            castConfig1 = frame._17;
            castConfig0 = frame._18;
            castSource = frame._19;
            castConfig2 = frame._20;
            configToSet = frame._21;
            configSetTarget = frame._22;
            configSetField = frame._23;
            urlToSet = frame._24;
            urlSetTarget = frame._25;
            urlSetField = frame._26;
            initTarget = frame._27;
            urlArg = frame._28;
            urlSource = frame._29;
            urlField = frame._30;
            configArg = frame._31;
            configSource = frame._32;
            configField = frame._33;
            poolConfig = frame._34;
            poolConfigVal = frame._35;
            initCallResult = frame._36;
            state = frame.state;
        }

        // an omitted optional argument defaults to nil
        if (!isConfigAvailable) {
            // The chain ends with config set to null, so an omitted configuration takes the nil
            // branch in state 0 and gets a fresh default ClientEndpointConfig.
            configDefault0 = null;
            configDefault1 = configDefault0;
            config = configDefault1;
        }

        // break callInit goes on to the native init call, break suspend goes to the frame save at
        // the end, and return leaves with nothing saved.
        suspend: {
            callInit: {
                // Resume map: 1 re-issues init, 2-3 return, any other state saves a frame.
                switch (state) {
                    // Runs the whole setup once, on a fresh call only.
                    case 0:
                        // The field default comes first, as in the object's field initializer.
                        defaultConfig = new ClientEndpointConfig(___init.$type$ClientEndpointConfig);
                        defaultTarget = this;
                        defaultField = "config";
                        // Stored through set, so checkFieldUpdate also applies to this default. It
                        // is overwritten further down in the same run.
                        defaultTarget.set(defaultField, defaultConfig);
                        configArgCopy = config;
                        configArgVal = configArgCopy;
                        nilCheckLhs = configArgVal;
                        nilCheckRhs = null;
                        // A nil config gets its own new default configuration.
                        isConfigNil = TypeChecker.isEqual(nilCheckLhs, nilCheckRhs);
                        if (isConfigNil) {
                            newConfig = new ClientEndpointConfig(___init.$type$ClientEndpointConfig);
                            configVal = newConfig;
                        } else {
                            typeCheckVal = configArgVal;
                            isConfigType = TypeChecker.checkIsType(typeCheckVal,
                                    ___init.$type$ClientEndpointConfig);
                            if (isConfigType) {
                                castSource = configArgVal;
                                castConfig0 = (MapValue) castSource;
                                castConfig1 = castConfig0;
                                castConfig2 = castConfig1;
                                configVal = castConfig2;
                            }
                        }
                        configToSet = configVal;
                        configSetTarget = this;
                        configSetField = "config";
                        // Overwrites the default stored above with configVal, which is either the
                        // caller's record or the fresh default from the nil branch.
                        configSetTarget.set(configSetField, configToSet);
                        urlToSet = url;
                        urlSetTarget = this;
                        urlSetField = "url";
                        // The url is stored as given; __init does not inspect it.
                        urlSetTarget.set(urlSetField, urlToSet);
                        initTarget = this;
                        urlSource = this;
                        urlField = "url";
                        // Both arguments are read back through get, so init receives the values
                        // exactly as set stored them.
                        urlArg = (String) urlSource.get(urlField);
                        configSource = this;
                        configField = "config";
                        configArg = (MapValue) configSource.get(configField);
                        // The configuration's own pool, or else the module's global one.
                        poolConfigVal = configArg.get("poolConfig");
                        // For example, a configuration whose poolConfig holds nil fails this
                        // check, so ___init._1_2 is used. A PoolConfiguration record is passed on
                        // unchanged.
                        if (TypeChecker.checkIsType(poolConfigVal, ___init.$type$PoolConfiguration)) {
                            poolConfig = (MapValue) poolConfigVal;
                        } else {
                            poolConfig = ___init._1_2;
                        }
                    // Case 0 has no break, so a fresh run falls into case 1 and reaches the init
                    // call. A resume at state 1 arrives here directly, with urlArg, configArg,
                    // poolConfig and initTarget restored from the frame.
                    case 1:
                        break callInit;
                    // States 2 and 3 end the call without doing anything.
                    case 2:
                    case 3:
                        return;
                    // Any other state saves a frame and leaves.
                    default:
                        break suspend;
                }
            }
            // Saved before the call, so a resumed strand re-enters at the call and gets the
            // native's result from call() instead of initializing again.
            state = 1;
            // The call goes through call by name, and each argument is followed by true as its
            // availability flag. On resume, call sees blockedOnExtern, clears it and returns null
            // instead of running init again.
            initCallResult = initTarget.call(strand, "init",
                    new Object[]{urlArg, true, configArg, true, poolConfig, true});
            // A set yield flag means the native suspended the strand. The locals are then saved
            // with state 1 so the strand can come back to this call.
            if (strand.yield) {
                break suspend;
            }
            // Without a yield, initialization has finished and no frame is saved.
            return;
        }

        // Copies the arguments and every temporary into a new frame and pushes it at resumeIndex,
        // which is then incremented. The pop at the top of __init restores them when the strand
        // resumes.
        Client___initFrame frame = new Client___initFrame();
        frame._1 = url;
        frame._syn0 = isUrlAvailable;
        frame._2 = config;
        frame._syn1 = isConfigAvailable;
        frame._3 = configDefault1;
        frame._4 = configDefault0;
        frame._5 = defaultConfig;
        frame._6 = defaultTarget;
        frame._7 = defaultField;
        frame._8 = configVal;
        frame._9 = configArgVal;
        frame._10 = configArgCopy;
        frame._11 = nilCheckLhs;
        frame._12 = nilCheckRhs;
        frame._13 = isConfigNil;
        frame._14 = newConfig;
        frame._15 = isConfigType;
        frame._16 = typeCheckVal;
        frame._17 = castConfig1;
        frame._18 = castConfig0;
        frame._19 = castSource;
        frame._20 = castConfig2;
        frame._21 = configToSet;
        frame._22 = configSetTarget;
        frame._23 = configSetField;
        frame._24 = urlToSet;
        frame._25 = urlSetTarget;
        frame._26 = urlSetField;
        frame._27 = initTarget;
        frame._28 = urlArg;
        frame._29 = urlSource;
        frame._30 = urlField;
        frame._31 = configArg;
        frame._32 = configSource;
        frame._33 = configField;
        frame._34 = poolConfig;
        frame._35 = poolConfigVal;
        frame._36 = initCallResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Each of these hands on to its native with this client as the receiver; the flags are not
     * passed on.
     */
    public void init(Strand strand, String url, boolean isUrlAvailable, MapValue config,
            boolean isConfigAvailable, MapValue poolConfig, boolean isPoolConfigAvailable) {
        // When called from __init, config and poolConfig are the records that __init resolved, and
        // url is the stored field.
        Init.init(strand, this, url, config, poolConfig);
    }

    public Object initStub(Strand strand, String stubType, boolean isStubTypeAvailable, String descriptorKey,
            boolean isDescriptorKeyAvailable, MapValue descriptorMap, boolean isDescriptorMapAvailable) {
        return InitStub.initStub(strand, this, stubType, descriptorKey, descriptorMap);
    }

    public Object blockingExecute(Strand strand, String methodID, boolean isMethodIDAvailable, Object payload,
            boolean isPayloadAvailable, Object headers, boolean isHeadersAvailable) {
        return BlockingExecute.blockingExecute(strand, this, methodID, payload, headers);
    }

    public Object nonBlockingExecute(Strand strand, String methodID, boolean isMethodIDAvailable, Object payload,
            boolean isPayloadAvailable, ObjectValue listenerService, boolean isServiceAvailable, Object headers,
            boolean isHeadersAvailable) {
        return NonBlockingExecute.nonBlockingExecute(strand, this, methodID, payload, listenerService, headers);
    }

    public Object streamingExecute(Strand strand, String methodID, boolean isMethodIDAvailable,
            ObjectValue listenerService, boolean isServiceAvailable, Object headers, boolean isHeadersAvailable) {
        return StreamingExecute.streamingExecute(strand, this, methodID, listenerService, headers);
    }

    /**
     * For the natives, a set blockedOnExtern means the strand is resuming after that work: the
     * flag is cleared and the stored result returned. Unknown names throw BLangRuntimeException.
     */
    @Override
    public Object call(Strand strand, String methodName, Object[] args) {
        // Arguments are cast by position, with each value followed by its availability flag.
        // __init takes args[0] to args[3] as url, its flag, config and its flag.
        switch (methodName) {
            case "__init":
                __init(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
                return null;
            case "init":
                // init returns nothing, so on resume only the flag is cleared and null is
                // returned, without reading strand.returnValue.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                init(strand, (String) args[0], (Boolean) args[1], (MapValue) args[2], (Boolean) args[3],
                        (MapValue) args[4], (Boolean) args[5]);
                return null;
            case "initStub":
                // The other natives return the result that the strand stored while it was blocked.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return initStub(strand, (String) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3],
                        (MapValue) args[4], (Boolean) args[5]);
            case "blockingExecute":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return blockingExecute(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3],
                        args[4], (Boolean) args[5]);
            case "nonBlockingExecute":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return nonBlockingExecute(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3],
                        (ObjectValue) args[4], (Boolean) args[5], args[6], (Boolean) args[7]);
            case "streamingExecute":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return streamingExecute(strand, (String) args[0], (Boolean) args[1], (ObjectValue) args[2],
                        (Boolean) args[3], args[4], (Boolean) args[5]);
            default:
                // Unknown names throw instead of returning null.
                throw new BLangRuntimeException("No such field or method: " + methodName);
        }
    }

    @Override
    public Object get(String fieldName) {
        // Only the two fields can be read by name; any other name throws.
        switch (fieldName) {
            case "config":
                return config;
            case "url":
                return url;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs before the switch, so its checks apply before any cast or store.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "config":
                this.config = (MapValue) value;
                break;
            case "url":
                // A value that is not a String fails this cast with a ClassCastException.
                this.url = (String) value;
                break;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    /**
     * config and url stay null until __init or set runs.
     */
    public Client(BObjectType type) {
        super(type);
    }
}
