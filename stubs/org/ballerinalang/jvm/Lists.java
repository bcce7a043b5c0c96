// Stand-in for the runtime's Lists, written from its callers in this repository.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.ArrayValue;

/**
 * Stores into arrays.
 */
public class Lists {

    public static void add(ArrayValue array, long index, Object value) {
        array.add(index, value);
    }
}
