/*
 * Static entry points that forward each log level's print call to the matching stdlib logger
 * class, passing the strand and the message straight through.
 */
package ballerina.log;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.stdlib.log.LogDebug;
import org.ballerinalang.stdlib.log.LogError;
import org.ballerinalang.stdlib.log.LogInfo;
import org.ballerinalang.stdlib.log.LogTrace;
import org.ballerinalang.stdlib.log.LogWarn;

public class natives {
    public static void printDebug(Strand strand, Object msg, boolean hasMsg) {
	LogDebug.printDebug(strand, msg);
    }
    public static void printError(Strand strand, Object msg, boolean hasMsg, Object err, boolean hasErr) {
	// When hasErr is false, err is replaced with null, so LogError receives null rather than
	// whatever value filled the argument slot.
	if (!hasErr) { err = null; }
	LogError.printError(strand, msg, err);
    }
    public static void printInfo(Strand strand, Object msg, boolean hasMsg) {
	LogInfo.printInfo(strand, msg);
    }
    public static void printTrace(Strand strand, Object msg, boolean hasMsg) {
	LogTrace.printTrace(strand, msg);
    }
    public static void printWarn(Strand strand, Object msg, boolean hasMsg) {
	LogWarn.printWarn(strand, msg);
    }
}
