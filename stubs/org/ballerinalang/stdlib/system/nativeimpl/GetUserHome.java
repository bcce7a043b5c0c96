// Stand-in for the system native GetUserHome, written from its caller ballerina.system.system.
package org.ballerinalang.stdlib.system.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class GetUserHome {

    public static String getUserHome(Strand strand) {
        return System.getProperty("user.home");
    }
}
