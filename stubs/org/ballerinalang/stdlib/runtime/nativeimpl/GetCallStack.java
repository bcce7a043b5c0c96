// Stand-in for the runtime native GetCallStack, written from its caller ballerina.runtime.errors.
package org.ballerinalang.stdlib.runtime.nativeimpl;

import java.util.stream.Collectors;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

/**
 * The calls of module functions that lead to this one, innermost first.
 */
public class GetCallStack {

    public static ArrayValue getCallStack(Strand strand) {
        return CallStacks.toArray(StackWalker.getInstance().walk(frames -> frames
                .filter(f -> CallStacks.isModuleFrame(f.getClassName()))
                .map(StackWalker.StackFrame::toStackTraceElement)
                .collect(Collectors.toList())));
    }
}
