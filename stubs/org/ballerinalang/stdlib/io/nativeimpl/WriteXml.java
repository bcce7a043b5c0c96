// Stand-in for the io native WriteXml, written from its caller ballerina.io.WritableCharacterChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.IOException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.XMLValue;

public class WriteXml {

    /** Writes the XML text; () or an IOError. */
    public static Object writeXml(Strand strand, ObjectValue channel, XMLValue content) {
        try {
            WriteCharacters.writeText(channel, content.toString());
            return null;
        } catch (IOException | ErrorValue e) {
            return NativeChannels.error(e);
        }
    }
}
