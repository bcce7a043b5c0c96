/*
 * Backs the Ballerina Message object on the JVM. __init sorts the outgoing data into a message
 * kind and payload, stores the kind and the configuration as fields, then creates the message by
 * calling createMessage through call(). The other public methods pass this object to static extern
 * helpers. The runtime reaches every method through call(), which dispatches by name, and reads or
 * writes fields by name through get and set. If createMessage suspends, __init pushes a
 * Message___initFrame onto the strand; on the next invocation it pops that frame and goes straight
 * back to the createMessage call, where call() hands back the extern's stored result instead of
 * running it twice.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.message.Acknowledge;
import org.ballerinalang.messaging.artemis.externimpl.message.CreateMessage;
import org.ballerinalang.messaging.artemis.externimpl.message.GetBodySize;
import org.ballerinalang.messaging.artemis.externimpl.message.GetPayload;
import org.ballerinalang.messaging.artemis.externimpl.message.GetProperty;
import org.ballerinalang.messaging.artemis.externimpl.message.GetType;
import org.ballerinalang.messaging.artemis.externimpl.message.PutProperty;
import org.ballerinalang.messaging.artemis.externimpl.message.SaveToWritableByteChannel;
import org.ballerinalang.nativeimpl.builtin.jsonlib.ToString;

/**
 * A message of a session: built from data by __init, or made by the natives for a received one.
 * Its body, properties and acknowledgement are handled by the externs.
 */
public class Message extends AbstractObjectValue implements ObjectValue {
    /**
     * "TEXT", "BYTES", "MAP", "STREAM" or "UNSUPPORTED".
     */
    String messageType;

    /**
     * __init sets this to the given MessageConfiguration or to a fresh default one, and getConfig
     * returns it.
     */
    MapValue configuration;

    public Message(BObjectType type) {
        super(type);
    }

    /**
     * __init invokes this extern with the chosen payload and configuration, and CreateMessage
     * receives this message as its target.
     */
    public void createMessage(Strand strand, ObjectValue session, boolean sessionIsProvided, Object data,
            boolean dataIsProvided, MapValue config, boolean configIsProvided) {
        CreateMessage.createMessage(strand, this, session, data, config);
    }

    /**
     * Each extern below passes this object to its static helper and returns that helper's result
     * unchanged.
     */
    public Object acknowledge(Strand strand) {
        return Acknowledge.acknowledge(strand, this);
    }

    public long getBodySize(Strand strand) {
        return GetBodySize.getBodySize(strand, this);
    }

    public void putProperty(Strand strand, String key, boolean keyIsProvided, Object value, boolean valueIsProvided) {
        PutProperty.putProperty(strand, this, key, value);
    }

    public Object getProperty(Strand strand, String key, boolean keyIsProvided) {
        return GetProperty.getProperty(strand, this, key);
    }

    public String getType(Strand strand) {
        return GetType.getType(strand, this);
    }

    public Object getPayload(Strand strand) {
        return GetPayload.getPayload(strand, this);
    }

    public Object saveToWritableByteChannel(Strand strand, ObjectValue channel, boolean channelIsProvided) {
        return SaveToWritableByteChannel.saveToWritableByteChannel(strand, this, channel);
    }

    /**
     * Takes the configuration given, or a default one, and makes the message from the data: an io
     * ReadableByteChannel is streamed (STREAM); an int, float, byte, boolean, string, xml or json
     * value is sent as its text (TEXT); a byte[] as bytes (BYTES); a map of simple values and
     * byte[] as a map (MAP).
     */
    public void __init(Strand strand, ObjectValue session, boolean sessionIsProvided, Object data,
            boolean dataIsProvided, Object config, boolean configIsProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops here with a cancelled-future error, before any frame is popped
        // or any field is set.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String messageKind = null;
        boolean isConfig = false;
        MapValue messageConfig = null;
        boolean isChannel = false;
        boolean isSimple = false;
        boolean isString = false;
        boolean isBytes = false;
        boolean isMap = false;
        boolean isXml = false;
        ObjectValue self = null;
        Object payload = null;
        Object callResult = null;
        int state = 0;
        // Resuming a suspended invocation: restore the saved locals
        if (strand.resumeIndex > 0) {
            // Frames form a stack on the strand. Pre-decrementing resumeIndex pops the frame that
            // the post-increment at the end of this method pushed, so suspended calls resume in
            // reverse order.
            Message___initFrame frame = (Message___initFrame) strand.frames[--strand.resumeIndex];
            session = frame._1;
            sessionIsProvided = frame._syn0;
            data = frame._2;
            dataIsProvided = frame._syn1;
            config = frame._3;
            configIsProvided = frame._syn2;
            messageKind = frame._8;
            isConfig = frame._11;
            messageConfig = frame._13;
            isChannel = frame._20;
            isSimple = frame._27;
            isString = frame._42;
            isBytes = frame._64;
            isMap = frame._80;
            isXml = frame._96;
            self = frame._119;
            payload = frame._121;
            callResult = frame._122;
            state = frame.state;
        }
        // Without the provided flag, the incoming config value is discarded before the type test.
        if (!configIsProvided) {
            config = null;
        }
        // state 0 is a fresh run and falls through into case 1 with no break. A resumed run
        // restores state 1, skips the classification and reuses the saved payload and
        // messageConfig.
        switch (state) {
            case 0:
                // This default is kept when config does not pass the MessageConfiguration type
                // test.
                messageConfig = new MessageConfiguration(___init.$type$MessageConfiguration);
                isConfig = TypeChecker.checkIsType(config, ___init.$type$MessageConfiguration);
                if (isConfig) {
                    messageConfig = (MapValue) config;
                }
                // Stored through set so that checkFieldUpdate sees it; getConfig later reads it
                // back through get.
                this.set("configuration", messageConfig);
                // byte[] and maps are tested before json, which they would also match.
                isChannel = TypeChecker.checkIsType(data, ballerina.io.___init.$type$ReadableByteChannel);
                isSimple = TypeChecker.checkIsType(data, new BUnionType(new BType[]{BTypes.typeInt, BTypes.typeFloat,
                        BTypes.typeByte, BTypes.typeBoolean}));
                isString = TypeChecker.checkIsType(data, BTypes.typeString);
                isBytes = TypeChecker.checkIsType(data, new BArrayType(BTypes.typeByte, (int) 4294967295L));
                isMap = TypeChecker.checkIsType(data, new BMapType(new BUnionType(new BType[]{BTypes.typeString,
                        BTypes.typeInt, BTypes.typeFloat, BTypes.typeByte, BTypes.typeBoolean,
                        new BArrayType(BTypes.typeByte, (int) 4294967295L)})));
                isXml = TypeChecker.checkIsType(data, BTypes.typeXML);
                // The first match wins. For example, data 42 (an int) gives TEXT with payload "42"
                // from String.valueOf, while a byte[] is passed on unchanged as BYTES.
                if (isChannel) {
                    messageKind = "STREAM";
                    payload = data;
                } else if (isSimple) {
                    messageKind = "TEXT";
                    payload = String.valueOf(data);
                } else if (isString) {
                    messageKind = "TEXT";
                    payload = data;
                } else if (isBytes) {
                    messageKind = "BYTES";
                    payload = data;
                } else if (isMap) {
                    messageKind = "MAP";
                    payload = data;
                } else if (isXml) {
                    messageKind = "TEXT";
                    payload = data.toString();
                } else {
                    messageKind = "TEXT";
                    // Any value not matched above, such as json, is turned into text by the json
                    // library's ToString.
                    payload = ToString.toString(strand, data);
                }
                this.set("messageType", messageKind);
                self = this;
            case 1:
                // state is set before the call, so a yield inside createMessage saves 1 and the
                // resumed run re-enters here rather than repeating the classification.
                state = 1;
                // Routed through call() rather than createMessage directly, so that on resume the
                // blockedOnExtern check returns the stored result instead of creating the message
                // a second time.
                callResult = self.call(strand, "createMessage", new Object[]{session, true, payload, true, messageConfig,
                        true});
                // A yield leaves the switch and falls to the frame-saving code; otherwise the
                // message is complete and nothing is left on the strand.
                if (strand.yield) {
                    break;
                }
                return;
            default:
                break;
        }
        // Suspended: save the locals so the invocation can be resumed later
        Message___initFrame frame = new Message___initFrame();
        frame._1 = session;
        frame._syn0 = sessionIsProvided;
        frame._2 = data;
        frame._syn1 = dataIsProvided;
        frame._3 = config;
        frame._syn2 = configIsProvided;
        frame._8 = messageKind;
        frame._11 = isConfig;
        frame._13 = messageConfig;
        frame._20 = isChannel;
        frame._27 = isSimple;
        frame._42 = isString;
        frame._64 = isBytes;
        frame._80 = isMap;
        frame._96 = isXml;
        frame._119 = self;
        frame._121 = payload;
        frame._122 = callResult;
        frame.state = state;
        // The frame is pushed at the current resumeIndex, which the next invocation pre-decrements
        // to find it.
        strand.frames[strand.resumeIndex++] = frame;
    }

    /** The message's configuration. */
    public MapValue getConfig(Strand strand) {
        // This uses the same cancellation check as __init, and this method never saves a frame of
        // its own.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue result = null;
        if (strand.resumeIndex > 0) {
            Message_getConfigFrame frame = (Message_getConfigFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
        }
        result = (MapValue) this.get("configuration");
        return result;
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        // __init and getConfig are dispatched before the blockedOnExtern check. A pending extern
        // result is therefore kept for the createMessage call that a resumed __init reissues.
        switch (name) {
            case "__init":
                // Arguments arrive as value and provided-flag pairs in declaration order, and each
                // flag is unboxed from Boolean to boolean here, so a null flag would throw a
                // NullPointerException.
                __init(strand, (ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3], args[4],
                        (Boolean) args[5]);
                return null;
            case "getConfig":
                return getConfig(strand);
            default:
                break;
        }
        // The rest are externs: a resumed caller gets the stored result instead of a second call.
        if (strand.blockedOnExtern) {
            strand.blockedOnExtern = false;
            return strand.returnValue;
        }
        switch (name) {
            case "createMessage":
                createMessage(strand, (ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3],
                        (MapValue) args[4], (Boolean) args[5]);
                return null;
            case "acknowledge":
                return acknowledge(strand);
            case "getBodySize":
                return getBodySize(strand);
            case "putProperty":
                putProperty(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
                return null;
            case "getProperty":
                return getProperty(strand, (String) args[0], (Boolean) args[1]);
            case "getType":
                return getType(strand);
            case "getPayload":
                return getPayload(strand);
            case "saveToWritableByteChannel":
                return saveToWritableByteChannel(strand, (ObjectValue) args[0], (Boolean) args[1]);
            default:
                break;
        }
        // Any name not handled above, including a field name, ends here.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String fieldName) {
        // Only these two fields can be read by name; any other name throws, as it does in set and
        // call.
        switch (fieldName) {
            case "messageType":
                return this.messageType;
            case "configuration":
                return this.configuration;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        // The check runs before any field is written. A value of the wrong Java type then fails at
        // the cast below with a ClassCastException.
        this.checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "messageType":
                this.messageType = (String) value;
                return;
            case "configuration":
                this.configuration = (MapValue) value;
                return;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
