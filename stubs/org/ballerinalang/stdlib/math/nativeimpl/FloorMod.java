// Stand-in for the math native FloorMod, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class FloorMod {

    public static long floorMod(Strand strand, long x, long y) {
        return Math.floorMod(x, y);
    }
}
