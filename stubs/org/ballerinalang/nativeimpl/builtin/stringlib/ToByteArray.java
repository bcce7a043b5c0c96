// Stand-in for the builtin string toByteArray native, written from its caller in 021_nats.
package org.ballerinalang.nativeimpl.builtin.stringlib;

import java.nio.charset.Charset;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

/**
 * The bytes of a string in the named encoding.
 */
public class ToByteArray {

    public static ArrayValue toByteArray(Strand strand, String value, String encoding) {
        return new ArrayValue(value.getBytes(Charset.forName(encoding)));
    }
}
