// Stand-in for the system native GetEnv, written from its caller ballerina.system.system.
package org.ballerinalang.stdlib.system.nativeimpl;

import org.ballerinalang.jvm.Strand;

/**
 * The value of an environment variable; "" when it is not set.
 */
public class GetEnv {

    public static String getEnv(Strand strand, String name) {
        String value = System.getenv(name);
        return value == null ? "" : value;
    }
}
