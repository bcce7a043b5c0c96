// Stand-in for the runtime's TypedescValue, written from its callers in this repository.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;

/**
 * A type as a value.
 */
public class TypedescValue {
    private final BType type;

    public TypedescValue(BType type) {
        this.type = type;
    }

    public BType getDescribingType() {
        return type;
    }

    /** As the language prints a typedesc: {@code typedesc int}. */
    @Override
    public String toString() {
        return "typedesc " + type;
    }
}
