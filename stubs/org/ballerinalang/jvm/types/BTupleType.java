// Stand-in for the runtime's BTupleType, written from its callers in this repository.
package org.ballerinalang.jvm.types;

import java.util.List;

/**
 * A tuple type: one type per position.
 */
public class BTupleType extends BType {
    private final List<BType> tupleTypes;

    public BTupleType(List<BType> tupleTypes) {
        super(tupleTypes.toString(), null);
        this.tupleTypes = tupleTypes;
    }

    public List<BType> getTupleTypes() {
        return tupleTypes;
    }
}
