/*
 * Bridges calls into the compression natives. Each method forwards its arguments unchanged to the
 * matching stdlib implementation and returns that result as is. The $is...Set flags are accepted
 * but never read.
 */
package ballerina.internal;

import org.ballerinalang.stdlib.internal.compression.Compress;
import org.ballerinalang.stdlib.internal.compression.CompressToByteArray;
import org.ballerinalang.stdlib.internal.compression.Decompress;
import org.ballerinalang.stdlib.internal.compression.DecompressFromByteArray;

public class compression {

    /**
     * Forwards the byte array input and the context object to DecompressFromByteArray, ignoring
     * both presence flags.
     */
    public static Object decompressFromByteArray(org.ballerinalang.jvm.Strand $strand,
                                                 org.ballerinalang.jvm.values.ArrayValue input,
                                                 boolean $isInputSet,
                                                 org.ballerinalang.jvm.values.ObjectValue context,
                                                 boolean $isContextSet) {
        return DecompressFromByteArray.decompressFromByteArray($strand, input, context);
    }

    /**
     * Hands the input and context objects to Decompress; whatever it returns, value or error, goes
     * back unchanged.
     */
    public static Object decompress(org.ballerinalang.jvm.Strand $strand,
                                    org.ballerinalang.jvm.values.ObjectValue input,
                                    boolean $isInputSet,
                                    org.ballerinalang.jvm.values.ObjectValue context,
                                    boolean $isContextSet) {
        return Decompress.decompress($strand, input, context);
    }

    /**
     * Same shape as decompress, but delegates to Compress.
     */
    public static Object compress(org.ballerinalang.jvm.Strand $strand,
                                  org.ballerinalang.jvm.values.ObjectValue input,
                                  boolean $isInputSet,
                                  org.ballerinalang.jvm.values.ObjectValue context,
                                  boolean $isContextSet) {
        return Compress.compress($strand, input, context);
    }

    /**
     * Takes no context argument, unlike the other three methods, and passes only the strand and
     * input to CompressToByteArray.
     */
    public static Object compressToByteArray(org.ballerinalang.jvm.Strand $strand,
                                             org.ballerinalang.jvm.values.ObjectValue input,
                                             boolean $isInputSet) {
        return CompressToByteArray.compressToByteArray($strand, input);
    }

}
