// Stand-in for the runtime native Sleep, written from its caller ballerina.runtime.runtime.
package org.ballerinalang.stdlib.runtime.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Sleep {

    public static void sleep(Strand strand, long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
