// Stand-in for the class-writing native classwriter.ToByteArray, written from its caller ballerina.jvm.ClassWriter.
package org.ballerinalang.nativeimpl.jvm.classwriter;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtils;

/**
 * The class file written so far, as a byte[].
 */
public class ToByteArray {

    public static ArrayValue toByteArray(Strand strand, ObjectValue classWriter) {
        return new ArrayValue(ASMUtils.classWriter(classWriter).toByteArray());
    }
}
