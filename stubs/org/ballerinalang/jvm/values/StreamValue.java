// Stand-in for the runtime's StreamValue, written from the code the compiler backend (006) generates.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BStreamType;
import org.ballerinalang.jvm.types.BType;

/**
 * A stream of values of its constraint type, by name.
 */
public class StreamValue {
    private final BStreamType type;
    private final String name;

    public StreamValue(BType constraintType, String name) {
        this.type = new BStreamType(constraintType);
        this.name = name;
    }

    public BStreamType getType() {
        return type;
    }
}
