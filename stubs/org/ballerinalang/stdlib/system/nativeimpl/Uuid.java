// Stand-in for the system native Uuid, written from its caller ballerina.system.system.
package org.ballerinalang.stdlib.system.nativeimpl;

import java.util.UUID;

import org.ballerinalang.jvm.Strand;

public class Uuid {

    public static String uuid(Strand strand) {
        return UUID.randomUUID().toString();
    }
}
