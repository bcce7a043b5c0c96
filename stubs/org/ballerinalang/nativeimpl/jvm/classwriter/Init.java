// Stand-in for the class-writing native classwriter.Init, written from its caller ballerina.jvm.ClassWriter.
package org.ballerinalang.nativeimpl.jvm.classwriter;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtils;

/**
 * Binds the object to a new ASM class writer with the given flags (COMPUTE_MAXS 1, COMPUTE_FRAMES 2).
 */
public class Init {

    public static void init(Strand strand, ObjectValue classWriter, long flags) {
        ASMUtils.bind(classWriter, new ASMUtils.FrameComputingClassWriter((int) flags));
    }
}
