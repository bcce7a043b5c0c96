/*
 * Backs a UDP client object whose four fields (local address, local port, interface, id) are read
 * and written by name through get and set, and whose operations are reached by name through call.
 * The initEndpoint, sendTo, receiveFrom and close methods each hand this object to a native helper
 * and return that helper's result. __init zeroes localPort and id, clears interface, settles on a
 * config, and reaches initEndpoint through call so that the call may suspend the strand. When it
 * suspends, __init saves its locals into a UdpClient___initFrame and restores them when the strand
 * resumes.
 */
package ballerina.socket;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.socket.endpoint.udp.client.Close;
import org.ballerinalang.stdlib.socket.endpoint.udp.client.InitEndpoint;
import org.ballerinalang.stdlib.socket.endpoint.udp.client.ReceiveFrom;
import org.ballerinalang.stdlib.socket.endpoint.udp.client.SendTo;

/**
 * UDP client implementation.
 */
public class UdpClient extends AbstractObjectValue implements ObjectValue {
    /**
     * Set by __init only when the address argument passes the Address type check; otherwise it
     * keeps its prior value.
     */
    MapValue localAddress;
    /**
     * Reset to 0 by __init before the endpoint is set up; set converts incoming values with
     * TypeChecker.anyToInt.
     */
    long localPort;
    /**
     * Cleared to null by __init; set stores the value as given, with no conversion.
     */
    Object interface_;
    /**
     * Reset to 0 by __init; like localPort, it is converted with TypeChecker.anyToInt on every
     * set.
     */
    long id;

    /**
     * The addressGiven and configGiven flags are not read here; __init resolves its own defaults
     * and passes true for both.
     */
    public Object initEndpoint(Strand strand, Object address, boolean addressGiven, MapValue config, boolean configGiven) {
        return InitEndpoint.initEndpoint(strand, this, address, config);
    }

    public Object sendTo(Strand strand, ArrayValue content, boolean contentGiven, MapValue address, boolean addressGiven) {
        return SendTo.sendTo(strand, this, content, address);
    }

    /**
     * When the caller supplied no timeout, ReceiveFrom receives the fixed value -100 instead of
     * whatever the timeout parameter holds.
     */
    public Object receiveFrom(Strand strand, long timeout, boolean hasTimeout) {
        if (!hasTimeout) {
            timeout = -100;
        }
        return ReceiveFrom.receiveFrom(strand, this, timeout);
    }

    public Object close(Strand strand) {
        return Close.close(strand, this);
    }

    /**
     * Arguments come in value and given-flag pairs; a missing address or config is treated as null
     * before the state machine runs.
     */
    public void __init(Strand strand, Object address, boolean addressGiven, Object configParam, boolean configGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand fails here at entry, whether this is a first run or a resume.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object addressCopy = null;
        Object addressCopy1 = null;
        Object configCopy = null;
        Object configCopy1 = null;
        long portValue = 0;
        ObjectValue self = null;
        String key = null;
        Object iface = null;
        Object ifaceDefault = null;
        ObjectValue self1 = null;
        String key1 = null;
        long idValue = 0;
        ObjectValue self2 = null;
        String key2 = null;
        MapValue configRef = null;
        MapValue config = null;
        Object configObj = null;
        Object configObj1 = null;
        Object configObj2 = null;
        Object nullValue = null;
        boolean configIsNull = false;
        MapValue newConfig = null;
        boolean configIsType = false;
        Object configObj3 = null;
        MapValue mapConfig = null;
        MapValue mapConfig1 = null;
        Object configObj4 = null;
        MapValue mapConfig2 = null;
        MapValue configRef1 = null;
        Object initValue = null;
        ObjectValue selfRef = null;
        Object addressArg = null;
        MapValue configArg = null;
        Object initReturn = null;
        boolean isError = false;
        Object unusedObj = null;
        ErrorValue error = null;
        Object unusedObj1 = null;
        boolean isAddress = false;
        Object unusedObj2 = null;
        MapValue unusedMap = null;
        Object unusedObj3 = null;
        ObjectValue unusedSelf = null;
        String unusedString = null;
        Object unusedObj4 = null;
        int state = 0;
        // A positive resumeIndex means the strand is resuming. When a nested call yields, the
        // callee saves its frame before this method saves its own, so on resume this method pops
        // first with --resumeIndex and the callee later finds its frame beneath.
        if (strand.resumeIndex > 0) {
            UdpClient___initFrame frame = (UdpClient___initFrame) strand.frames[--strand.resumeIndex];
            address = frame._1;
            addressGiven = frame._syn0;
            configParam = frame._4;
            configGiven = frame._syn1;
            addressCopy = frame._2;
            addressCopy1 = frame._3;
            configCopy = frame._5;
            configCopy1 = frame._6;
            portValue = frame._7;
            self = frame._8;
            key = frame._9;
            iface = frame._10;
            ifaceDefault = frame._11;
            self1 = frame._12;
            key1 = frame._13;
            idValue = frame._14;
            self2 = frame._15;
            key2 = frame._16;
            configRef = frame._17;
            config = frame._18;
            configObj = frame._19;
            configObj1 = frame._20;
            configObj2 = frame._21;
            nullValue = frame._22;
            configIsNull = frame._23;
            newConfig = frame._24;
            configIsType = frame._25;
            configObj3 = frame._26;
            mapConfig = frame._27;
            mapConfig1 = frame._28;
            configObj4 = frame._29;
            mapConfig2 = frame._30;
            configRef1 = frame._31;
            initValue = frame._32;
            selfRef = frame._33;
            addressArg = frame._34;
            configArg = frame._35;
            initReturn = frame._36;
            isError = frame._37;
            unusedObj = frame._38;
            error = frame._39;
            unusedObj1 = frame._40;
            isAddress = frame._41;
            unusedObj2 = frame._42;
            unusedMap = frame._43;
            unusedObj3 = frame._44;
            unusedSelf = frame._45;
            unusedString = frame._46;
            unusedObj4 = frame._47;
            state = frame.state;
        }
        Object unusedObj5 = null;
        // Absent arguments become null; for config this null is what later selects a fresh default
        // UdpClientConfig.
        if (!addressGiven) {
            addressCopy1 = null;
            addressCopy = addressCopy1;
            address = addressCopy;
        }
        if (!configGiven) {
            configCopy1 = null;
            configCopy = configCopy1;
            configParam = configCopy;
        }
        // Resumable state machine: when the endpoint call yields, the locals are saved to a frame
        save:
        {
            finish:
            {
                addressCheck:
                {
                    errorCheck:
                    {
                        initCall:
                        {
                            // State 0 is a fresh run, and 11 is the value stored before
                            // initEndpoint, so cases 10 and 11 skip straight to that call. The
                            // other listed values jump to later checkpoints, and any unlisted
                            // value goes to the save path.
                            switch (state) {
                                case 0:
                                    // The field resets go through set, so they pass
                                    // checkFieldUpdate and the anyToInt conversion like any other
                                    // write.
                                    portValue = 0;
                                    self = this;
                                    key = "localPort";
                                    self.set(key, portValue);
                                    ifaceDefault = null;
                                    iface = ifaceDefault;
                                    self1 = this;
                                    key1 = "interface";
                                    self1.set(key1, iface);
                                    idValue = 0;
                                    self2 = this;
                                    key2 = "id";
                                    self2.set(key2, idValue);
                                    configObj1 = configParam;
                                    configObj = configObj1;
                                    configObj2 = configObj;
                                    nullValue = null;
                                    // Null is detected with TypeChecker.isEqual; case 0 falls into
                                    // case 1, so a resumed state 1 repeats the config choice.
                                    configIsNull = TypeChecker.isEqual(configObj2, nullValue);
                                case 1:
                                    // With no config, a new UdpClientConfig is built, its own init
                                    // stores readTimeout 300000, and the switch exits to the
                                    // initEndpoint call.
                                    if (configIsNull) {
                                        newConfig = new UdpClientConfig(___init.$type$UdpClientConfig);
                                        config = newConfig;
                                        break;
                                    }
                                    configObj3 = configObj;
                                    // A non-null config is used only if it is a UdpClientConfig;
                                    // when this check fails, the switch exits without assigning
                                    // config.
                                    configIsType = TypeChecker.checkIsType(configObj3, ___init.$type$UdpClientConfig);
                                case 4:
                                case 5:
                                    if (!configIsType) {
                                        break;
                                    }
                                    configObj4 = configObj;
                                    // The passing type check above is what makes this cast to
                                    // MapValue hold.
                                    mapConfig1 = (MapValue) configObj4;
                                    mapConfig = mapConfig1;
                                    mapConfig2 = mapConfig;
                                    config = mapConfig2;
                                case 6:
                                case 7:
                                    break;
                                case 2:
                                case 3:
                                case 8:
                                case 9:
                                    break;
                                case 10:
                                case 11:
                                    break initCall;
                                case 12:
                                case 13:
                                    break errorCheck;
                                case 14:
                                case 15:
                                    throw error;
                                case 16:
                                case 17:
                                    break addressCheck;
                                case 18:
                                case 19:
                                case 20:
                                    break finish;
                                case 21:
                                case 22:
                                case 23:
                                    return;
                                default:
                                    break save;
                            }
                            // The arguments are captured into locals so that they are saved with
                            // the frame if the call yields.
                            configRef1 = config;
                            configRef = configRef1;
                            selfRef = this;
                            addressArg = address;
                            configArg = configRef;
                        }
                        // State is set before the call so that a frame saved on yield records 11.
                        // On resume, call sees strand.blockedOnExtern, clears it and returns
                        // strand.returnValue instead of running initEndpoint again.
                        state = 11;
                        initReturn = selfRef.call(strand, "initEndpoint", new Object[]{addressArg, true, configArg, true});
                        // If the endpoint call suspended the strand, the locals are saved below
                        // and __init returns without finishing.
                        if (strand.yield) {
                            break save;
                        }
                        initValue = initReturn;
                        isError = TypeChecker.checkIsType(initValue, BTypes.typeError);
                    }
                    // An error value from initEndpoint is rethrown, so a failed setup never
                    // reaches the localAddress step.
                    if (isError) {
                        error = (ErrorValue) initValue;
                        throw error;
                    }
                    // localAddress is stored only when address matches the Address type; otherwise
                    // the field is left as it was.
                    isAddress = TypeChecker.checkIsType(address, ___init.$type$Address);
                }
                if (isAddress) {
                    ((ObjectValue) this).set("localAddress", (MapValue) address);
                }
            }
            return;
        }
        // Save path: every local, both given flags and the state go into a new frame pushed at
        // resumeIndex, which the restore block above pops on the next run.
        UdpClient___initFrame frame = new UdpClient___initFrame();
        frame._1 = address;
        frame._syn0 = addressGiven;
        frame._4 = configParam;
        frame._syn1 = configGiven;
        frame._2 = addressCopy;
        frame._3 = addressCopy1;
        frame._5 = configCopy;
        frame._6 = configCopy1;
        frame._7 = portValue;
        frame._8 = self;
        frame._9 = key;
        frame._10 = iface;
        frame._11 = ifaceDefault;
        frame._12 = self1;
        frame._13 = key1;
        frame._14 = idValue;
        frame._15 = self2;
        frame._16 = key2;
        frame._17 = configRef;
        frame._18 = config;
        frame._19 = configObj;
        frame._20 = configObj1;
        frame._21 = configObj2;
        frame._22 = nullValue;
        frame._23 = configIsNull;
        frame._24 = newConfig;
        frame._25 = configIsType;
        frame._26 = configObj3;
        frame._27 = mapConfig;
        frame._28 = mapConfig1;
        frame._29 = configObj4;
        frame._30 = mapConfig2;
        frame._31 = configRef1;
        frame._32 = initValue;
        frame._33 = selfRef;
        frame._34 = addressArg;
        frame._35 = configArg;
        frame._36 = initReturn;
        frame._37 = isError;
        frame._38 = unusedObj;
        frame._39 = error;
        frame._40 = unusedObj1;
        frame._41 = isAddress;
        frame._42 = unusedObj2;
        frame._43 = unusedMap;
        frame._44 = unusedObj3;
        frame._45 = unusedSelf;
        frame._46 = unusedString;
        frame._47 = unusedObj4;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * The fields keep Java defaults (null and 0) until __init runs.
     */
    public UdpClient(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "receiveFrom":
                // For every method except __init, a set blockedOnExtern flag means a native call
                // already finished while the strand was suspended: the flag is cleared and the
                // stored returnValue is handed back without calling again.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return receiveFrom(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1]);
            case "__init":
                __init(strand, args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
                return null;
            case "sendTo":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return sendTo(strand, (ArrayValue) args[0], (Boolean) args[1], (MapValue) args[2], (Boolean) args[3]);
            case "initEndpoint":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return initEndpoint(strand, args[0], (Boolean) args[1], (MapValue) args[2], (Boolean) args[3]);
            case "close":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return close(strand);
        }
        // Unknown names fail with BLangRuntimeException rather than returning a value.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * localPort and id are returned as boxed Long values.
     */
    public Object get(String name) {
        switch (name) {
            case "localPort":
                return localPort;
            case "id":
                return id;
            case "interface":
                return interface_;
            case "localAddress":
                return localAddress;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object interface_) {
        // Each write first goes through checkFieldUpdate. Integer fields are then converted with
        // TypeChecker.anyToInt, while localAddress is cast to MapValue, so a value that is not a
        // map fails with ClassCastException.
        checkFieldUpdate(name, interface_);
        switch (name) {
            case "localPort":
                this.localPort = TypeChecker.anyToInt(interface_);
                return;
            case "id":
                this.id = TypeChecker.anyToInt(interface_);
                return;
            case "interface":
                this.interface_ = interface_;
                return;
            case "localAddress":
                this.localAddress = (MapValue) interface_;
                return;
        }
        // Any other name fails here, after checkFieldUpdate has already run.
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
