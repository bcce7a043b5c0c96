// Stand-in for the internal native ExecBallerinaDoc, written from its caller
// ballerina.internal.exec_ballerina. API docs are made by the language's own doc tool, which is not
// to be had here, so this gives an error saying so.
package org.ballerinalang.stdlib.internal.execballerina;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class ExecBallerinaDoc {

    public static Object execBallerinaDoc(Strand strand, ArrayValue source, Object output,
            Object deleteOutputOnFailure, Object userOutputDir, Object errors, boolean includeErrors, Object title,
            Object logo, boolean apiDocs) {
        return BallerinaErrors.createError("{ballerina/internal}InternalError",
                "API docs generation needs the language's doc tool, which is not available");
    }
}
