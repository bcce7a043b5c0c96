// Stand-in for the built-in method native Next, written from its caller ballerina.utils.built_in_methods.
package org.ballerinalang.utils;

import java.util.Iterator;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * The next member of an iterator made by {@link Iterate}, as a record {@code {value: member}}, or
 * nil when there is none left.
 */
public class Next {

    public static Object next(Strand strand, Object iterator) {
        Iterator<?> members = (Iterator<?>) iterator;
        if (!members.hasNext()) {
            return null;
        }
        MapValue<String, Object> result = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        result.put("value", members.next());
        return result;
    }
}
