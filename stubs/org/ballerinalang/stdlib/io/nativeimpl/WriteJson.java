// Stand-in for the io native WriteJson, written from its caller ballerina.io.WritableCharacterChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.IOException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class WriteJson {

    /** Writes the JSON text of the value; () or an IOError. */
    public static Object writeJson(Strand strand, ObjectValue channel, Object content) {
        try {
            WriteCharacters.writeText(channel, JsonValues.write(content));
            return null;
        } catch (IOException | ErrorValue e) {
            return NativeChannels.error(e);
        }
    }
}
