// Stand-in for the runtime's ArrayValue, written from its callers in this repository.
package org.ballerinalang.jvm.values;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;

/**
 * An array value. Elements are boxed: int as Long, float as Double, byte as Integer (0..255).
 * Storing past the end grows the array, filling the gap with the element type's zero value.
 */
public class ArrayValue {
    private final BArrayType type;
    private final List<Object> values = new ArrayList<>();
    private volatile boolean frozen;

    public ArrayValue(BArrayType type, long size) {
        this.type = type;
        for (long i = 0; i < size; i++) {
            values.add(zero());
        }
    }

    public ArrayValue(byte[] bytes) {
        this(new BArrayType(BTypes.typeByte, -1), -1);
        for (byte b : bytes) {
            values.add(b & 0xFF);
        }
    }

    public ArrayValue(String[] strings) {
        this(new BArrayType(BTypes.typeString, -1), -1);
        values.addAll(List.of(strings));
    }

    public ArrayValue(long[] ints) {
        this(new BArrayType(BTypes.typeInt, -1), -1);
        for (long i : ints) {
            values.add(i);
        }
    }

    private Object zero() {
        BType element = type.getElementType();
        if (element == BTypes.typeInt) {
            return 0L;
        } else if (element == BTypes.typeFloat) {
            return 0.0;
        } else if (element == BTypes.typeByte) {
            return 0;
        } else if (element == BTypes.typeBoolean) {
            return false;
        } else if (element == BTypes.typeString) {
            return "";
        }
        return null;
    }

    public BArrayType getType() {
        return type;
    }

    public BType getElementType() {
        return type.getElementType();
    }

    public synchronized long size() {
        return values.size();
    }

    public synchronized Object getRefValue(long index) {
        if (index < 0 || index >= values.size()) {
            throw BallerinaErrors.createError("{ballerina}IndexOutOfRange",
                    "array index out of range: index: " + index + ", size: " + values.size());
        }
        return values.get((int) index);
    }

    public String getString(long index) {
        return (String) getRefValue(index);
    }

    public synchronized void add(long index, Object value) {
        if (frozen) {
            throw BallerinaErrors.createError("{ballerina}InvalidUpdate", "modification not allowed on frozen value");
        }
        // This stub grows the array past any index and ignores the fixed size in its type, unlike
        // the runtime, which rejects an index past the end of a fixed-length array.
        while (values.size() <= index) {
            values.add(zero());
        }
        values.set((int) index, value);
    }

    /** The elements of a byte array. */
    public synchronized byte[] getBytes() {
        byte[] bytes = new byte[values.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = ((Number) values.get(i)).byteValue();
        }
        return bytes;
    }

    public synchronized Object[] getValues() {
        return values.toArray();
    }

    public boolean isFrozen() {
        return frozen;
    }

    /**
     * Only this array is flagged, unlike the runtime, whose freeze also freezes the values it
     * holds.
     */
    public void freeze() {
        frozen = true;
    }

    @Override
    public synchronized String toString() {
        return values.toString();
    }
}
