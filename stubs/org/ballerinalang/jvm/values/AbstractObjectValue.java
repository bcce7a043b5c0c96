// Stand-in for the runtime's AbstractObjectValue, written from its callers in this repository.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BObjectType;

/**
 * Base of the objects; each object class dispatches {@code call}, {@code get} and {@code set}
 * itself.
 */
public abstract class AbstractObjectValue implements ObjectValue {
    private final BObjectType type;

    public AbstractObjectValue(BObjectType type) {
        this.type = type;
    }

    public BObjectType getType() {
        return type;
    }

    public void checkFieldUpdate(String fieldName, Object value) {
    }

    @Override
    public String toString() {
        return "object " + type;
    }
}
