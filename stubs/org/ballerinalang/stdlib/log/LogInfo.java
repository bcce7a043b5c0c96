// Stand-in for the log native LogInfo, written from its caller ballerina.log.natives.
package org.ballerinalang.stdlib.log;

import org.ballerinalang.jvm.Strand;

public class LogInfo {

    public static void printInfo(Strand strand, Object msg) {
        LogError.log("INFO", msg, null);
    }
}
