// Stand-in for the runtime's BMapType, written from its callers in this repository.
package org.ballerinalang.jvm.types;

/**
 * A map type with the type of its values.
 */
public class BMapType extends BType {
    private final BType constraint;

    public BMapType(BType constraint) {
        super("map<" + constraint + ">", null);
        this.constraint = constraint;
    }

    public BType getConstrainedType() {
        return constraint;
    }
}
