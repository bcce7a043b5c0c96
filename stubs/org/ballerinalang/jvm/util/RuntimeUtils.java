// Stand-in for the runtime's RuntimeUtils, written from its callers in this repository.
package org.ballerinalang.jvm.util;

import org.ballerinalang.jvm.types.BType;

public class RuntimeUtils {

    /** One parameter of an entry function. */
    public static class ParamInfo {
        final boolean hasDefaultable;
        final String name;
        final BType type;

        public ParamInfo(boolean hasDefaultable, String name, BType type) {
            this.hasDefaultable = hasDefaultable;
            this.name = name;
            this.type = type;
        }
    }
}
