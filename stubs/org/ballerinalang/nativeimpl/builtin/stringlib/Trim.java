// Stand-in for the builtin string trim native, written from its caller in 013_http.
package org.ballerinalang.nativeimpl.builtin.stringlib;

import org.ballerinalang.jvm.Strand;

/**
 * A string without its leading and trailing white space.
 */
public class Trim {

    public static String trim(Strand strand, String value) {
        return value.trim();
    }
}
