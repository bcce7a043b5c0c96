// Stand-in for the class-writing native methodvisitor.VisitLookupSwitchInsn, written from its caller ballerina.jvm.MethodVisitor.
package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import java.util.Arrays;
import java.util.Comparator;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtils;
import org.objectweb.asm.Label;

/**
 * A switch on an int: key i jumps to label i, any other value to the default. The JVM takes the
 * keys of a lookupswitch in ascending order only, so the pairs are sorted by key here (callers
 * give keys such as string hash codes in any order).
 */
public class VisitLookupSwitchInsn {

    public static void visitLookupSwitchInsn(Strand strand, ObjectValue methodVisitor, ObjectValue defaultLabel,
            ArrayValue keys, ArrayValue labels) {
        Object[] keyValues = keys.getValues();
        Object[] labelValues = labels.getValues();
        Integer[] order = new Integer[keyValues.length];
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        Arrays.sort(order, Comparator.comparingInt(i -> ((Number) keyValues[i]).intValue()));
        int[] sortedKeys = new int[order.length];
        Label[] sortedLabels = new Label[order.length];
        for (int i = 0; i < order.length; i++) {
            sortedKeys[i] = ((Number) keyValues[order[i]]).intValue();
            sortedLabels[i] = ASMUtils.label((ObjectValue) labelValues[order[i]]);
        }
        ASMUtils.methodVisitor(methodVisitor).visitLookupSwitchInsn(ASMUtils.label(defaultLabel), sortedKeys,
                sortedLabels);
    }
}
