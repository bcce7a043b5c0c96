// Stand-in for the Artemis message's native getPayload, written from its caller ballerina.artemis.Message.
package org.ballerinalang.messaging.artemis.externimpl.message;

import org.apache.activemq.artemis.api.core.ActiveMQBuffer;
import org.apache.activemq.artemis.api.core.Message;
import org.apache.activemq.artemis.api.core.client.ClientMessage;
import org.apache.activemq.artemis.reader.MapMessageUtil;
import org.apache.activemq.artemis.reader.TextMessageUtil;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.ArtemisState;

public class GetPayload {

    /**
     * The body: a string for a text message, a byte[] for a bytes message, a
     * {@code map<string|int|float|byte|boolean|byte[]>} for a map message. A streamed message's
     * body is read with saveToWritableByteChannel, so it and other kinds give the module's error.
     */
    public static Object getPayload(Strand strand, ObjectValue message) {
        try {
            ClientMessage clientMessage = ArtemisState.message(message);
            ActiveMQBuffer body = clientMessage.getBodyBuffer();
            switch (clientMessage.getType()) {
                case Message.TEXT_TYPE:
                    return String.valueOf(TextMessageUtil.readBodyText(body));
                case Message.BYTES_TYPE:
                    byte[] bytes = new byte[body.readableBytes()];
                    body.readBytes(bytes);
                    return new ArrayValue(bytes);
                case Message.MAP_TYPE:
                    MapValue<String, Object> map = new MapValueImpl<>(new BMapType(new BUnionType(new BType[] {
                            BTypes.typeString, BTypes.typeInt, BTypes.typeFloat, BTypes.typeByte, BTypes.typeBoolean,
                            new BArrayType(BTypes.typeByte, -1)})));
                    MapMessageUtil.readBodyMap(body).forEach((key, value) -> map.put(key.toString(),
                            GetProperty.value(value)));
                    return map;
                default:
                    return ArtemisState.error("the payload of a " + ArtemisState.typeName(clientMessage.getType())
                            + " message is read with saveToWritableByteChannel");
            }
        } catch (Exception e) {
            return ArtemisState.error(e);
        }
    }
}
