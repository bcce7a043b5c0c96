/*
 * Static entry points that delegate to native implementations. getCallStack passes the strand to
 * GetCallStack. getErrorCallStackFrame passes the strand and the error to GetErrorCallStackFrame.
 * Each returns the ArrayValue its native call produces, without change.
 */
package ballerina.runtime;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.stdlib.runtime.nativeimpl.GetCallStack;
import org.ballerinalang.stdlib.runtime.nativeimpl.GetErrorCallStackFrame;

/**
 * Extern functions ballerina/runtime:getCallStack and getErrorCallStackFrame.
 */
public class errors {


    /**
     * The result depends only on the strand passed in.
     */
    public static  ArrayValue getCallStack( Strand strand) {
        return GetCallStack.getCallStack(strand);
    }

    public static  ArrayValue getErrorCallStackFrame( Strand strand, ErrorValue error, boolean isClosedModule) {
        return GetErrorCallStackFrame.getErrorCallStackFrame(strand, error);
    }
}
