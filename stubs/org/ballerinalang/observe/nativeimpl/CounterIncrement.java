// Stand-in for the observe native CounterIncrement, written from its caller ballerina.observe.Counter.
package org.ballerinalang.observe.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class CounterIncrement {

    public static void increment(Strand strand, ObjectValue counter, long amount) {
        Counters.value(counter).addAndGet(amount);
    }
}
