// Helper of the encoding native stand-ins: the error they give for input that does not decode.
package org.ballerinalang.stdlib.encoding.nativeimpl;

import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ValueCreator;

class EncodingUtils {

    /** An EncodingError whose Detail record, made by the ballerina/encoding creator, holds the message. */
    @SuppressWarnings("unchecked")
    static ErrorValue error(String message) {
        MapValue<String, Object> detail = ValueCreator.getValueCreator("ballerina/encoding").createRecordValue("Detail");
        detail.put("message", message);
        return new ErrorValue(BTypes.typeError, "{ballerina/encoding}EncodingError", detail);
    }
}
