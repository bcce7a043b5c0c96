// Stand-in for the runtime's ObjectValue, written from its callers in this repository.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;

/**
 * An object value: methods are called and fields read and written by name.
 */
public interface ObjectValue {

    Object call(Strand strand, String funcName, Object... args);

    Object get(String fieldName);

    void set(String fieldName, Object value);

    BObjectType getType();
}
