// Stand-in for the JMS native GetTextMessageContent, written from its caller caltelin.jms.Message.
package org.ballerinalang.net.jms.nativeimpl.message;

import jakarta.jms.Message;
import jakarta.jms.MessageFormatException;
import jakarta.jms.TextMessage;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class GetTextMessageContent {

    public static Object getTextMessageContent(Strand strand, ObjectValue message) {
        return JmsObjects.result(() -> {
            Message held = JmsObjects.message(message);
            if (!(held instanceof TextMessage)) {
                throw new MessageFormatException("The message is not a text message");
            }
            return ((TextMessage) held).getText();
        });
    }
}
