// Stand-in for the Artemis message's native getBodySize, written from its caller ballerina.artemis.Message.
package org.ballerinalang.messaging.artemis.externimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.ArtemisState;

public class GetBodySize {

    /** The size of the message body in bytes. */
    public static long getBodySize(Strand strand, ObjectValue message) {
        return ArtemisState.message(message).getBodySize();
    }
}
