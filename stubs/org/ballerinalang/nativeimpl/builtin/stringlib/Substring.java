// Stand-in for the builtin string substring native, written from its caller in 013_http.
package org.ballerinalang.nativeimpl.builtin.stringlib;

import org.ballerinalang.jvm.Strand;

/**
 * The part of a string from the start index up to, not including, the end index.
 */
public class Substring {

    public static String substring(Strand strand, String value, long start, long end) {
        return value.substring((int) start, (int) end);
    }
}
