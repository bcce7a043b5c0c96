// Helper of the runtime native stand-ins GetCallStack and GetErrorCallStackFrame: Java stack
// frames of the modules' code as CallStackElement records.
package org.ballerinalang.stdlib.runtime.nativeimpl;

import java.util.List;

import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ValueCreator;

class CallStacks {

    /** Only frames of module classes (packages ballerina.* and caltelin.*) are kept, innermost first. */
    static boolean isModuleFrame(String className) {
        return className.startsWith("ballerina.") || className.startsWith("caltelin.");
    }

    @SuppressWarnings("unchecked")
    static ArrayValue toArray(List<StackTraceElement> frames) {
        ValueCreator creator = ValueCreator.getValueCreator("ballerina/runtime");
        ArrayValue array = new ArrayValue(new BArrayType(creator.createRecordValue("CallStackElement").getType(), -1), -1);
        for (StackTraceElement frame : frames) {
            MapValue<String, Object> element = creator.createRecordValue("CallStackElement");
            String className = frame.getClassName();
            element.put("callableName", frame.getMethodName());
            element.put("moduleName", className.substring(0, className.lastIndexOf('.')).replace('.', '/'));
            element.put("fileName", frame.getFileName() == null ? "" : frame.getFileName());
            element.put("lineNumber", (long) frame.getLineNumber());
            array.add(array.size(), element);
        }
        return array;
    }
}
