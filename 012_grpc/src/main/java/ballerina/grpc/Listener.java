/*
 * Backs a gRPC service listener as a Ballerina runtime object that holds a port and a
 * configuration map, and `call` routes each lifecycle request to a method by name. `__init` stores
 * defaults, chooses the configuration from the options argument, writes config and port through
 * `set`, then runs `initEndpoint` and throws any error it returns. `__start`, `__stop` and
 * `__attach` forward through `call` to `start`, `stop` and `register`, which hand the listener to
 * the native Start, Stop and Register helpers. When the strand yields, `__init`, `__start`,
 * `__stop` and `__attach` each push their locals and step number as a frame on `strand.frames`,
 * and on the next entry they pop that frame and continue from the saved step.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.nativeimpl.serviceendpoint.InitEndpoint;
import org.ballerinalang.net.grpc.nativeimpl.serviceendpoint.Register;
import org.ballerinalang.net.grpc.nativeimpl.serviceendpoint.Start;
import org.ballerinalang.net.grpc.nativeimpl.serviceendpoint.Stop;

public class Listener extends AbstractObjectValue implements ObjectValue {

    /**
     * Listening port. `set` writes it after converting with TypeChecker.anyToInt, and `get`
     * returns it boxed.
     */
    long port;
    /**
     * Endpoint configuration map. `__init` first fills it with a default
     * ServiceEndpointConfiguration and then replaces it with the configuration chosen from the
     * options.
     */
    MapValue config;

    /*
     * Initializes the listener fields and the endpoint.
     *
     *  Extern Functions
     *      InitEndpoint
     */
    public void __init(Strand strand, long port, boolean isDefaultListener, Object options,
            boolean isListenerAvailable) {
        // Clears the channel details for this call, and stops at once with a cancelled-future
        // error if the strand was cancelled, before any field is touched.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // Every local is declared up front so that its value can be copied into a
        // Listener___initFrame when the call suspends and copied back when it resumes.
        Object optionsDefault1 = null;
        Object optionsDefault0 = null;
        long initialPort = 0L;
        ObjectValue portTarget = null;
        String portField = null;
        MapValue defaultConfig = null;
        ObjectValue configTarget = null;
        String configField = null;
        MapValue configVal = null;
        Object optionsVal = null;
        Object optionsCopy = null;
        Object nilCheckLhs = null;
        Object nilCheckRhs = null;
        boolean isOptionsNil = false;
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
        long portToSet = 0L;
        ObjectValue portSetTarget = null;
        String portSetField = null;
        Object initResult = null;
        ObjectValue initTarget = null;
        Object initCallResult = null;
        boolean isError = false;
        Object spareVar0 = null;
        ErrorValue e = null;
        Object spareVar1 = null;
        Object spareVar2 = null;
        int state = 0;

        // A positive resumeIndex means this call yielded earlier. The top frame is popped with a
        // pre-decrement, and all arguments, locals and the step number are restored, so the switch
        // below continues where it stopped.
        if (strand.resumeIndex > 0) {
            Listener___initFrame frame = (Listener___initFrame) strand.frames[--strand.resumeIndex];
            port = frame._1;
            isDefaultListener = frame._syn0;
            options = frame._2;
            isListenerAvailable = frame._syn1;
            optionsDefault1 = frame._3;
            optionsDefault0 = frame._4;
            initialPort = frame._5;
            portTarget = frame._6;
            portField = frame._7;
            defaultConfig = frame._8;
            configTarget = frame._9;
            configField = frame._10;
            configVal = frame._11;
            optionsVal = frame._12;
            optionsCopy = frame._13;
            nilCheckLhs = frame._14;
            nilCheckRhs = frame._15;
            isOptionsNil = frame._16;
            newConfig = frame._17;
            isConfigType = frame._18;
            typeCheckVal = frame._19;
            castConfig1 = frame._20;
            castConfig0 = frame._21;
            castSource = frame._22;
            castConfig2 = frame._23;
            configToSet = frame._24;
            configSetTarget = frame._25;
            configSetField = frame._26;
            portToSet = frame._27;
            portSetTarget = frame._28;
            portSetField = frame._29;
            initResult = frame._30;
            initTarget = frame._31;
            initCallResult = frame._32;
            isError = frame._33;
            spareVar0 = frame._34;
            e = frame._35;
            spareVar1 = frame._36;
            spareVar2 = frame._37;
            state = frame.state;
        }

        // an omitted optional argument defaults to nil
        if (!isListenerAvailable) {
            optionsDefault0 = null;
            optionsDefault1 = optionsDefault0;
            options = optionsDefault1;
        }

        // a resumed state jumps straight to its step
        suspend: {
            done: {
                checkResult: {
                    callInitEndpoint: {
                        // Steps 0, 1 and 4/5 fall through one into the next. A fresh call starts
                        // at 0, which writes the defaults, decides whether options is nil, and
                        // reaches the type check only when options is not nil.
                        switch (state) {
                            case 0:
                                // Port is zeroed here and written again with the argument value
                                // once the configuration is settled.
                                initialPort = 0L;
                                portTarget = this;
                                portField = "port";
                                portTarget.set(portField, initialPort);
                                // A default configuration is installed before the options are
                                // examined, so config holds a map while that choice is made.
                                defaultConfig = new ServiceEndpointConfiguration(
                                        ___init.$type$ServiceEndpointConfiguration);
                                configTarget = this;
                                configField = "config";
                                configTarget.set(configField, defaultConfig);
                                optionsCopy = options;
                                optionsVal = optionsCopy;
                                nilCheckLhs = optionsVal;
                                nilCheckRhs = null;
                                // TypeChecker.isEqual against null tells whether options is nil.
                                // For example, an omitted options argument gives true, and step 1
                                // then builds a fresh ServiceEndpointConfiguration as configVal.
                                isOptionsNil = TypeChecker.isEqual(nilCheckLhs, nilCheckRhs);
                            case 1:
                                if (isOptionsNil) {
                                    newConfig = new ServiceEndpointConfiguration(
                                            ___init.$type$ServiceEndpointConfiguration);
                                    configVal = newConfig;
                                    break;
                                }
                                typeCheckVal = optionsVal;
                                // A value of the ServiceEndpointConfiguration type is cast to
                                // MapValue and becomes configVal. The chain of cast variables
                                // copies the same reference.
                                isConfigType = TypeChecker.checkIsType(typeCheckVal,
                                        ___init.$type$ServiceEndpointConfiguration);
                            case 4:
                            case 5:
                                // When the type check fails, the switch is left without assigning
                                // configVal here.
                                if (!isConfigType) {
                                    break;
                                }
                                castSource = optionsVal;
                                castConfig0 = (MapValue) castSource;
                                castConfig1 = castConfig0;
                                castConfig2 = castConfig1;
                                configVal = castConfig2;
                            // Steps 2, 3 and 6 to 9 go straight to storing configVal and the port
                            // argument.
                            case 6:
                            case 7:
                            case 2:
                            case 3:
                            case 8:
                            case 9:
                                break;
                            // Resuming at 10 or 11 skips setup and repeats the initEndpoint call.
                            // If blockedOnExtern is set, `call` clears it and returns
                            // strand.returnValue instead of invoking InitEndpoint again.
                            case 10:
                            case 11:
                                break callInitEndpoint;
                            // Steps 12 and 13 go to the error check, 14 and 15 rethrow the saved
                            // error, 16 to 19 finish, and any other number saves the frame.
                            case 12:
                            case 13:
                                break checkResult;
                            case 14:
                            case 15:
                                throw e;
                            case 16:
                                break done;
                            case 17:
                            case 18:
                            case 19:
                                return;
                            default:
                                break suspend;
                        }
                        // Config and port are written before initEndpoint runs, so that
                        // InitEndpoint, which is given this listener, sees the final values.
                        configToSet = configVal;
                        configSetTarget = this;
                        configSetField = "config";
                        configSetTarget.set(configSetField, configToSet);
                        portToSet = port;
                        portSetTarget = this;
                        portSetField = "port";
                        portSetTarget.set(portSetField, portToSet);
                        initTarget = this;
                    }
                    // State 11 is recorded before the call so that, if the call yields, the saved
                    // frame resumes at this call site.
                    state = 11;
                    /*
                     * Initialize endpoint.
                     */
                    initCallResult = initTarget.call(strand, "initEndpoint", new Object[0]);
                    // On a yield the result is not yet available, so control leaves for the
                    // frame-saving code below and the method returns to be re-entered later.
                    if (strand.yield) {
                        break suspend;
                    }
                    initResult = initCallResult;
                    // An error-typed result is cast to ErrorValue and thrown. Any other result,
                    // such as nil, ends __init normally.
                    isError = TypeChecker.checkIsType(initResult, BTypes.typeError);
                }
                if (isError) {
                    e = (ErrorValue) initResult;
                    throw e;
                }
            }
            return;
        }

        // This code is reached only through `break suspend`. Every local and the step number are
        // stored at resumeIndex, which is then incremented, mirroring the pop at entry.
        Listener___initFrame frame = new Listener___initFrame();
        frame._1 = port;
        frame._syn0 = isDefaultListener;
        frame._2 = options;
        frame._syn1 = isListenerAvailable;
        frame._3 = optionsDefault1;
        frame._4 = optionsDefault0;
        frame._5 = initialPort;
        frame._6 = portTarget;
        frame._7 = portField;
        frame._8 = defaultConfig;
        frame._9 = configTarget;
        frame._10 = configField;
        frame._11 = configVal;
        frame._12 = optionsVal;
        frame._13 = optionsCopy;
        frame._14 = nilCheckLhs;
        frame._15 = nilCheckRhs;
        frame._16 = isOptionsNil;
        frame._17 = newConfig;
        frame._18 = isConfigType;
        frame._19 = typeCheckVal;
        frame._20 = castConfig1;
        frame._21 = castConfig0;
        frame._22 = castSource;
        frame._23 = castConfig2;
        frame._24 = configToSet;
        frame._25 = configSetTarget;
        frame._26 = configSetField;
        frame._27 = portToSet;
        frame._28 = portSetTarget;
        frame._29 = portSetField;
        frame._30 = initResult;
        frame._31 = initTarget;
        frame._32 = initCallResult;
        frame._33 = isError;
        frame._34 = spareVar0;
        frame._35 = e;
        frame._36 = spareVar1;
        frame._37 = spareVar2;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Forwards to `start` through `call` and returns nil. If the strand yields, step 1 and the
     * receiver are saved in a Listener___startFrame. The next entry repeats the call, and `call`
     * then answers from the blockedOnExtern flag instead of starting again.
     */
    public Object __start(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        ObjectValue recipient_4 = null;
        Object spareVar8 = null;
        int state = 0;

        if (strand.resumeIndex > 0) {
            Listener___startFrame frame = (Listener___startFrame) strand.frames[--strand.resumeIndex];
            recipient_4 = frame._1;
            spareVar8 = frame._2;
            state = frame.state;
        }

        Object tmpRetVal5 = null;
        switch (state) {
            case 0:
                recipient_4 = this;
                spareVar8 = null;
            case 1:
                state = 1;
                recipient_4.call(strand, "start", new Object[0]);
                if (strand.yield) {
                    break;
                }
                tmpRetVal5 = spareVar8;
            case 2:
            case 3:
            case 4:
            case 5:
                // Steps 2 to 5 only return the value, and any unknown step falls to default and
                // pushes a frame.
                return tmpRetVal5;
            default:
                break;
        }

        Listener___startFrame frame = new Listener___startFrame();
        frame._1 = recipient_4;
        frame._2 = spareVar8;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return tmpRetVal5;
    }

    /**
     * Mirrors __start, forwarding to `stop` and saving a Listener___stopFrame when the strand
     * yields.
     */
    public Object __stop(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        ObjectValue recipient_6 = null;
        Object spareVar12 = null;
        int state = 0;

        if (strand.resumeIndex > 0) {
            Listener___stopFrame frame = (Listener___stopFrame) strand.frames[--strand.resumeIndex];
            recipient_6 = frame._1;
            spareVar12 = frame._2;
            state = frame.state;
        }

        Object tmpRetVal7 = null;
        switch (state) {
            case 0:
                recipient_6 = this;
                spareVar12 = null;
            case 1:
                state = 1;
                recipient_6.call(strand, "stop", new Object[0]);
                if (strand.yield) {
                    break;
                }
                tmpRetVal7 = spareVar12;
            case 2:
            case 3:
            case 4:
            case 5:
                return tmpRetVal7;
            default:
                break;
        }

        Listener___stopFrame frame = new Listener___stopFrame();
        frame._1 = recipient_6;
        frame._2 = spareVar12;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return tmpRetVal7;
    }

    /**
     * Passes this listener to the native Start helper. `call` reaches it only when blockedOnExtern
     * is clear.
     */
    public void start(Strand strand) {
        Start.start(strand, this);
    }

    /**
     * Passes this listener to the native Stop helper, under the same blockedOnExtern guard in
     * `call` as start.
     */
    public void stop(Strand strand) {
        Stop.stop(strand, this);
    }

    /**
     * Passes this listener, the service and liveService to the native Register helper and returns
     * its result as given.
     */
    public Object register(Strand strand, ObjectValue service, boolean isLiveSvcAvaliable,
                           Object liveService, boolean isSvcDetailsAvailable) {
        return Register.register(strand, this, service, liveService);
    }

    /**
     * Returns whatever InitEndpoint produces. __init treats an error-typed result as failure and
     * throws it.
     */
    public Object initEndpoint(Strand strand) {
        return InitEndpoint.initEndpoint(strand, this);
    }

    /**
     * Forwards the service and liveService to `register` with both flags set to true, and returns
     * register's result. On a yield, the arguments and locals go into a Listener___attachFrame,
     * and resuming at step 1 reissues the call. `call` answers that reissued call with
     * strand.returnValue when blockedOnExtern is set.
     */
    public Object __attach(Strand strand, ObjectValue service, boolean isLiveSvcAvaliable, Object liveService, boolean
            isSvcDetailsAvailable) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object liveSvcDefault1 = null;
        Object liveSvcDefault0 = null;
        ObjectValue recipient_0 = null;
        ObjectValue serviceArg = null;
        Object liveSvc = null;
        Object tmpRetVal0 = null;
        int state = 0;

        if (strand.resumeIndex > 0) {
            Listener___attachFrame frame = (Listener___attachFrame) strand.frames[--strand.resumeIndex];
            service = frame._1;
            isLiveSvcAvaliable = frame._syn0;
            liveService = frame._2;
            isSvcDetailsAvailable = frame._syn1;
            liveSvcDefault1 = frame._3;
            liveSvcDefault0 = frame._4;
            recipient_0 = frame._5;
            serviceArg = frame._6;
            liveSvc = frame._7;
            tmpRetVal0 = frame._8;
            state = frame.state;
        }

        // result is not kept in the frame. On resume it is taken again from the repeated register
        // call.
        Object result = null;
        // an omitted optional argument defaults to nil
        if (!isSvcDetailsAvailable) {
            liveSvcDefault0 = null;
            liveSvcDefault1 = liveSvcDefault0;
            liveService = liveSvcDefault1;
        }

        switch (state) {
            case 0:
                recipient_0 = this;
                serviceArg = service;
                liveSvc = liveService;
            case 1:
                state = 1;
                tmpRetVal0 = recipient_0.call(strand, "register",
                        new Object[]{serviceArg, true, liveSvc, true});
                if (strand.yield) {
                    break;
                }
                result = tmpRetVal0;
            case 2:
            case 3:
            case 4:
            case 5:
                return result;
            default:
                break;
        }

        Listener___attachFrame frame = new Listener___attachFrame();
        frame._1 = service;
        frame._syn0 = isLiveSvcAvaliable;
        frame._2 = liveService;
        frame._syn1 = isSvcDetailsAvailable;
        frame._3 = liveSvcDefault1;
        frame._4 = liveSvcDefault0;
        frame._5 = recipient_0;
        frame._6 = serviceArg;
        frame._7 = liveSvc;
        frame._8 = tmpRetVal0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Dispatches by Ballerina method name. For start, stop, register and initEndpoint, a set
     * blockedOnExtern flag means the strand is resuming after a native call. In that case the flag
     * is cleared and strand.returnValue, or nil for start and stop, is returned instead of
     * invoking the helper again. Unknown names throw BLangRuntimeException.
     */
    @Override
    public Object call(Strand strand, String methodName, Object[] args) {
        switch (methodName) {
            case "__init":
                // Arguments arrive boxed: args[0] is converted with anyToInt, and args[1] and
                // args[3] are unboxed from Boolean.
                __init(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1], args[2], (Boolean) args[3]);
                return null;
            case "start":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                start(strand);
                return null;
            case "stop":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                stop(strand);
                return null;
            case "register":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return register(strand, (ObjectValue) args[0] , (Boolean) args[1], args[2], (Boolean) args[3]);
            case "__start":
                return __start(strand);
            case "__stop":
                return __stop(strand);
            case "__attach":
                return __attach(strand, (ObjectValue) args[0] , (Boolean) args[1], args[2], (Boolean) args[3]);
            case "initEndpoint":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return initEndpoint(strand);
            default:
                throw new BLangRuntimeException("No such field or method: " + methodName);
        }
    }

    /**
     * Reads the two declared fields by name. Any other name throws BLangRuntimeException.
     */
    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "port":
                return port;
            case "config":
                return config;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    /**
     * checkFieldUpdate is called before any assignment, including the writes that __init makes,
     * and unknown names throw after that call.
     */
    @Override
    public void set(String fieldName, Object value) {
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "port":
                this.port = TypeChecker.anyToInt(value);
                break;
            case "config":
                this.config = (MapValue) value;
                break;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    /**
     * Only records the object type. port and config keep their Java defaults, 0 and null, until
     * __init runs.
     */
    public Listener(BObjectType type) {
        super(type);
    }
}
