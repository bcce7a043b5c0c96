// Stand-in for the log native LogTrace, written from its caller ballerina.log.natives.
package org.ballerinalang.stdlib.log;

import org.ballerinalang.jvm.Strand;

public class LogTrace {

    public static void printTrace(Strand strand, Object msg) {
        LogError.log("TRACE", msg, null);
    }
}
