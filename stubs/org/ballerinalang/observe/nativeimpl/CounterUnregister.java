// Stand-in for the observe native CounterUnregister, written from its caller ballerina.observe.Counter.
package org.ballerinalang.observe.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class CounterUnregister {

    public static void unregister(Strand strand, ObjectValue counter) {
        Counters.unregister(counter);
    }
}
