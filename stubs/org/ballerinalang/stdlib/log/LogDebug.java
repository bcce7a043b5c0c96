// Stand-in for the log native LogDebug, written from its caller ballerina.log.natives.
package org.ballerinalang.stdlib.log;

import org.ballerinalang.jvm.Strand;

public class LogDebug {

    public static void printDebug(Strand strand, Object msg) {
        LogError.log("DEBUG", msg, null);
    }
}
