// Stand-in for the builtin string split native, written from its callers in 002_auth and 017_jwt.
package org.ballerinalang.nativeimpl.builtin.stringlib;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

/**
 * The parts of a string around the matches of a regular expression, as a string array (trailing
 * empty parts are dropped, as String.split does).
 */
public class Split {

    public static ArrayValue split(Strand strand, String value, String regex) {
        return new ArrayValue(value.split(regex));
    }
}
