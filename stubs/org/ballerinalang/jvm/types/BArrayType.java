// Stand-in for the runtime's BArrayType, written from its callers in this repository.
package org.ballerinalang.jvm.types;

/**
 * An array type; size -1 is an open array.
 */
public class BArrayType extends BType {
    private final BType elementType;
    private final int size;

    public BArrayType(BType elementType, int size) {
        super(elementType + "[]", null);
        this.elementType = elementType;
        this.size = size;
    }

    public BType getElementType() {
        return elementType;
    }

    public int getSize() {
        return size;
    }
}
