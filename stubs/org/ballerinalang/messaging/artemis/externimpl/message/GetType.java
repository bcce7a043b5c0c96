// Stand-in for the Artemis message's native getType, written from its caller ballerina.artemis.Message.
package org.ballerinalang.messaging.artemis.externimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.ArtemisState;

public class GetType {

    /** "TEXT", "BYTES", "MAP", "STREAM" or "UNSUPPORTED", from the core message's type. */
    public static String getType(Strand strand, ObjectValue message) {
        return ArtemisState.typeName(ArtemisState.message(message).getType());
    }
}
