// Stand-in for the class-writing native label.Init, written from its caller ballerina.jvm.Label.
package org.ballerinalang.nativeimpl.jvm.label;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtils;
import org.objectweb.asm.Label;

/**
 * Binds the object to a new ASM label.
 */
public class Init {

    public static void init(Strand strand, ObjectValue label) {
        ASMUtils.bind(label, new Label());
    }
}
