// Stand-in for the runtime native GetProperty, written from its caller ballerina.runtime.runtime.
package org.ballerinalang.stdlib.runtime.nativeimpl;

import org.ballerinalang.jvm.Strand;

/**
 * A JVM system property; "" when it is not set (the result is a string).
 */
public class GetProperty {

    public static String getProperty(Strand strand, String name) {
        return System.getProperty(name, "");
    }
}
