// Stand-in for the runtime's BServiceType, written from its callers in this repository.
package org.ballerinalang.jvm.types;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;

/**
 * The type of a service value: an object type whose attached functions are its resources.
 */
public class BServiceType extends BObjectType {

    public BServiceType(String name, BPackage pkg, int flags) {
        super(name, pkg, flags);
    }

    public void setAttachedFuncsAndProcessAnnots(MapValue<?, ?> annotData, Strand strand, BServiceType type,
            AttachedFunction[] functions) {
        setAttachedFunctions(functions);
        AnnotationUtils.processAnnotations(annotData, this);
    }
}
