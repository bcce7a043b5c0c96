// Stand-in for the runtime native GetErrorCallStackFrame, written from its caller ballerina.runtime.errors.
package org.ballerinalang.stdlib.runtime.nativeimpl;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;

/**
 * The calls of module functions where the error was made, innermost first.
 */
public class GetErrorCallStackFrame {

    public static ArrayValue getErrorCallStackFrame(Strand strand, ErrorValue error) {
        return CallStacks.toArray(Arrays.stream(error.getStackTrace())
                .filter(f -> CallStacks.isModuleFrame(f.getClassName()))
                .collect(Collectors.toList()));
    }
}
