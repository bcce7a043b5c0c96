// Stand-in for the runtime's AnnotationUtils, written from its callers in this repository.
package org.ballerinalang.jvm;

import java.util.Map;

import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Attaches a module's annotation data to its types.
 */
public class AnnotationUtils {

    /**
     * Each entry keyed by the type's name ({@code "T"}) or by one of its members
     * ({@code "T.member"}) is attached to the type, under the key without the type's name.
     */
    @SuppressWarnings("unchecked")
    public static void processAnnotations(MapValue<?, ?> annotData, BType type) {
        String name = type.getName();
        for (Map.Entry<Object, Object> entry : ((MapValue<Object, Object>) annotData).entrySet()) {
            String key = String.valueOf(entry.getKey());
            if (key.equals(name)) {
                type.annotations.put("", entry.getValue());
            } else if (key.startsWith(name + ".")) {
                type.annotations.put(key.substring(name.length() + 1), entry.getValue());
            }
        }
    }

    /**
     * The annotation value on a service that is a record of the named type of that module, whatever
     * the annotation's tag; null when there is none.
     */
    @SuppressWarnings("unchecked")
    public static MapValue<String, Object> getServiceAnnotation(ObjectValue service, BPackage pkg, String typeName) {
        Object annotations = service.getType().getAnnotation("");
        if (annotations instanceof MapValue) {
            for (Map.Entry<?, ?> entry : ((MapValue<?, ?>) annotations).entrySet()) {
                if (entry.getValue() instanceof MapValue) {
                    BType type = ((MapValue<?, ?>) entry.getValue()).getType();
                    if (type.getName().equals(typeName) && pkg.equals(type.getPackage())) {
                        return (MapValue<String, Object>) entry.getValue();
                    }
                }
            }
        }
        return null;
    }
}
