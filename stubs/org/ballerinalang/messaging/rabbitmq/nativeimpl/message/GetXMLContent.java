// Stand-in for the RabbitMQ native GetXMLContent, written from its caller ballerina.rabbitmq.Message.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.message;

import java.io.StringReader;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * The body's text as xml, checked to be well formed; a RabbitMQError when it is not.
 */
public class GetXMLContent {

    public static Object getXMLContent(Strand strand, ObjectValue message) {
        return RabbitMQObjects.result(() -> {
            String text = RabbitMQObjects.text(RabbitMQObjects.received(message).delivery().getBody());
            XMLStreamReader reader = XMLInputFactory.newFactory().createXMLStreamReader(new StringReader(text));
            while (reader.hasNext()) {
                reader.next();
            }
            return new XMLValue(text);
        });
    }
}
