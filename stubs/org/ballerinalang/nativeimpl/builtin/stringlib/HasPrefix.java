// Stand-in for the builtin string hasPrefix native, written from its caller in 013_http.
package org.ballerinalang.nativeimpl.builtin.stringlib;

import org.ballerinalang.jvm.Strand;

/**
 * Whether a string starts with a prefix.
 */
public class HasPrefix {

    public static boolean hasPrefix(Strand strand, String value, String prefix) {
        return value.startsWith(prefix);
    }
}
