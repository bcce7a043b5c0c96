// Stand-in for the runtime native GetInvocationContext, written from its caller ballerina.runtime.invocation_context.
package org.ballerinalang.stdlib.runtime.nativeimpl;

import java.util.Map;
import java.util.UUID;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * The InvocationContext record of the strand's family: made on first use (a new id, no
 * attributes) and kept in the properties the strand shares with the strands it starts.
 */
public class GetInvocationContext {
    private static final String KEY = "invocationContext";

    @SuppressWarnings("unchecked")
    public static MapValue<String, Object> getInvocationContext(Strand strand) {
        Map<String, Object> props = strand.globalProps;
        synchronized (props) {
            MapValue<String, Object> context = (MapValue<String, Object>) props.get(KEY);
            if (context == null) {
                context = ValueCreator.getValueCreator("ballerina/runtime").createRecordValue("InvocationContext");
                context.put("id", UUID.randomUUID().toString());
                context.put("attributes", new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny)));
                props.put(KEY, context);
            }
            return context;
        }
    }
}
