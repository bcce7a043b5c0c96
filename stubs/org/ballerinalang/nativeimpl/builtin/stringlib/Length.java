// Stand-in for the builtin string length native, written from its caller in 013_http.
package org.ballerinalang.nativeimpl.builtin.stringlib;

import org.ballerinalang.jvm.Strand;

/**
 * The length of a string, in the units that Substring's indices count.
 */
public class Length {

    public static long length(Strand strand, String value) {
        return value.length();
    }
}
