// Stand-in for the io native ReadJson, written from its caller ballerina.io.ReadableCharacterChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.IOException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ReadJson {

    /** The rest of the channel parsed as one JSON value, or an IOError. */
    public static Object readJson(Strand strand, ObjectValue channel) {
        try {
            return JsonValues.parse(ReadCharacters.readAll(channel));
        } catch (IOException | ErrorValue e) {
            return NativeChannels.error(e);
        }
    }
}
