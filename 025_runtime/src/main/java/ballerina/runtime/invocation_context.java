/*
 * A single static entry point that hands the calling strand to GetInvocationContext and returns
 * the map it produces.
 */
package ballerina.runtime;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.stdlib.runtime.nativeimpl.GetInvocationContext;

/**
 * Extern function ballerina.runtime:getInvocationContext.
 */
public class invocation_context {


    public static  MapValue getInvocationContext( Strand strand) {
        return GetInvocationContext.getInvocationContext(strand);
    }
}
