// Stand-in for the runtime's BFiniteType, written from its callers in this repository.
package org.ballerinalang.jvm.types;

import java.util.Set;

/**
 * A type made of a set of literal values.
 */
public class BFiniteType extends BType {
    public final Set<?> valueSpace;

    public BFiniteType(String name, Set<?> valueSpace) {
        super(name, null);
        this.valueSpace = valueSpace;
    }
}
