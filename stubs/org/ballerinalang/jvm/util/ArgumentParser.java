// Stand-in for the runtime's ArgumentParser, written from its callers in this repository.
package org.ballerinalang.jvm.util;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ArrayValue;

/**
 * Turns command-line words into the arguments of an entry function: slot 0 is left for the
 * strand, then each argument is followed by {@code true}. An array parameter takes the remaining
 * words.
 */
public class ArgumentParser {

    public static Object[] extractEntryFuncArgs(RuntimeUtils.ParamInfo[] params, String[] args, boolean hasRestParam) {
        Object[] result = new Object[1 + params.length * 2];
        int next = 0;
        for (int i = 0; i < params.length; i++) {
            BType type = params[i].type;
            Object value;
            if (type instanceof BArrayType) {
                BArrayType arrayType = (BArrayType) type;
                ArrayValue array = new ArrayValue(arrayType, -1);
                for (int j = 0; next < args.length; j++) {
                    array.add(j, convert(args[next++], arrayType.getElementType()));
                }
                value = array;
            } else if (next < args.length) {
                value = convert(args[next++], type);
            } else {
                throw new BLangRuntimeException("missing argument: " + params[i].name);
            }
            result[1 + i * 2] = value;
            result[2 + i * 2] = true;
        }
        return result;
    }

    private static Object convert(String word, BType type) {
        if (type == BTypes.typeInt) {
            return Long.parseLong(word);
        } else if (type == BTypes.typeFloat) {
            return Double.parseDouble(word);
        } else if (type == BTypes.typeBoolean) {
            return Boolean.parseBoolean(word);
        }
        return TypeChecker.checkCast(word, type);
    }
}
