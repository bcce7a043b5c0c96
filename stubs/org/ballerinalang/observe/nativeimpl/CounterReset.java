// Stand-in for the observe native CounterReset, written from its caller ballerina.observe.Counter.
package org.ballerinalang.observe.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class CounterReset {

    public static void reset(Strand strand, ObjectValue counter) {
        Counters.value(counter).set(0);
    }
}
