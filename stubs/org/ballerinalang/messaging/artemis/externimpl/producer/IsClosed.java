// Stand-in for the Artemis producer's native isClosed, written from its caller ballerina.artemis.Producer.
package org.ballerinalang.messaging.artemis.externimpl.producer;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.ArtemisState;

public class IsClosed {

    public static boolean isClosed(Strand strand, ObjectValue producer) {
        return ArtemisState.producer(producer).isClosed();
    }
}
