// Stand-in for the observe native CounterInitialize, written from its caller ballerina.observe.Counter.
package org.ballerinalang.observe.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class CounterInitialize {

    public static void initialize(Strand strand, ObjectValue counter) {
        Counters.initialize(counter);
    }
}
