// Stand-in for the runtime's BTableType, written from its callers in this repository.
package org.ballerinalang.jvm.types;

/**
 * A table type with the record type of its rows.
 */
public class BTableType extends BType {
    private final BType constraint;

    public BTableType(BType constraint) {
        super("table<" + constraint + ">", null);
        this.constraint = constraint;
    }

    public BType getConstrainedType() {
        return constraint;
    }
}
