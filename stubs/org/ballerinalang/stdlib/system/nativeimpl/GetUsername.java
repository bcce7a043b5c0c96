// Stand-in for the system native GetUsername, written from its caller ballerina.system.system.
package org.ballerinalang.stdlib.system.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class GetUsername {

    public static String getUsername(Strand strand) {
        return System.getProperty("user.name");
    }
}
