// Stand-in for the log native LogWarn, written from its caller ballerina.log.natives.
package org.ballerinalang.stdlib.log;

import org.ballerinalang.jvm.Strand;

public class LogWarn {

    public static void printWarn(Strand strand, Object msg) {
        LogError.log("WARN", msg, null);
    }
}
