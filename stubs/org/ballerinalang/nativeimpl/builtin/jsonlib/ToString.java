// Stand-in for the builtin json toString native, written from its caller in 021_nats.
package org.ballerinalang.nativeimpl.builtin.jsonlib;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.stdlib.io.nativeimpl.JsonValues;

/**
 * The JSON text of a json value: a map (in its key order), an array, a string, a number, a boolean
 * or nil; written by the io natives' JSON writer.
 */
public class ToString {

    public static String toString(Strand strand, Object json) {
        try {
            return JsonValues.write(json);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
