// Stand-in for the Artemis message's native createMessage, written from its caller ballerina.artemis.Message; on artemis-core-client.
package org.ballerinalang.messaging.artemis.externimpl.message;

import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.util.Map;

import org.apache.activemq.artemis.api.core.Message;
import org.apache.activemq.artemis.api.core.RoutingType;
import org.apache.activemq.artemis.api.core.SimpleString;
import org.apache.activemq.artemis.api.core.client.ClientMessage;
import org.apache.activemq.artemis.reader.MapMessageUtil;
import org.apache.activemq.artemis.reader.TextMessageUtil;
import org.apache.activemq.artemis.utils.collections.TypedProperties;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.ArtemisState;
import org.ballerinalang.stdlib.io.nativeimpl.NativeChannels;

public class CreateMessage {

    /**
     * Makes the session's core message for the Message object: a text message for a string, a
     * bytes message for a byte[], a map message for a map and a streamed (large) message read from
     * an io ReadableByteChannel, with the configuration's durability, expiration, timestamp,
     * priority, routing type, group, correlation id and reply-to address.
     */
    @SuppressWarnings("unchecked")
    public static void createMessage(Strand strand, ObjectValue message, ObjectValue session, Object data,
            MapValue<String, Object> config) {
        byte type = data instanceof String ? Message.TEXT_TYPE : data instanceof ArrayValue ? Message.BYTES_TYPE
                : data instanceof MapValue ? Message.MAP_TYPE : Message.STREAM_TYPE;
        ClientMessage clientMessage = ArtemisState.session(session).session.createMessage(type,
                (Boolean) config.get("durable"), TypeChecker.anyToInt(config.get("expiration")),
                TypeChecker.anyToInt(config.get("timeStamp")), (byte) TypeChecker.anyToInt(config.get("priority")));
        if (type == Message.TEXT_TYPE) {
            TextMessageUtil.writeBodyText(clientMessage.getBodyBuffer(), SimpleString.of((String) data));
        } else if (type == Message.BYTES_TYPE) {
            clientMessage.getBodyBuffer().writeBytes(((ArrayValue) data).getBytes());
        } else if (type == Message.MAP_TYPE) {
            TypedProperties map = new TypedProperties();
            for (Map.Entry<String, Object> entry : ((MapValue<String, Object>) data).entrySet()) {
                TypedProperties.setObjectProperty(SimpleString.of(entry.getKey()), PutProperty.coreValue(entry.getValue()),
                        map);
            }
            MapMessageUtil.writeBodyMap(clientMessage.getBodyBuffer(), map);
        } else {
            ReadableByteChannel channel = NativeChannels.javaChannel((ObjectValue) data, ReadableByteChannel.class);
            clientMessage.setBodyInputStream(Channels.newInputStream(channel));
        }
        if (config.get("routingType") != null) {
            clientMessage.setRoutingType(RoutingType.valueOf((String) config.get("routingType")));
        }
        if (config.get("groupId") != null) {
            clientMessage.putStringProperty(Message.HDR_GROUP_ID, SimpleString.of((String) config.get("groupId")));
            clientMessage.putIntProperty(Message.HDR_GROUP_SEQUENCE,
                    (int) TypeChecker.anyToInt(config.get("groupSequence")));
        }
        if (config.get("correlationId") != null) {
            clientMessage.setCorrelationID(config.get("correlationId"));
        }
        if (config.get("replyTo") != null) {
            clientMessage.setReplyTo(SimpleString.of((String) config.get("replyTo")));
        }
        ArtemisState.put(message, clientMessage);
    }
}
