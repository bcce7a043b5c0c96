// Stand-in for the observe native CounterGetValue, written from its caller ballerina.observe.Counter.
package org.ballerinalang.observe.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class CounterGetValue {

    public static long getValue(Strand strand, ObjectValue counter) {
        return Counters.value(counter).get();
    }
}
