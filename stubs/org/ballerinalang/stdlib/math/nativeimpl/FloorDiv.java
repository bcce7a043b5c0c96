// Stand-in for the math native FloorDiv, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class FloorDiv {

    public static long floorDiv(Strand strand, long x, long y) {
        return Math.floorDiv(x, y);
    }
}
