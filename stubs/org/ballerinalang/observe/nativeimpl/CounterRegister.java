// Stand-in for the observe native CounterRegister, written from its caller ballerina.observe.Counter.
package org.ballerinalang.observe.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class CounterRegister {

    public static Object register(Strand strand, ObjectValue counter) {
        Counters.register(counter);
        return null;
    }
}
