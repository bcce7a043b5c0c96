/*
 * Bridges to ExecBallerinaDoc. Every optional argument whose presence flag is false is replaced by
 * a default first: null for the Object parameters and false for the two booleans. Only source is
 * passed on without a default check.
 */
package ballerina.internal;

import org.ballerinalang.stdlib.internal.execballerina.ExecBallerinaDoc;

public class exec_ballerina {

    public static Object execBallerinaDoc(
            org.ballerinalang.jvm.Strand $strand,
            org.ballerinalang.jvm.values.ArrayValue source,
            boolean $isSourceSet,
            Object output,
            boolean $isOutputSet,
            Object deleteOutputOnFailure,
            boolean $isDeleteOutputOnFailureSet,
            Object userOutputDir,
            boolean $isUserOutputDirSet,
            Object errors,
            boolean $isErrorsSet,
            boolean includeErrors,
            boolean $isIncludeErrorsSet,
            Object title,
            boolean $isTitleSet,
            Object logo,
            boolean $isLogoSet,
            boolean apiDocs,
            boolean $isApiDocsSet) {
        // Without these resets, an unset argument would pass on whatever placeholder the caller
        // put in that slot, instead of null.
        if (!$isOutputSet) {
            output = null;
        }
        if (!$isDeleteOutputOnFailureSet) {
            deleteOutputOnFailure = null;
        }
        if (!$isUserOutputDirSet) {
            userOutputDir = null;
        }
        if (!$isErrorsSet) {
            errors = null;
        }
        // The boolean parameters cannot be null, so false stands for "not set" for includeErrors
        // and apiDocs.
        if (!$isIncludeErrorsSet) {
            includeErrors = false;
        }
        if (!$isTitleSet) {
            title = null;
        }
        if (!$isLogoSet) {
            logo = null;
        }
        if (!$isApiDocsSet) {
            apiDocs = false;
        }
        return ExecBallerinaDoc.execBallerinaDoc($strand, source, output, deleteOutputOnFailure, userOutputDir, errors,
                includeErrors, title, logo, apiDocs);
    }

}
